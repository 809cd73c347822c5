/*
 * Binds a dialog layout with a phone-number form, four one-character entry fields with a timer and
 * resend row, two custom sign-in buttons and two link texts. The public constructor finds 34 views
 * by id, plus the root NestedScrollView, through ViewDataBinding.mapBindings. It passes them by
 * position to LoginFormBinding, then registers itself on the root and marks itself dirty. No
 * variables are bound, so executeBindings() changes no view; dirtyFlags alone tracks pending work
 * and is always read and written under this object's monitor.
 */
package app.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.core.widget.NestedScrollView;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.rentalio.msvgolive.presentation.uiComponents.buttons.FacebookSignInBtn;
import com.rentalio.msvgolive.presentation.uiComponents.buttons.GoogleSignInBtn;

public class LoginDialogBinding extends LoginFormBinding {

    /**
     * Maps layout ids to array slots 1 to 34. Slot 0 has no entry; the constructor treats it as
     * the root scroll view. The static block fills the table once, when the class initializes.
     */
    public static final SparseIntArray VIEW_INDEX = new SparseIntArray();
    /**
     * All bits set until invalidateAll() in the constructor replaces this with 1.
     */
    public long dirtyFlags = -1L;

    public LoginDialogBinding(DataBindingComponent bindingComponent, View root) {
        // Thirty-five slots, one more than the highest index in VIEW_INDEX. A view absent from the
        // layout leaves its slot null, and that null is passed on as it is.
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 35, null, VIEW_INDEX));
    }

    // Receives the views found once in the layout, indexed as in VIEW_INDEX
    private LoginDialogBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The order follows the LoginFormBinding parameters. The first argument is bindings[26],
        // the view mapped from btn_send_otp, and the four EditTexts in slots 7 to 10 are passed
        // one after another. Each cast must match the view's real class, so slots 30 and 31 must
        // hold the two custom sign-in button types or construction fails with ClassCastException.
        super(bindingComponent, root, 0,
                (RelativeLayout) bindings[26],
                (RelativeLayout) bindings[15],
                (ConstraintLayout) bindings[17],
                (ConstraintLayout) bindings[16],
                (ConstraintLayout) bindings[3],
                (View) bindings[22],
                (EditText) bindings[24],
                (FacebookSignInBtn) bindings[31],
                (GoogleSignInBtn) bindings[30],
                (AppCompatImageView) bindings[21],
                (LinearLayout) bindings[13],
                (LinearLayout) bindings[32],
                (ConstraintLayout) bindings[1],
                (EditText) bindings[7],
                (EditText) bindings[8],
                (EditText) bindings[9],
                (EditText) bindings[10],
                (TextView) bindings[5],
                (RelativeLayout) bindings[19],
                (ProgressBar) bindings[28],
                (RelativeLayout) bindings[6],
                (RelativeLayout) bindings[29],
                (TextView) bindings[2],
                (TextView) bindings[23],
                (AppCompatTextView) bindings[20],
                (TextView) bindings[25],
                (AppCompatTextView) bindings[18],
                (AppCompatTextView) bindings[27],
                (TextView) bindings[14],
                (TextView) bindings[11],
                (TextView) bindings[34],
                (TextView) bindings[4],
                (TextView) bindings[33],
                (TextView) bindings[12]);
        ((NestedScrollView) bindings[0]).setTag((Object) null);
        // Stored under R.id.dataBinding so the library can later return this binding for the root
        // view.
        root.setTag(com.rentalio.msvgolive.R.id.dataBinding, this);
        // Runs last, once every field is set, so the scheduled rebind sees a fully built binding.
        this.invalidateAll();
    }

    @Override
    public boolean hasPendingBindings() {
        // The read is taken under the same monitor that invalidateAll() and executeBindings() write under, keeping the
        // 64-bit value whole.
        synchronized(this) {
            return this.dirtyFlags != 0L;
        }
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
            // Replaces the -1 start value; any nonzero value makes hasPendingBindings() return true.
            this.dirtyFlags = 1L;
        }
        // Asks the library to schedule a rebind. Because executeBindings() sets no views, that
        // pass only clears dirtyFlags.
        this.requestRebind();
    }

    @Override
    public void executeBindings() {
        synchronized(this) {
            // Zero is the only value that means nothing is pending.
            this.dirtyFlags = 0L;
        }
    }

    static {
        // These indices must match the bindings[...] positions used in the super(...) call above;
        // changing one without the other puts a view in the wrong field.
        VIEW_INDEX.put(com.rentalio.msvgolive.R.id.loginDialog_frame, 1);
        VIEW_INDEX.put(com.rentalio.msvgolive.R.id.statictextTop, 2);
        VIEW_INDEX.put(com.rentalio.msvgolive.R.id.constraintOtpUser, 3);
        VIEW_INDEX.put(com.rentalio.msvgolive.R.id.txtVwStaticValid, 4);
        VIEW_INDEX.put(com.rentalio.msvgolive.R.id.otp_hint_msg, 5);
        VIEW_INDEX.put(com.rentalio.msvgolive.R.id.relLayOtp, 6);
        VIEW_INDEX.put(com.rentalio.msvgolive.R.id.otp1, 7);
        VIEW_INDEX.put(com.rentalio.msvgolive.R.id.otp2, 8);
        VIEW_INDEX.put(com.rentalio.msvgolive.R.id.otp3, 9);
        VIEW_INDEX.put(com.rentalio.msvgolive.R.id.otp4, 10);
        VIEW_INDEX.put(com.rentalio.msvgolive.R.id.text_timer, 11);
        VIEW_INDEX.put(com.rentalio.msvgolive.R.id.txtVwValid, 12);
        VIEW_INDEX.put(com.rentalio.msvgolive.R.id.linLayResend, 13);
        VIEW_INDEX.put(com.rentalio.msvgolive.R.id.text_resend_otp, 14);
        VIEW_INDEX.put(com.rentalio.msvgolive.R.id.btn_verify_otp, 15);
        VIEW_INDEX.put(com.rentalio.msvgolive.R.id.constraintLoginUser, 16);
        VIEW_INDEX.put(com.rentalio.msvgolive.R.id.consLayoutMobileNumber, 17);
        VIEW_INDEX.put(com.rentalio.msvgolive.R.id.textLoginSignUp, 18);
        VIEW_INDEX.put(com.rentalio.msvgolive.R.id.phone_no_container, 19);
        VIEW_INDEX.put(com.rentalio.msvgolive.R.id.textCountryEmoji, 20);
        VIEW_INDEX.put(com.rentalio.msvgolive.R.id.imgDown, 21);
        VIEW_INDEX.put(com.rentalio.msvgolive.R.id.dash, 22);
        VIEW_INDEX.put(com.rentalio.msvgolive.R.id.text_country_code, 23);
        VIEW_INDEX.put(com.rentalio.msvgolive.R.id.edit_text_phone, 24);
        VIEW_INDEX.put(com.rentalio.msvgolive.R.id.text_error_hint, 25);
        VIEW_INDEX.put(com.rentalio.msvgolive.R.id.btn_send_otp, 26);
        VIEW_INDEX.put(com.rentalio.msvgolive.R.id.textOr, 27);
        VIEW_INDEX.put(com.rentalio.msvgolive.R.id.progresBar, 28);
        VIEW_INDEX.put(com.rentalio.msvgolive.R.id.rellaySocial, 29);
        // These two slots hold custom button classes, and the constructor casts them as such.
        VIEW_INDEX.put(com.rentalio.msvgolive.R.id.google_signin_btn, 30);
        VIEW_INDEX.put(com.rentalio.msvgolive.R.id.facebook_sign_in_btn, 31);
        VIEW_INDEX.put(com.rentalio.msvgolive.R.id.linLayTermsLayout, 32);
        VIEW_INDEX.put(com.rentalio.msvgolive.R.id.txtVwTermsUse, 33);
        VIEW_INDEX.put(com.rentalio.msvgolive.R.id.txtVwPrivacy, 34);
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
