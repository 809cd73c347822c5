/*
 * Maps 30 view ids from a phone login layout, plus the ConstraintLayout at slot 0, onto the fields
 * of LoginBindingBase. The public constructor asks mapBindings for 31 slots using sViewsWithIds.
 * The private constructor casts each slot to its widget type and passes it on in the superclass's
 * parameter order. The root is then tagged with this binding, and invalidateAll() sets mDirtyFlags
 * and requests a rebind. executeBindings() clears the flags and hasPendingBindings() reads them,
 * each under a lock on this.
 */
package app.databinding;

import android.view.View;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.appcompat.widget.AppCompatButton;
import androidx.appcompat.widget.AppCompatEditText;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Guideline;
import androidx.databinding.ViewDataBinding;

import com.google.android.material.card.MaterialCardView;
import com.rentalio.msvgolive.R;
import com.rentalio.msvgolive.presentation.uiComponents.buttons.FacebookSignInBtn;
import com.rentalio.msvgolive.presentation.uiComponents.buttons.GoogleSignInBtn;
import com.rentalio.msvgolive.utils.countrycodepicker.CountryCodePicker;

public class PhoneLoginBinding extends LoginBindingBase {

    // Sparse array storing view IDs with their corresponding indices for data binding
    public static final android.util.SparseIntArray sViewsWithIds;
    static {
        // Three guidelines take slots 1 to 3 and reach the superclass in reverse order, as
        // bindings[3], bindings[2] and bindings[1].
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(R.id.guideLineHalf, 1);
        sViewsWithIds.put(R.id.guideLineFifty, 2);
        sViewsWithIds.put(R.id.guideLineBottom, 3);
        sViewsWithIds.put(R.id.cardView, 4);
        sViewsWithIds.put(R.id.header, 5);
        sViewsWithIds.put(R.id.textLoginHeader, 6);
        sViewsWithIds.put(R.id.textLoginSignUp, 7);
        sViewsWithIds.put(R.id.llMobileView, 8);
        // Two container and phone-field pairs coexist: phone_no_container1 (9) with
        // edit_text_phone1 (11), and phone_no_container (12) with edit_text_phone (17). The
        // superclass receives bindings[17] before bindings[11] and bindings[12] before
        // bindings[9].
        sViewsWithIds.put(R.id.phone_no_container1, 9);
        sViewsWithIds.put(R.id.ccp, 10);
        sViewsWithIds.put(R.id.edit_text_phone1, 11);
        sViewsWithIds.put(R.id.phone_no_container, 12);
        sViewsWithIds.put(R.id.textCountryEmoji, 13);
        sViewsWithIds.put(R.id.imgDown, 14);
        sViewsWithIds.put(R.id.dash, 15);
        sViewsWithIds.put(R.id.text_country_code, 16);
        sViewsWithIds.put(R.id.edit_text_phone, 17);
        sViewsWithIds.put(R.id.textAttention, 18);
        sViewsWithIds.put(R.id.text_error_hint, 19);
        sViewsWithIds.put(R.id.mobileSignInBtn, 20);
        sViewsWithIds.put(R.id.textOr, 21);
        sViewsWithIds.put(R.id.google_signin_btn, 22);
        sViewsWithIds.put(R.id.facebook_sign_in_btn, 23);
        sViewsWithIds.put(R.id.progress, 24);
        sViewsWithIds.put(R.id.RLActions, 25);
        sViewsWithIds.put(R.id.termsOfUseTextView, 26);
        sViewsWithIds.put(R.id.privacyPolicyTextView, 27);
        sViewsWithIds.put(R.id.contentPolicyTextView, 28);
        sViewsWithIds.put(R.id.txtVwIntMesg, 29);
        sViewsWithIds.put(R.id.txtVwIntMEsgOn, 30);
    }

    /**
     * Starts with every bit set, so the binding counts as pending until the constructor's invalidateAll()
     * narrows it to 0x1.
     */
    public long mDirtyFlags = -1L;

    // 31 is the number of views/UI elements (e.g., buttons, text fields, etc.) in the layout.
    public PhoneLoginBinding(androidx.databinding.DataBindingComponent bindingComponent, View root) {
        // 31 is one more than the highest index, 30, so txtVwIntMEsgOn has a slot in the array.
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 31, null, sViewsWithIds));
    }

    private PhoneLoginBinding(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // ccp at slot 10 is cast to CountryCodePicker and textCountryEmoji at slot 13 to
        // AppCompatTextView. If the layout uses a different widget type for either id, that cast
        // throws ClassCastException during construction.
        super(bindingComponent, root, 0, (RelativeLayout) bindings[25], (MaterialCardView) bindings[4],
                (CountryCodePicker) bindings[10], (AppCompatTextView) bindings[28], (View) bindings[15],
                (AppCompatEditText) bindings[17], (AppCompatEditText) bindings[11], (FacebookSignInBtn) bindings[23],
                (GoogleSignInBtn) bindings[22], (Guideline) bindings[3], (Guideline) bindings[2],
                (Guideline) bindings[1], (ConstraintLayout) bindings[5], (AppCompatImageView) bindings[14],
                (RelativeLayout) bindings[8], (AppCompatButton) bindings[20], (RelativeLayout) bindings[12],
                (RelativeLayout) bindings[9], (AppCompatTextView) bindings[27], (ProgressBar) bindings[24],
                (AppCompatTextView) bindings[26], (AppCompatTextView) bindings[18], (TextView) bindings[16],
                (AppCompatTextView) bindings[13], (TextView) bindings[19], (AppCompatTextView) bindings[6],
                (AppCompatTextView) bindings[7], (AppCompatTextView) bindings[21], (TextView) bindings[30],
                (TextView) bindings[29]);
        ((ConstraintLayout) bindings[0]).setTag(null);
        // DataBindingUtil.getBinding(root) reads this binding back from the keyed tag.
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
            // Any nonzero value counts as pending, so the 0x1 written by invalidateAll() holds
            // until executeBindings() resets it to 0.
            if (mDirtyFlags != 0) {
                return true;
            }
        }

        return false;
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            mDirtyFlags = 0x1L;
        }
        // The flag is written before requestRebind() schedules the bind, so the scheduled pass
        // sees pending work.
        requestRebind();
    }

    @Override
    public boolean setVariable(int variableId, Object variable) {
        // Returns true for every id, and the value is not stored anywhere.
        boolean variableSet = true;
        return variableSet;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Returning false reports that no field change needs a rebind.
        return false;
    }
}
