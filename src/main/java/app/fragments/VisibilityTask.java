/*
 * Runs one of two steps on a LoginDialogFragment: kind 0 reveals the dialog layout and hides the
 * loading bar, and any other kind resets the fragment's backspace-handled flag to false.
 */
package app.fragments;

import android.view.View;
import app.databinding.LoginFormBinding;
import ci.LoginDialogFragment;
import kotlin.jvm.internal.Intrinsics;

// Kind 0 shows the dialog layout and hides the loading bar; any other kind clears the backspace flag.
public final class VisibilityTask implements Runnable {
    public final int kind;
    public final LoginDialogFragment owner;

    @Override
    public final void run() {
        switch (this.kind) {
            case 0:
                LoginDialogFragment owner = this.owner;
                int defaultIndex = LoginDialogFragment.DEFAULT_INDEX;
                Intrinsics.checkNotNullParameter(owner, "this$0");
                LoginFormBinding loginFormBinding = owner.binding;
                // A null binding throws UninitializedPropertyAccessException named "_view", so
                // kind 0 must run while the view exists.
                if (loginFormBinding != null) {
                    // dialogLayout is shown before loadingBar is hidden, and the binding is read
                    // again between the two writes.
                    loginFormBinding.dialogLayout.setVisibility(View.VISIBLE);
                    LoginFormBinding loginFormBinding2 = owner.binding;
                    if (loginFormBinding2 != null) {
                        loginFormBinding2.loadingBar.setVisibility(View.GONE);
                    } else {
                        Intrinsics.throwUninitializedPropertyAccessException("_view");
                        throw null;
                    }
                } else {
                    Intrinsics.throwUninitializedPropertyAccessException("_view");
                    throw null;
                }
                return;
            default:
                LoginDialogFragment loginDialogFragment = this.owner;
                Intrinsics.checkNotNullParameter(loginDialogFragment, "this$0");
                // This branch does not read the binding, so it also works before the view is
                // created or after it is released.
                loginDialogFragment.setBackspaceHandled(false);
                return;
        }
    }

    public VisibilityTask(LoginDialogFragment loginDialogFragment, int kind) {
        this.kind = kind;
        this.owner = loginDialogFragment;
    }
}
