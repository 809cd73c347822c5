/*
 * Binds a layout whose root LinearLayout holds a title TextView and a RecyclerView, and hands
 * those views to AbstractListBinding. The public constructor gathers views into an array using the
 * id-to-slot table. The private constructor casts each slot and tags the root with this binding.
 * The dirtyFlags methods track whether a rebind is pending; executeBindings only resets that flag,
 * because no values are bound.
 */
package app.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

public class ChapterTestBinding extends AbstractListBinding  {

    /**
     * Maps a view id to its slot in the array built by mapBindings: the title goes to slot 1 and
     * the list to slot 2.
     */
    public static final SparseIntArray viewIndexMap;

    public long dirtyFlags = -1;
    static {
        viewIndexMap = new SparseIntArray();
        viewIndexMap.put(com.rentalio.msvgolive.R.id.chapter_test_title, 1);
        viewIndexMap.put(com.rentalio.msvgolive.R.id.test_list, 2);
    }

    public ChapterTestBinding(@NonNull androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // Three slots: slot 0 for the root plus the two mapped ids, so the size is one more than
        // the largest index in viewIndexMap.
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 3, null, viewIndexMap));
    }

    private ChapterTestBinding(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // bindings[0] is the root. The constructor then clears its plain tag through primaryView.
        super(bindingComponent, root, 0, (TextView) bindings[1], (LinearLayout) bindings[0],
                (RecyclerView) bindings[2]);
        ((LinearLayout) this.primaryView).setTag(null);
        root.setTag(com.rentalio.msvgolive.R.id.dataBinding, this);
        this.invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            dirtyFlags = 1;
        }
        requestRebind();
    }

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
    public void executeBindings() {
        synchronized (this) {
            dirtyFlags = 0;
        }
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
