/*
 * Binds a sign-in layout: a ConstraintLayout root with guidelines, a header card, phone-number
 * entry with a CountryCodePicker, mobile, Google and Facebook sign-in buttons, a progress bar and
 * policy texts. The public constructor collects thirty mapped views plus the root into a 31-slot
 * array. The private constructor casts each slot to its widget type and passes them to
 * LoginBindingBase, then clears the root's plain tag and tags the root with this binding.
 * dirtyFlags records a pending rebind, and executeBindings just clears it because no values are
 * bound.
 */
package app.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.AppCompatButton;
import androidx.appcompat.widget.AppCompatEditText;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Guideline;
import androidx.databinding.ViewDataBinding;

import com.google.android.material.card.MaterialCardView;
import com.rentalio.msvgolive.presentation.uiComponents.buttons.FacebookSignInBtn;
import com.rentalio.msvgolive.presentation.uiComponents.buttons.GoogleSignInBtn;
import com.rentalio.msvgolive.utils.countrycodepicker.CountryCodePicker;

public class LoginBinding extends LoginBindingBase  {

    /**
     * Keys are view ids and values are slots 1 to 30, one per id, matching the slot numbers cast
     * in the private constructor.
     */
    public static final SparseIntArray viewIndexMap;

    /**
     * Starts at -1, with all bits set, so the binding reads as pending even before the
     * constructor's invalidateAll narrows it to 1.
     */
    public long dirtyFlags = -1;
    static {
        viewIndexMap = new SparseIntArray();
        viewIndexMap.put(com.rentalio.msvgolive.R.id.guideLineHalf, 1);
        viewIndexMap.put(com.rentalio.msvgolive.R.id.guideLineFifty, 2);
        viewIndexMap.put(com.rentalio.msvgolive.R.id.guideLineBottom, 3);
        viewIndexMap.put(com.rentalio.msvgolive.R.id.cardView, 4);
        viewIndexMap.put(com.rentalio.msvgolive.R.id.header, 5);
        viewIndexMap.put(com.rentalio.msvgolive.R.id.textLoginHeader, 6);
        viewIndexMap.put(com.rentalio.msvgolive.R.id.textLoginSignUp, 7);
        viewIndexMap.put(com.rentalio.msvgolive.R.id.llMobileView, 8);
        viewIndexMap.put(com.rentalio.msvgolive.R.id.phone_no_container1, 9);
        viewIndexMap.put(com.rentalio.msvgolive.R.id.ccp, 10);
        viewIndexMap.put(com.rentalio.msvgolive.R.id.edit_text_phone1, 11);
        viewIndexMap.put(com.rentalio.msvgolive.R.id.phone_no_container, 12);
        viewIndexMap.put(com.rentalio.msvgolive.R.id.textCountryEmoji, 13);
        viewIndexMap.put(com.rentalio.msvgolive.R.id.imgDown, 14);
        viewIndexMap.put(com.rentalio.msvgolive.R.id.dash, 15);
        viewIndexMap.put(com.rentalio.msvgolive.R.id.text_country_code, 16);
        viewIndexMap.put(com.rentalio.msvgolive.R.id.edit_text_phone, 17);
        viewIndexMap.put(com.rentalio.msvgolive.R.id.textAttention, 18);
        viewIndexMap.put(com.rentalio.msvgolive.R.id.text_error_hint, 19);
        viewIndexMap.put(com.rentalio.msvgolive.R.id.mobileSignInBtn, 20);
        viewIndexMap.put(com.rentalio.msvgolive.R.id.textOr, 21);
        viewIndexMap.put(com.rentalio.msvgolive.R.id.google_signin_btn, 22);
        viewIndexMap.put(com.rentalio.msvgolive.R.id.facebook_sign_in_btn, 23);
        viewIndexMap.put(com.rentalio.msvgolive.R.id.progress, 24);
        viewIndexMap.put(com.rentalio.msvgolive.R.id.RLActions, 25);
        viewIndexMap.put(com.rentalio.msvgolive.R.id.termsOfUseTextView, 26);
        viewIndexMap.put(com.rentalio.msvgolive.R.id.privacyPolicyTextView, 27);
        viewIndexMap.put(com.rentalio.msvgolive.R.id.contentPolicyTextView, 28);
        viewIndexMap.put(com.rentalio.msvgolive.R.id.txtVwIntMesg, 29);
        viewIndexMap.put(com.rentalio.msvgolive.R.id.txtVwIntMEsgOn, 30);
    }

    public LoginBinding(@NonNull androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // 31 is the largest slot, 30, plus one, with slot 0 taken by the root.
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 31, null, viewIndexMap));
    }

    private LoginBinding(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Each slot is cast to the type its id has in the layout. For example, ccp maps to 10, so
        // bindings[10] becomes the CountryCodePicker argument. A view of another type at that id
        // throws ClassCastException here, and an id absent from the inflated layout leaves its
        // slot null, which the cast passes on.
        super(bindingComponent, root, 0, (RelativeLayout) bindings[25], (MaterialCardView) bindings[4],
                (CountryCodePicker) bindings[10], (AppCompatTextView) bindings[28], (View) bindings[15],
                (AppCompatEditText) bindings[17], (AppCompatEditText) bindings[11],
                (FacebookSignInBtn) bindings[23], (GoogleSignInBtn) bindings[22], (Guideline) bindings[3],
                (Guideline) bindings[2], (Guideline) bindings[1], (ConstraintLayout) bindings[5],
                (AppCompatImageView) bindings[14], (RelativeLayout) bindings[8], (AppCompatButton) bindings[20],
                (RelativeLayout) bindings[12], (RelativeLayout) bindings[9], (AppCompatTextView) bindings[27],
                (ProgressBar) bindings[24], (AppCompatTextView) bindings[26], (AppCompatTextView) bindings[18],
                (TextView) bindings[16], (AppCompatTextView) bindings[13], (TextView) bindings[19],
                (AppCompatTextView) bindings[6], (AppCompatTextView) bindings[7], (AppCompatTextView) bindings[21],
                (TextView) bindings[30], (TextView) bindings[29]);
        ((ConstraintLayout) bindings[0]).setTag(null);
        // Lets DataBindingUtil.getBinding find this object from the root view; this keyed tag is
        // separate from the plain tag cleared just before.
        root.setTag(com.rentalio.msvgolive.R.id.dataBinding, this);
        // Runs after every field and tag is set, marking the binding dirty and asking for a
        // rebind.
        this.invalidateAll();
    }

    /**
     * Sets the flag under the lock, then calls requestRebind outside the lock so the monitor is
     * not held while the rebind is scheduled.
     */
    @Override
    public void invalidateAll() {
        synchronized (this) {
            dirtyFlags = 1;
        }
        requestRebind();
    }

    /**
     * Reports pending work while dirtyFlags is non-zero; no included layouts add state of their
     * own to check.
     */
    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            if (dirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }
    /**
     * Clears the flag and touches no view, so hasPendingBindings then returns false until
     * invalidateAll runs again.
     */
    @Override
    public void executeBindings() {
        synchronized (this) {
            dirtyFlags = 0;
        }
    }

    @Override
    public boolean setVariable(int variableId, Object variable) {
        boolean variableSet = true;
        return variableSet;
    }

    /**
     * Returning false means no observed field change triggers a rebind.
     */
    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }
}
