/*
 * Binds a form layout with a phone-number field, a reasons radio group, a progress bar and two
 * screens. The static viewIdMap gives each view id a slot in the array that
 * ViewDataBinding.mapBindings fills from the root. The private constructor casts those slots into
 * the parent's parameters, clears the root card's plain tag, stores this binding under
 * R.id.dataBinding and marks itself dirty. dirtyFlags is a one-value pending flag that
 * invalidateAll, hasPendingBindings and executeBindings share under the instance lock.
 */
package app.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.RadioGroup;
import android.widget.RelativeLayout;

import androidx.appcompat.widget.AppCompatEditText;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.google.android.material.button.MaterialButton;
import com.google.android.material.card.MaterialCardView;

public class MobileRequestBinding extends AbstractMobileRequestBinding {

    /**
     * Maps ids to slots 1 through 12. Slot 0 is left for the root MaterialCardView, which is why
     * mapBindings is asked for 13 slots.
     */
    public   static final SparseIntArray viewIdMap;

    /**
     * Starts at -1 (all bits set), so the flag already reads as pending before the constructor's
     * invalidateAll replaces it with 1.
     */
    public   long dirtyFlags = -1;

    static {
        // Filled once per class load and shared by every instance; the slot numbers must match the
        // indexes the private constructor reads.
        viewIdMap = new SparseIntArray();
        viewIdMap.put(com.rentalio.msvgolive.R.id.screenMobile, 1);
        viewIdMap.put(com.rentalio.msvgolive.R.id.progresBar, 2);
        viewIdMap.put(com.rentalio.msvgolive.R.id.textTitle, 3);
        viewIdMap.put(com.rentalio.msvgolive.R.id.imgClose, 4);
        viewIdMap.put(com.rentalio.msvgolive.R.id.llMobile, 5);
        viewIdMap.put(com.rentalio.msvgolive.R.id.textCountryCode, 6);
        viewIdMap.put(com.rentalio.msvgolive.R.id.edtMobileNumber, 7);
        viewIdMap.put(com.rentalio.msvgolive.R.id.textExpertsWillCall, 8);
        viewIdMap.put(com.rentalio.msvgolive.R.id.radioGrpReasons, 9);
        viewIdMap.put(com.rentalio.msvgolive.R.id.btnRequestCallBack, 10);
        viewIdMap.put(com.rentalio.msvgolive.R.id.screenSuccess, 11);
        viewIdMap.put(com.rentalio.msvgolive.R.id.btnContinueLearning, 12);
    }


    /**
     * mapBindings walks the root's view tree and returns a 13-slot array. localFieldCount is 0
     * because this binding observes no fields.
     */
    public MobileRequestBinding(DataBindingComponent bindingComponent, View root) {
        this(bindingComponent, root, 0,
                (Object[]) ViewDataBinding.mapBindings(bindingComponent, root, 13, null, viewIdMap)
        );
    }

    /**
     * Arguments follow the parent's parameter order, not slot order: slot 12 comes first and slot
     * 3 comes last. Each of slots 1 to 12 is used exactly once.
     */
    private MobileRequestBinding(DataBindingComponent bindingComponent, View root, int localFieldCount
            , Object[] bindings) {
        super(bindingComponent, root, localFieldCount
                , (MaterialButton) bindings[12]
                , (MaterialButton) bindings[10]
                , (AppCompatEditText) bindings[7]
                , (AppCompatImageView) bindings[4]
                , (LinearLayout) bindings[5]
                , (ProgressBar) bindings[2]
                , (RadioGroup) bindings[9]
                , (RelativeLayout) bindings[1]
                , (LinearLayout) bindings[11]
                , (AppCompatTextView) bindings[6]
                , (AppCompatTextView) bindings[8]
                , (AppCompatTextView) bindings[3]

        );

        ((MaterialCardView) bindings[0]).setTag(null);
        // setTag(null) on the card clears its unkeyed tag, while this keyed tag lives in a
        // separate slot. That is how the binding can later be looked up from the root view.
        root.setTag(com.rentalio.msvgolive.R.id.dataBinding, this);
        // Leaves dirtyFlags at 1, so hasPendingBindings() reports pending work until executeBindings() clears it.
        invalidateAll();

    }

    @Override
    public void executeBindings() {
        // The layout has no expressions to apply, so a binding pass only clears the flag. The lock
        // matches the one in hasPendingBindings.
        synchronized (this) {
            dirtyFlags = 0;
        }
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            return dirtyFlags != 0;
        }
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            dirtyFlags = 1;
        }
        // Runs outside the lock. It asks ViewDataBinding to schedule a pass that ends in
        // executeBindings.
        requestRebind();
    }

    @Override
    public boolean setVariable(int variableId, Object variable) {
        // Returns true for any id, so every variable reads as accepted even though nothing is
        // stored.
        boolean variableSet = true;
        return variableSet;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // No local fields are observed, so no change can trigger a rebind from here.
        return false;
    }
}
