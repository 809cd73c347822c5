/*
 * Click listener that hands the search layout of LoginPhoneNoActivity to showCountryPopUp. Both
 * branches of onClick run the same code, so type does not change the outcome.
 */
package app.ui.callbacks;

import android.view.View;

import com.rentalio.msvgolive.presentation.activities.LoginPhoneNoActivity;

import app.databinding.EditSearchBinding;

/**
 * Opens the country popup of {@link LoginPhoneNoActivity} on click.
 */
public final class LoginClickListener implements View.OnClickListener  {

    public final LoginPhoneNoActivity activity;
    public final int type;

    public LoginClickListener(LoginPhoneNoActivity activity, int type) {
        this.type = type;
        this.activity = activity;
    }

    @Override
    public final void onClick(View view) {
        // case 0 and default are identical, so any type value gives the same result.
        switch(type){

            case 0:
                {
                    LoginPhoneNoActivity activity = this.activity;
                    int zero = LoginPhoneNoActivity.zero;
                    kotlin.jvm.internal.Intrinsics.checkNotNullParameter(activity, "this$0");
                    EditSearchBinding editSearchBinding = activity.binding;
                    // The binding is read at click time, so a click before it is set throws
                    // UninitializedPropertyAccessException and no popup opens.
                    if (editSearchBinding == null) {
                        kotlin.jvm.internal.Intrinsics.throwUninitializedPropertyAccessException("_view");
                        throw null;
                    }
                    activity.showCountryPopUp(editSearchBinding.searchLayout);
                    break;
                }
            default:
                {
                    LoginPhoneNoActivity activity = this.activity;
                    int zero = LoginPhoneNoActivity.zero;
                    kotlin.jvm.internal.Intrinsics.checkNotNullParameter(activity, "this$0");
                    EditSearchBinding editSearchBinding = activity.binding;
                    if (editSearchBinding == null) {
                        kotlin.jvm.internal.Intrinsics.throwUninitializedPropertyAccessException("_view");
                        throw null;
                    }
                    activity.showCountryPopUp(editSearchBinding.searchLayout);
                }
        }
    }
}
