/*
 * Binds a layout that has only a RelativeLayout root and no mapped child views, so the
 * EmptyBaseBinding parent receives no views. One dirty flag tracks state: invalidateAll() sets it
 * to 1 and requests a rebind, and executeBindings() resets it to 0.
 */
package app.databinding;

import android.view.View;
import android.widget.RelativeLayout;

import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.rentalio.msvgolive.R;

public class EmptyRootBinding extends EmptyBaseBinding {

    /**
     * -1 has every bit set; the invalidateAll() call in the constructor narrows it to 1.
     */
    public long mDirtyFlags = -1;

    public EmptyRootBinding(DataBindingComponent bindingComponent, View root) {
        // With no viewIndexes map, the one-slot array holds only the root, in slot 0.
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 1, null, null));
    }

    private EmptyRootBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0);
        ((RelativeLayout) bindings[0]).setTag(null);
        root.setTag(R.id.dataBinding, this);
        // Sets the flags to 1 and then calls requestRebind(), once both tags are in place.
        invalidateAll();
    }


    @Override
    public void executeBindings() {
        synchronized (this) {
            // Both the writes and hasPendingBindings() take the same lock, so the 64-bit flag is
            // never read half-written.
            this.mDirtyFlags = 0;
        }
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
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
