/*
 * Binds a layout that tracks only its root RelativeLayout, passing no child views to the
 * AbstractPlainBinding base. With no variables or observed fields, the dirty flag is the whole
 * state: invalidateAll sets it and schedules a rebind. executeBindings then clears it, and
 * hasPendingBindings reports whether it is set.
 */
package app.databinding;

import android.view.View;
import android.widget.RelativeLayout;

import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.rentalio.msvgolive.R;

public class ChapterRowBinding extends AbstractPlainBinding {
    /**
     * Initially all bits set; replaced by 1 in the constructor and by 0 after each rebind.
     */
    public long dirtyFlags = -1L;

    public ChapterRowBinding(DataBindingComponent bindingComponent, View root) {
        // One slot, no includes and no id map: only the root is found.
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 1, null, null));
    }

    private ChapterRowBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0);
        ((RelativeLayout) bindings[0]).setTag(null);
        root.setTag(R.id.dataBinding, this);
        invalidateAll();
    }

    @Override // androidx.databinding.ViewDataBinding
    public void executeBindings() {
        synchronized (this) {
            this.dirtyFlags = 0L;
        }
    }

    @Override // androidx.databinding.ViewDataBinding
    public boolean hasPendingBindings() {
        synchronized (this) {
            return this.dirtyFlags != 0;
        }
    }

    @Override // androidx.databinding.ViewDataBinding
    public void invalidateAll() {
        synchronized (this) {
            this.dirtyFlags = 1L;
        }
        requestRebind();
    }

    @Override
    public boolean setVariable(int variableId, Object variable) {
        // Reports every id as set while keeping nothing.
        boolean variableSet = true;
        return variableSet;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }
}
