/*
 * Binds a layout whose root RelativeLayout is its only tracked view. mapBindings fills a one-slot
 * array; the constructor clears the root's tag, registers the binding on it and marks it dirty.
 * Later passes only clear that mark.
 */
package app.databinding;

import android.widget.RelativeLayout;

import androidx.databinding.ViewDataBinding;

import com.rentalio.msvgolive.R;

public class EmptyRelativeBinding32 extends AbstractPlainBinding {

    /**
     * Every bit is set until the constructor's invalidateAll sets it to 0x1. Nonzero means
     * hasPendingBindings reports true.
     */
    public long dirtyFlags = -1L;

    public EmptyRelativeBinding32(@androidx.annotation.Nullable androidx.databinding.DataBindingComponent bindingComponent, @androidx.annotation.NonNull android.view.View root) {
        // A single slot, for the root; the null id map means no inner view is looked up.
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 1, null, null));
    }

    private EmptyRelativeBinding32(androidx.databinding.DataBindingComponent bindingComponent, android.view.View root, Object[] views) {
        super(bindingComponent, root, 0
        );
        ((RelativeLayout) views[0]).setTag(null);
        root.setTag(R.id.dataBinding, this);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
                // The lock makes this write visible to a thread that later reads the flag.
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
