/*
 * Graph request callback that ignores the response and logs out through the Facebook LoginManager
 * on completion. It is exposed as one shared instance.
 */
package app.ui.callbacks;

import com.rentalio.msvgolive.presentation.activities.SignInActivity;

public final class SignInFacebookLogoutCallback implements com.facebook.GraphRequest.Callback {
    public static final SignInFacebookLogoutCallback instance = new SignInFacebookLogoutCallback();

    @Override
    public final void onCompleted(com.facebook.GraphResponse response) {
        int none = SignInActivity.NONE;
        com.facebook.login.LoginManager.getInstance().logOut();
    }
}
