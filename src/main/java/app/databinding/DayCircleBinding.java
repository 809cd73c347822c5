/*
 * Binds a layout rooted in a RelativeLayout to its imgCircle image view and textDay text view for
 * the LoadingBinding parent. The constructor pair maps the views into a three-slot array, casts
 * them, tags the root and marks the binding dirty.
 */
package app.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.RelativeLayout;

import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.rentalio.msvgolive.R;

public class DayCircleBinding extends LoadingBinding  {

    /**
     * Slot numbers start at 1 because mapBindings() puts the root in slot 0.
     */
    public static final SparseIntArray viewIndexes;

    /**
     * Starts with all bits set; the invalidateAll() call in the constructor replaces it with 1.
     */
    public long mDirtyFlags = -1;

    static {
        viewIndexes = new SparseIntArray();
        viewIndexes.put(R.id.imgCircle, 1);
        viewIndexes.put(R.id.textDay, 2);
    }
    public DayCircleBinding(DataBindingComponent bindingComponent, View root) {
        // The array size 3 is the root plus the two mapped ids; an id absent from the layout
        // leaves its slot null.
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 3, null, viewIndexes));
    }

    private DayCircleBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // A null slot passes through the cast unchanged, so the parent can receive a null view.
        super(bindingComponent, root, 0, (AppCompatImageView) bindings[1], (AppCompatTextView) bindings[2]);
        ((RelativeLayout) bindings[0]).setTag(null);
        root.setTag(R.id.dataBinding, this);
        // Last step, so the root already carries this binding's tag when requestRebind() runs.
        invalidateAll();
    }



    @Override
    public void executeBindings() {
        synchronized (this) {
            this.mDirtyFlags = 0;
        }
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            // True from construction until executeBindings() runs, because invalidateAll() leaves
            // the flag at 1.
            return this.mDirtyFlags != 0;
        }
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            this.mDirtyFlags = 1;
        }
        requestRebind();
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
