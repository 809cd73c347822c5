/*
 * Binds a layout rooted in a ConstraintLayout to five id-mapped views, an image view, a button and
 * three text views, for the FreeTrialDaysBinding parent. The constructor pair maps, casts and tags
 * the views. One dirty flag tracks whether a rebind is pending.
 */
package app.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.google.android.material.button.MaterialButton;
import com.rentalio.msvgolive.R;

public class PremiumBannerBinding extends FreeTrialDaysBinding  {

    /**
     * Maps ids to slots 1 to 5; slot 0 holds the root ConstraintLayout.
     */
    public static final SparseIntArray viewIndexes;

    public long mDirtyFlags = -1;

    static {
        viewIndexes = new SparseIntArray();
        viewIndexes.put(R.id.RLImage, 1);
        viewIndexes.put(R.id.textPremiumContent, 2);
        viewIndexes.put(R.id.textDaysRemaining, 3);
        viewIndexes.put(R.id.textUpgradeNow, 4);
        viewIndexes.put(R.id.btnUpgrade, 5);
    }
    public PremiumBannerBinding(DataBindingComponent bindingComponent, View root) {
        // Six slots, the root plus five mapped ids; a missing id leaves a null slot, which still
        // passes its cast below.
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 6, null, viewIndexes));
    }

    private PremiumBannerBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The order follows the parent constructor: btnUpgrade from slot 5 comes second and
        // textPremiumContent from slot 2 comes fourth.
        super(bindingComponent, root, 0, (AppCompatImageView) bindings[1], (MaterialButton) bindings[5], (AppCompatTextView) bindings[3], (AppCompatTextView) bindings[2], (AppCompatTextView) bindings[4]);
        ((ConstraintLayout) bindings[0]).setTag(null);
        // Stores this binding on the root view under R.id.dataBinding, so the data binding library
        // can find it from the view.
        root.setTag(R.id.dataBinding, this);
        invalidateAll();
    }



    @Override
    public void executeBindings() {
        synchronized (this) {
            // Cleared under the same lock hasPendingBindings() reads, so that method returns false
            // until the next invalidateAll().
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
            // Any non-zero value marks pending work; executeBindings() resets it to 0.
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
