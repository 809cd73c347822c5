/*
 * Hides the soft keyboard when a login form field loses focus, unless a related field of the same
 * form holds focus at that moment. Kind picks the related fields: kind 0 has none, kind 1 checks
 * phoneInput, kind 2 checks passwordInput and nameInput, kind 3 checks confirmInput and
 * phoneInput, and any other kind checks passwordInput. Gaining focus never does anything. The
 * fragment's binding is read only on focus loss, and if it is null then
 * UninitializedPropertyAccessException named "_view" is thrown.
 */
package app.fragments;

import android.view.View;

import app.databinding.LoginFormBinding;
import ci.LoginDialogFragment;
import kotlin.jvm.internal.Intrinsics;

// Hides the keyboard when focus leaves a login field and no related field has taken it.
public final class FocusChangeListener implements View.OnFocusChangeListener {
    /**
     * Chooses the set of fields whose focus keeps the keyboard open; any value above 3 behaves
     * like 4.
     */
    public final int kind;
    public final LoginDialogFragment owner;

    @Override
    public final void onFocusChange(View view, boolean hasFocus) {
        switch (this.kind) {
            case 0:
                LoginDialogFragment owner = this.owner;
                int defaultIndex = LoginDialogFragment.DEFAULT_INDEX;
                Intrinsics.checkNotNullParameter(owner, "this$0");
                // Kind 0 checks no other field, so every loss of focus hides the keyboard.
                if (!hasFocus) {
                    Intrinsics.checkNotNullExpressionValue(view, "v");
                    // hideKeyboard receives the view that lost focus, not the one that gained it.
                    owner.hideKeyboard(view);
                    return;
                }
                return;
            case 1:
                LoginDialogFragment owner2 = this.owner;
                int defaultIndex2 = LoginDialogFragment.DEFAULT_INDEX;
                Intrinsics.checkNotNullParameter(owner2, "this$0");
                if (!hasFocus) {
                    LoginFormBinding loginFormBinding = owner2.binding;
                    if (loginFormBinding != null) {
                        // Example: with kind 1, if phoneInput reports focus when this runs, the
                        // keyboard stays up; otherwise it is hidden for the view passed in.
                        if (!loginFormBinding.phoneInput.hasFocus()) {
                            Intrinsics.checkNotNullExpressionValue(view, "v");
                            owner2.hideKeyboard(view);
                            return;
                        }
                        return;
                    }
                    Intrinsics.throwUninitializedPropertyAccessException("_view");
                    throw null;
                }
                return;
            case 2:
                LoginDialogFragment owner3 = this.owner;
                int defaultIndex3 = LoginDialogFragment.DEFAULT_INDEX;
                Intrinsics.checkNotNullParameter(owner3, "this$0");
                if (!hasFocus) {
                    LoginFormBinding loginFormBinding2 = owner3.binding;
                    if (loginFormBinding2 == null) {
                        Intrinsics.throwUninitializedPropertyAccessException("_view");
                        throw null;
                    } else if (!loginFormBinding2.passwordInput.hasFocus()) {
                        LoginFormBinding loginFormBinding3 = owner3.binding;
                        if (loginFormBinding3 != null) {
                            if (!loginFormBinding3.nameInput.hasFocus()) {
                                Intrinsics.checkNotNullExpressionValue(view, "v");
                                owner3.hideKeyboard(view);
                                return;
                            }
                            return;
                        }
                        Intrinsics.throwUninitializedPropertyAccessException("_view");
                        throw null;
                    }
                }
                return;
            case 3:
                LoginDialogFragment loginDialogFragment = this.owner;
                int defaultIndex4 = LoginDialogFragment.DEFAULT_INDEX;
                Intrinsics.checkNotNullParameter(loginDialogFragment, "this$0");
                if (!hasFocus) {
                    LoginFormBinding loginFormBinding4 = loginDialogFragment.binding;
                    if (loginFormBinding4 == null) {
                        Intrinsics.throwUninitializedPropertyAccessException("_view");
                        throw null;
                    } else if (!loginFormBinding4.confirmInput.hasFocus()) {
                        LoginFormBinding loginFormBinding5 = loginDialogFragment.binding;
                        if (loginFormBinding5 != null) {
                            if (!loginFormBinding5.phoneInput.hasFocus()) {
                                Intrinsics.checkNotNullExpressionValue(view, "v");
                                loginDialogFragment.hideKeyboard(view);
                                return;
                            }
                            return;
                        }
                        Intrinsics.throwUninitializedPropertyAccessException("_view");
                        throw null;
                    }
                }
                return;
            default:
                LoginDialogFragment owner4 = this.owner;
                int defaultIndex5 = LoginDialogFragment.DEFAULT_INDEX;
                Intrinsics.checkNotNullParameter(owner4, "this$0");
                if (!hasFocus) {
                    LoginFormBinding loginFormBinding6 = owner4.binding;
                    if (loginFormBinding6 != null) {
                        // Any kind other than 0 to 3 checks only passwordInput; for example, kinds
                        // 4 and 9 behave the same.
                        if (!loginFormBinding6.passwordInput.hasFocus()) {
                            Intrinsics.checkNotNullExpressionValue(view, "v");
                            owner4.hideKeyboard(view);
                            return;
                        }
                        return;
                    }
                    Intrinsics.throwUninitializedPropertyAccessException("_view");
                    throw null;
                }
        }
    }

    /**
     * The kind passed here is stored as given; nothing checks its range.
     */
    public FocusChangeListener(LoginDialogFragment loginDialogFragment, int kind) {
        this.kind = kind;
        this.owner = loginDialogFragment;
    }
}
