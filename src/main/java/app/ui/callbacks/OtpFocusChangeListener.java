/*
 * Focus listener for the OTP digit fields. When a field loses focus, it calls the activity's
 * hideKeyboard with that field, unless one of the fields checked for that kind has focus at that
 * moment. Kind 0 checks editText2; kind 1 checks editText3, then editText1; kind 2 checks
 * editText4, then editText2; every other kind checks editText3. Gaining focus does nothing. Once
 * focus is lost, every branch needs the activity's binding to be set and throws
 * UninitializedPropertyAccessException if it is not.
 */
package app.ui.callbacks;

import android.view.View;

import app.databinding.FormBindingBase;

import com.rentalio.msvgolive.presentation.activities.EnterOTPActivity;

import kotlin.jvm.internal.Intrinsics;

public final class OtpFocusChangeListener implements View.OnFocusChangeListener {
    /**
     * Selects which neighbouring fields are checked. The constructor does not limit it, so
     * unexpected values fall to the default branch.
     */
    public final int kind;
    public final EnterOTPActivity activity;

    @Override
    public final void onFocusChange(View view, boolean hasFocus) {
        switch (kind) {
            case 0: {
                EnterOTPActivity activity = this.activity;
                int initialState = EnterOTPActivity.INITIAL_STATE;
                Intrinsics.checkNotNullParameter(activity, "this$0");
                // Only focus loss is handled; when hasFocus is true, the branch returns straight
                // away.
                if (!hasFocus) {
                    FormBindingBase binding = activity.binding;
                    if (binding != null) {
                        // When editText2 has focus, the method returns without touching the
                        // keyboard.
                        if (!binding.editText2.hasFocus()) {
                            // Throws if the focus callback supplied a null view.
                            Intrinsics.checkNotNullExpressionValue(view, "v");
                            activity.hideKeyboard(view);
                            return;
                        }
                        return;
                    }
                    Intrinsics.throwUninitializedPropertyAccessException("_view");
                    throw null;
                }
                return;
            }
            case 1: {
                EnterOTPActivity activity = this.activity;
                int initialState = EnterOTPActivity.INITIAL_STATE;
                Intrinsics.checkNotNullParameter(activity, "this$0");
                if (!hasFocus) {
                    FormBindingBase binding = activity.binding;
                    if (binding != null) {
                        // Both editText3 and editText1 must lack focus. Example: if editText1 has
                        // focus, the keyboard is left alone; if neither does, hideKeyboard is
                        // called.
                        if (!binding.editText3.hasFocus()) {
                            // The binding is read a second time for the second check, so it must
                            // still be set here.
                            FormBindingBase binding2 = activity.binding;
                            if (binding2 != null) {
                                if (!binding2.editText1.hasFocus()) {
                                    Intrinsics.checkNotNullExpressionValue(view, "v");
                                    activity.hideKeyboard(view);
                                    return;
                                }
                                return;
                            }
                            Intrinsics.throwUninitializedPropertyAccessException("_view");
                            throw null;
                        }
                        return;
                    }
                    Intrinsics.throwUninitializedPropertyAccessException("_view");
                    throw null;
                }
                return;
            }
            case 2: {
                EnterOTPActivity activity = this.activity;
                int initialState = EnterOTPActivity.INITIAL_STATE;
                Intrinsics.checkNotNullParameter(activity, "this$0");
                if (!hasFocus) {
                    FormBindingBase binding = activity.binding;
                    if (binding != null) {
                        // Kind 2 works like kind 1, with editText4 checked first and editText2
                        // second.
                        if (!binding.editText4.hasFocus()) {
                            FormBindingBase binding2 = activity.binding;
                            if (binding2 != null) {
                                if (!binding2.editText2.hasFocus()) {
                                    Intrinsics.checkNotNullExpressionValue(view, "v");
                                    activity.hideKeyboard(view);
                                    return;
                                }
                                return;
                            }
                            Intrinsics.throwUninitializedPropertyAccessException("_view");
                            throw null;
                        }
                        return;
                    }
                    Intrinsics.throwUninitializedPropertyAccessException("_view");
                    throw null;
                }
                return;
            }
            // Every kind other than 0, 1 and 2, including negatives, lands here.
            default: {
                EnterOTPActivity activity = this.activity;
                int initialState = EnterOTPActivity.INITIAL_STATE;
                Intrinsics.checkNotNullParameter(activity, "this$0");
                if (!hasFocus) {
                    FormBindingBase binding = activity.binding;
                    if (binding != null) {
                        if (!binding.editText3.hasFocus()) {
                            Intrinsics.checkNotNullExpressionValue(view, "v");
                            activity.hideKeyboard(view);
                            return;
                        }
                        return;
                    }
                    Intrinsics.throwUninitializedPropertyAccessException("_view");
                    throw null;
                }
                return;
            }
        }
    }

    /**
     * Stores the activity and kind as given; nothing is checked until a focus change arrives.
     */
    public OtpFocusChangeListener(EnterOTPActivity activity, int kind) {
        this.kind = kind;
        this.activity = activity;
    }
}
