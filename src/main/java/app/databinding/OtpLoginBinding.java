/*
 * Maps 34 view ids from a login layout, plus the NestedScrollView at slot 0, onto the fields of
 * LoginFormBinding. The public constructor collects 35 slots with mapBindings and sViewsWithIds.
 * The private constructor casts each slot to its widget type and passes it on in the superclass's
 * parameter order, not in index order. It then tags the root with this binding and calls
 * invalidateAll(). Only mDirtyFlags is tracked, under a lock on this, and no bound values are
 * written to any view.
 */
package app.databinding;

import android.view.View;

import androidx.databinding.ViewDataBinding;

import com.rentalio.msvgolive.R;

public class OtpLoginBinding extends LoginFormBinding {

    // Sparse array mapping view IDs to their indices for data binding
    public static final android.util.SparseIntArray sViewsWithIds;
    static {
        // Indexes run from 1 to 34 with no gaps. Slot 0 is the NestedScrollView cast in the
        // private constructor, so mapBindings needs 35 slots, the highest index plus one.
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(R.id.loginDialog_frame, 1);
        sViewsWithIds.put(R.id.statictextTop, 2);
        sViewsWithIds.put(R.id.constraintOtpUser, 3);
        sViewsWithIds.put(R.id.txtVwStaticValid, 4);
        sViewsWithIds.put(R.id.otp_hint_msg, 5);
        sViewsWithIds.put(R.id.relLayOtp, 6);
        // otp1 to otp4 take the consecutive slots 7 to 10, and the private constructor passes them
        // to the superclass in that same order as four EditTexts.
        sViewsWithIds.put(R.id.otp1, 7);
        sViewsWithIds.put(R.id.otp2, 8);
        sViewsWithIds.put(R.id.otp3, 9);
        sViewsWithIds.put(R.id.otp4, 10);
        sViewsWithIds.put(R.id.text_timer, 11);
        sViewsWithIds.put(R.id.txtVwValid, 12);
        sViewsWithIds.put(R.id.linLayResend, 13);
        sViewsWithIds.put(R.id.text_resend_otp, 14);
        sViewsWithIds.put(R.id.btn_verify_otp, 15);

        sViewsWithIds.put(R.id.constraintLoginUser, 16);
        sViewsWithIds.put(R.id.consLayoutMobileNumber, 17);
        sViewsWithIds.put(R.id.textLoginSignUp, 18);
        sViewsWithIds.put(R.id.phone_no_container, 19);

        sViewsWithIds.put(R.id.textCountryEmoji, 20);
        sViewsWithIds.put(R.id.imgDown, 21);
        sViewsWithIds.put(R.id.dash, 22);
        sViewsWithIds.put(R.id.text_country_code, 23);
        sViewsWithIds.put(R.id.edit_text_phone, 24);
        sViewsWithIds.put(R.id.text_error_hint, 25);
        sViewsWithIds.put(R.id.btn_send_otp, 26);
        sViewsWithIds.put(R.id.textOr, 27);
        sViewsWithIds.put(R.id.progresBar, 28);
        sViewsWithIds.put(R.id.rellaySocial, 29);
        sViewsWithIds.put(R.id.google_signin_btn, 30);
        sViewsWithIds.put(R.id.facebook_sign_in_btn, 31);
        sViewsWithIds.put(R.id.linLayTermsLayout, 32);
        sViewsWithIds.put(R.id.txtVwTermsUse, 33);
        sViewsWithIds.put(R.id.txtVwPrivacy, 34);
    }

    /**
     * Every bit stays set until the constructor's invalidateAll() sets it to 0x1.
     */
    public long mDirtyFlags = -1L;

    public OtpLoginBinding(androidx.databinding.DataBindingComponent bindingComponent, View root) {
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 35, null, sViewsWithIds));
    }

    private OtpLoginBinding(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The superclass receives the slots in its own parameter order. For example, bindings[26]
        // (btn_send_otp) comes first and bindings[15] (btn_verify_otp) second. An added id
        // therefore needs both an index here and a matching cast in this argument list.
        super(bindingComponent, root, 0
                , (android.widget.RelativeLayout) bindings[26]
                , (android.widget.RelativeLayout) bindings[15]
                , (androidx.constraintlayout.widget.ConstraintLayout) bindings[17]
                , (androidx.constraintlayout.widget.ConstraintLayout) bindings[16]
                , (androidx.constraintlayout.widget.ConstraintLayout) bindings[3]
                , (android.view.View) bindings[22], (android.widget.EditText) bindings[24]
                , (com.rentalio.msvgolive.presentation.uiComponents.buttons.FacebookSignInBtn) bindings[31]
                , (com.rentalio.msvgolive.presentation.uiComponents.buttons.GoogleSignInBtn) bindings[30]
                , (androidx.appcompat.widget.AppCompatImageView) bindings[21]
                , (android.widget.LinearLayout) bindings[13], (android.widget.LinearLayout) bindings[32]
                , (androidx.constraintlayout.widget.ConstraintLayout) bindings[1], (android.widget.EditText) bindings[7]
                , (android.widget.EditText) bindings[8], (android.widget.EditText) bindings[9], (android.widget.EditText) bindings[10],
                (android.widget.TextView) bindings[5], (android.widget.RelativeLayout) bindings[19], (android.widget.ProgressBar) bindings[28]
                , (android.widget.RelativeLayout) bindings[6], (android.widget.RelativeLayout) bindings[29], (android.widget.TextView) bindings[2]
                , (android.widget.TextView) bindings[23], (androidx.appcompat.widget.AppCompatTextView) bindings[20]
                , (android.widget.TextView) bindings[25], (androidx.appcompat.widget.AppCompatTextView) bindings[18]
                , (androidx.appcompat.widget.AppCompatTextView) bindings[27], (android.widget.TextView) bindings[14]
                , (android.widget.TextView) bindings[11], (android.widget.TextView) bindings[34]
                , (android.widget.TextView) bindings[4], (android.widget.TextView) bindings[33]
                , (android.widget.TextView) bindings[12]);
        ((androidx.core.widget.NestedScrollView) bindings[0]).setTag(null);
        // This tag lets DataBindingUtil.getBinding(root) return this binding. It is set before
        // invalidateAll(), so the root already carries it when the rebind is requested.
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
            // Any nonzero bit counts as pending. The 0x1 from invalidateAll() makes this return
            // true until executeBindings() writes 0.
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
        // requestRebind() schedules the bind for later instead of running it inline, so
        // hasPendingBindings() stays true until that scheduled run.
        requestRebind();
    }

    @Override
    public boolean setVariable(int variableId, Object variable) {
        // Returns true for any id without storing the value, because no field in this class holds
        // a variable.
        boolean variableSet = true;
        return variableSet;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Returning false tells the framework that no field change needs a rebind.
        return false;
    }
}
