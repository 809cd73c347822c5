/*
 * Binds a layout made of a root LinearLayout and one continue button. The public constructor has
 * the library walk the view tree into a two-slot array. The private one passes the button to the
 * superclass, clears the root's layout tag and registers itself on the root. The flag methods then
 * record whether a binding pass is owed; a pass only resets the flag.
 */
package app.databinding;

import android.view.View;
import android.widget.LinearLayout;

import androidx.databinding.ViewDataBinding;

import com.rentalio.msvgolive.R;

public class ContinueButtonBinding extends AbstractButtonBinding {

    /**
     * Maps the button's view id to slot 1 of the array filled by mapBindings; slot 0 stays
     * reserved for the tagged root.
     */
    public static final android.util.SparseIntArray viewIndexMap;

    static {
        viewIndexMap = new android.util.SparseIntArray();
        viewIndexMap.put(R.id.btn_continue, 1);
    }

    /**
     * Starts with every bit set; invalidateAll in the constructor overwrites it with 0x1. Any
     * nonzero value means a pass is pending.
     */
    public long dirtyFlags = -1L;

    public ContinueButtonBinding(@androidx.annotation.Nullable androidx.databinding.DataBindingComponent bindingComponent, @androidx.annotation.NonNull android.view.View root) {
        // Two slots: the root plus the single mapped id. No included layouts are passed.
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 2, null, viewIndexMap));
    }

    private ContinueButtonBinding(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] views) {
        super(bindingComponent, root, 0
                , (com.google.android.material.button.MaterialButton) views[1]
        );
        ((LinearLayout) views[0]).setTag(null);
        // Storing the binding under the dataBinding tag lets it be fetched again from the root
        // view.
        root.setTag(R.id.dataBinding, this);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
                dirtyFlags = 0x1L;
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
