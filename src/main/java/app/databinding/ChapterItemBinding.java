/*
 * Binds a view made of two text views and a nested RecyclerView. The views are found by id once,
 * then passed to the base class. dirtyFlags is the only state: invalidateAll() sets it and
 * schedules a rebind, executeBindings() clears it, and hasPendingBindings() reads it, each under
 * the instance's monitor. No variable or observable field feeds the views, so a rebind writes
 * nothing to them.
 */
package app.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import com.rentalio.msvgolive.R;

public class ChapterItemBinding extends ListBindingBase {

    /**
     * Maps each view id to its slot in the array that mapBindings() returns. Slot 0 is kept for
     * the root LinearLayout, so the ids start at 1.
     */
    public static final SparseIntArray viewIds = new SparseIntArray();

    static {
        viewIds.put(R.id.textBookName, 1);
        viewIds.put(R.id.textChapterName, 2);
        viewIds.put(R.id.childRecyclerView, 3);
    }
    public long dirtyFlags = -1;

    public ChapterItemBinding(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // Asks for 4 slots, one more than the highest id slot, 3. An id missing from the layout
        // leaves its slot null.
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 4, null, viewIds));
    }

    private ChapterItemBinding(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
                , (android.widget.LinearLayout) bindings[0], (androidx.recyclerview.widget.RecyclerView) bindings[3]
                , (androidx.appcompat.widget.AppCompatTextView) bindings[1], (androidx.appcompat.widget.AppCompatTextView) bindings[2]
        );
        this.layoutList.setTag(null);
        root.setTag(R.id.dataBinding, this);
        invalidateAll();

    }

    @Override
    public void executeBindings() {
        synchronized (this) {
            // Resetting the flag is the whole rebind; no view is written here.
            dirtyFlags = 0;
        }
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            dirtyFlags = 1;
        }
        requestRebind();
    }

    /**
     * True while dirtyFlags is nonzero. The constructor leaves it at 1, so this holds until executeBindings()
     * runs.
     */
    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            if (dirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, Object variable) {
        boolean variableSet = true;
        return variableSet;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }
}
