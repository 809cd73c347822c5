/*
 * Click listener on the sign-in screen. Whichever view was clicked, it passes the binding's
 * textCountryEmoji view to the activity's showCountryPopUp. Both kind branches behave the same
 * way.
 */
package app.ui.callbacks;

import android.view.View;

import app.databinding.LoginBindingBase;

import com.rentalio.msvgolive.presentation.activities.SignInActivity;

import kotlin.jvm.internal.Intrinsics;

public final class SignInClickListener implements View.OnClickListener {
    public final int kind;
    public final SignInActivity activity;

    @Override
    public final void onClick(View view) {
        switch (kind) {
            case 0: {
                SignInActivity activity = this.activity;
                int none = SignInActivity.NONE;
                // Throws when the listener was built with a null activity.
                Intrinsics.checkNotNullParameter(activity, "this$0");
                LoginBindingBase binding = activity._view;
                // An unset _view throws UninitializedPropertyAccessException instead of opening
                // the pop-up.
                if (binding != null) {
                    activity.showCountryPopUp(binding.textCountryEmoji);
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
                LoginBindingBase binding = activity._view;
                if (binding != null) {
                    // Same call as kind 0.
                    activity.showCountryPopUp(binding.textCountryEmoji);
                    return;
                } else {
                    Intrinsics.throwUninitializedPropertyAccessException("_view");
                    throw null;
                }
            }
        }
    }

    /**
     * kind is stored as given; any value other than 0 reaches the default branch.
     */
    public SignInClickListener(SignInActivity activity, int kind) {
        this.kind = kind;
        this.activity = activity;
    }
}
