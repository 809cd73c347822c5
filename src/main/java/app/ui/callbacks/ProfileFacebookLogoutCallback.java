package app.ui.callbacks;

import com.rentalio.msvgolive.presentation.activities.ProfileActivity;

/**
 * Shared stateless callback that ignores the response and makes the same call every time.
 */
public final class ProfileFacebookLogoutCallback implements com.facebook.g_2.c_2 {
    public static final ProfileFacebookLogoutCallback instance = new ProfileFacebookLogoutCallback();

    @Override
    public final void a(com.facebook.j_2 response) {
        int defaultIndex = ProfileActivity.defaultIndex;
        com.facebook.login.p_2.b().d();
    }
}
