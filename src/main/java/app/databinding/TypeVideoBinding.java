/*
 * Binds the video card layout, where only the root card is mapped. mapBindings fills a one-slot
 * array and no id table is used. The constructor tags the root with this binding and calls
 * invalidateAll, which sets the dirty bit and requests a rebind. hasPendingBindings reports that
 * bit, and executeBindings only clears it.
 */
package app.databinding;

import android.view.View;

import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.google.android.material.card.MaterialCardView;
import com.rentalio.msvgolive.R;

/**
 * Binding for view_type_video. Only the root card (slot 0) is mapped.
 */
public class TypeVideoBinding extends ViewTypeVideoBinding {

    public long mDirtyFlags = -1L;

    public TypeVideoBinding(DataBindingComponent bindingComponent, View root) {
        // The size of 1 covers only the root card at slot 0, and the null table means no child
        // views are looked up.
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 1, null, null));
    }

    private TypeVideoBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0);
        ((MaterialCardView) bindings[0]).setTag(null);
        root.setTag(R.id.dataBinding, this);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            mDirtyFlags = 0x1L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            return mDirtyFlags != 0;
        }
    }

    @Override
    public boolean setVariable(int variableId, Object variable) {
        return true;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    protected void executeBindings() {
        synchronized (this) {
            mDirtyFlags = 0;
        }
    }
}
