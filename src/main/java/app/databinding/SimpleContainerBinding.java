/*
 * Binds a layout with no variables whose single mapped view is its root relative layout. The
 * constructor maps the tree, clears the root's mapping tag, attaches this binding to the root and
 * schedules a pass. Each pass only resets the one dirty bit.
 */
package app.databinding;

import android.view.View;
import android.widget.RelativeLayout;

import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.rentalio.msvgolive.R;

public class SimpleContainerBinding extends EmptyBaseBinding {

    /**
     * Every bit stays set until the constructor's invalidateAll replaces them with 1.
     */
    public long mDirtyFlags = -1L;

    public SimpleContainerBinding(DataBindingComponent bindingComponent, View root) {
        super(bindingComponent, root, 0);
        // With no include table and no id map, the one-slot array holds only the root at index 0.
        Object[] bindings = ViewDataBinding.mapBindings(bindingComponent, root, 1, null, null);
        ((RelativeLayout) bindings[0]).setTag(null);
        // Lets a binding lookup on the root return this instance.
        root.setTag(R.id.dataBinding, this);
        invalidateAll();
    }

    @Override
    public void executeBindings() {
        synchronized (this) {
            mDirtyFlags = 0;
        }
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            return mDirtyFlags != 0;
        }
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            // No local fields exist, so bit 0 serves as the invalidate-all marker.
            mDirtyFlags = 1;
        }
        requestRebind();
    }

    @Override
    public boolean setVariable(int variableId, Object variable) {
        // Any variable id is accepted, because there are none to store.
        boolean variableSet = true;
        return variableSet;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }
}
