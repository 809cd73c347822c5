/*
 * Graph request callback that ignores the response and logs out through the Facebook LoginManager
 * when the request completes. One shared instance is exposed.
 */
package app.ui.callbacks;

import com.rentalio.msvgolive.presentation.activities.ProfileActivity;

public final class ProfileFacebookLogoutCallback implements com.facebook.GraphRequest.Callback {
    public static final ProfileFacebookLogoutCallback instance = new ProfileFacebookLogoutCallback();

    @Override
    public final void onCompleted(com.facebook.GraphResponse response) {
        int defaultIndex = ProfileActivity.defaultIndex;
        com.facebook.login.LoginManager.getInstance().logOut();
    }
}
