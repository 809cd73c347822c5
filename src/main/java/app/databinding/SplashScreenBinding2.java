/*
 * Binds a ConstraintLayout root that includes one sub-layout, view_splash_first_screen, whose own
 * binding becomes includedItem. The constructor links that child so its rebind requests pass
 * through this binding. Every lifecycle call is forwarded: invalidateAll also invalidates the
 * child, executeBindings runs the child's bindings, and hasPendingBindings is true while either
 * one is dirty.
 */
package app.databinding;

import android.view.View;

import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.rentalio.msvgolive.R;

public class SplashScreenBinding2 extends ItemIncludeBinding  {

    public static final ViewDataBinding.IncludedLayouts sIncludes;

    static {
        // Two slots are used: the root at 0, with the included layout's binding stored at slot 1,
        // as setIncludes(0, ..., {1}, ...) declares.
        sIncludes = new ViewDataBinding.IncludedLayouts(2);
        sIncludes.setIncludes(0, new String[]{"view_splash_first_screen"}, new int[]{1}, new int[]{R.layout.view_splash_first_screen});
    }

    public long dirtyFlags = -1L;

    public SplashScreenBinding2(DataBindingComponent bindingComponent, View root) {
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 2, sIncludes, null));
    }
    private SplashScreenBinding2(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 1
            , (BaseIconLayoutBinding) bindings[1]
            );
        // link the included binding to this one
        ViewDataBinding binding = includedItem;
        if (binding != null) {
            setContainedBinding(binding);
        }
        ((androidx.constraintlayout.widget.ConstraintLayout) bindings[0]).setTag(null);
        root.setTag(R.id.dataBinding, this);
        invalidateAll();
    }

    @Override
    public void executeBindings() {
        synchronized(this) {
                this.dirtyFlags = 0L;
        }
        // Clears this binding's flags first, then runs the included binding's pending work.
        executeBindingsOn(includedItem);
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            if (this.dirtyFlags != 0L) {
                return true;
            }
        }
        if (includedItem.hasPendingBindings()) {
            return true;
        }
        return false;
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Uses value 2 (bit 1) instead of 1; any nonzero value reads as pending, and
                // executeBindings clears it back to 0.
                this.dirtyFlags = 2L;
        }
        includedItem.invalidateAll();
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
