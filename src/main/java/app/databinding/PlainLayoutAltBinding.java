/*
 * Binds a layout whose only tracked view is its RelativeLayout root, with no variables.
 * mapBindings is called with a size of 1 and no id table, so the array holds just the root. The
 * root is untagged before this binding is stored on it. The rebind cycle sets dirtyFlags in
 * invalidateAll and clears it in executeBindings without touching any view.
 */
package app.databinding;

import android.view.View;

import com.rentalio.msvgolive.R;

public class PlainLayoutAltBinding extends EmptyBaseBinding  {

    public long dirtyFlags = -1L;
    public PlainLayoutAltBinding(androidx.databinding.DataBindingComponent bindingComponent, View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 1, null, null));
    }
    private PlainLayoutAltBinding(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
            );
        ((android.widget.RelativeLayout) bindings[0]).setTag(null);
        // Stores the binding under the dataBinding key so it can be fetched from the root later.
        root.setTag(R.id.dataBinding, this);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                dirtyFlags = 0x1L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            if (dirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public void executeBindings() {
        synchronized(this) {
            this.dirtyFlags = 0;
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
