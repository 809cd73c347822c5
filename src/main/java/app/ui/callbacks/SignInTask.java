/*
 * Runnable for the sign-in screen. Kind 0 hides the txtVwIntMEsgOn view of the activity's binding.
 * Any other kind calls hideLoader() on the activity.
 */
package app.ui.callbacks;

import android.view.View;
import app.databinding.LoginBindingBase;

import com.rentalio.msvgolive.presentation.activities.SignInActivity;

import kotlin.jvm.internal.Intrinsics;

public final class SignInTask implements Runnable {
    public final int kind;
    public final SignInActivity activity;

    @Override
    public final void run() {
        switch (kind) {
            case 0: {
                SignInActivity activity = this.activity;
                int none = SignInActivity.NONE;
                // Throws when the task was built with a null activity.
                Intrinsics.checkNotNullParameter(activity, "this$0");
                LoginBindingBase binding = activity._view;
                if (binding != null) {
                    // An unset binding throws instead.
                    binding.txtVwIntMEsgOn.setVisibility(View.GONE);
                    return;
                } else {
                    Intrinsics.throwUninitializedPropertyAccessException("_view");
                    throw null;
                }
            }
            default: {
                SignInActivity activity = this.activity;
                int none = SignInActivity.NONE;
                Intrinsics.checkNotNullParameter(activity, "this$0");
                // This branch never reads the binding, so it works even before _view is set.
                activity.hideLoader();
                return;
            }
        }
    }

    /**
     * kind is stored unchecked; 0 picks the hide-view path and every other value the loader path.
     */
    public SignInTask(SignInActivity activity, int kind) {
        this.kind = kind;
        this.activity = activity;
    }
}
