/*
 * Binds a layout whose only mapped view is its root RelativeLayout to the EmptyBaseBinding base,
 * which receives no view arguments. The constructor clears the root's tag, attaches this binding
 * to the root, and requests a rebind. mDirtyFlags alone tracks whether a rebind is pending, and
 * executeBindings just clears it.
 */
package app.databinding;

import android.view.View;

import com.rentalio.msvgolive.R;

public class SingleLayoutBindingImpl extends EmptyBaseBinding  {

    public SingleLayoutBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root) {
        // One slot and no id map, so mapBindings collects only the root, at index 0.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 1, null, null));
    }
    // The views are looked up once here so they can be passed on to the base constructor
    private SingleLayoutBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
            );
        ((android.widget.RelativeLayout) bindings[0]).setTag(null);
        root.setTag(R.id.dataBinding, this);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                mDirtyFlags = 0x1L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public void executeBindings() {
        synchronized(this) {
            mDirtyFlags = 0;
        }
    }
    public long mDirtyFlags = 0xffffffffffffffffL;

    @Override
    public boolean setVariable(int variableId, Object variable) {
        boolean variableSet = true;
        // Reports success for any id while keeping nothing.
        return variableSet;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }
}
