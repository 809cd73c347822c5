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

/**
 * Holds the phone login screen's views. Each one is read once, at its slot in the mapped bindings
 * array.
 */
public class PhoneLoginBinding extends LoginBindingBase {

    // Sparse array storing view IDs with their corresponding indices for data binding
    public static final android.util.SparseIntArray sViewsWithIds;
    static {
        // Each view ID maps to its slot in the bindings array. Slot 0 is the root, so indices
        // start at 1. Changing an index means changing the matching cast in the private
        // constructor; for example, RLActions at 25 is read as bindings[25].
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(R.ResourceIds.guideLineHalf, 1);
        sViewsWithIds.put(R.ResourceIds.guideLineFifty, 2);
        sViewsWithIds.put(R.ResourceIds.guideLineBottom, 3);
        sViewsWithIds.put(R.ResourceIds.cardView, 4);
        sViewsWithIds.put(R.ResourceIds.header, 5);
        sViewsWithIds.put(R.ResourceIds.textLoginHeader, 6);
        sViewsWithIds.put(R.ResourceIds.textLoginSignUp, 7);
        sViewsWithIds.put(R.ResourceIds.llMobileView, 8);
        sViewsWithIds.put(R.ResourceIds.phone_no_container1, 9);
        sViewsWithIds.put(R.ResourceIds.ccp, 10);
        sViewsWithIds.put(R.ResourceIds.edit_text_phone1, 11);
        sViewsWithIds.put(R.ResourceIds.phone_no_container, 12);
        sViewsWithIds.put(R.ResourceIds.textCountryEmoji, 13);
        sViewsWithIds.put(R.ResourceIds.imgDown, 14);
        sViewsWithIds.put(R.ResourceIds.dash, 15);
        sViewsWithIds.put(R.ResourceIds.text_country_code, 16);
        sViewsWithIds.put(R.ResourceIds.edit_text_phone, 17);
        sViewsWithIds.put(R.ResourceIds.textAttention, 18);
        sViewsWithIds.put(R.ResourceIds.text_error_hint, 19);
        sViewsWithIds.put(R.ResourceIds.mobileSignInBtn, 20);
        sViewsWithIds.put(R.ResourceIds.textOr, 21);
        sViewsWithIds.put(R.ResourceIds.google_signin_btn, 22);
        sViewsWithIds.put(R.ResourceIds.facebook_sign_in_btn, 23);
        sViewsWithIds.put(R.ResourceIds.progress, 24);
        sViewsWithIds.put(R.ResourceIds.RLActions, 25);
        sViewsWithIds.put(R.ResourceIds.termsOfUseTextView, 26);
        sViewsWithIds.put(R.ResourceIds.privacyPolicyTextView, 27);
        sViewsWithIds.put(R.ResourceIds.contentPolicyTextView, 28);
        sViewsWithIds.put(R.ResourceIds.txtVwIntMesg, 29);
        sViewsWithIds.put(R.ResourceIds.txtVwIntMEsgOn, 30);
    }

    /**
     * Starts with every bit set, so the binding counts as pending until the constructor's j()
     * narrows it to 0x1.
     */
    public long mDirtyFlags = -1L;

    // 31 is the number of views/UI elements (e.g., buttons, text fields, etc.) in the layout.
    public PhoneLoginBinding(androidx.databinding.DataBindingComponent bindingComponent, View root) {
        // The count must exceed the highest index in sViewsWithIds, which is 30. Otherwise that
        // view gets no slot.
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 31, null, sViewsWithIds));
    }

    /**
     * Takes the array from the public constructor, so the view tree is walked only once.
     */
    private PhoneLoginBinding(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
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
        // Stores this binding on the root under the dataBinding key, so it can be looked up from
        // the view later.
        root.setTag(R.ResourceIds.dataBinding, this);
        // Runs last, so the flags are set only after every field has been assigned.
        j();
    }

    @Override
    public void e() {
        // The flags are read and written only while holding this object's lock.
        synchronized (this) {
            mDirtyFlags = 0;
        }
    }

    @Override
    public boolean i() {
        // Any nonzero flag counts as pending. Only 0 returns false.
        synchronized (this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }

        return false;
    }

    @Override
    public void j() {
        synchronized (this) {
            mDirtyFlags = 0x1L;
        }
        o();
    }
}
