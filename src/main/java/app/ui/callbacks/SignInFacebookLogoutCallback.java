package app.ui.callbacks;

import com.rentalio.msvgolive.presentation.activities.SignInActivity;

/**
 * Shared stateless callback that ignores the response and makes the same call every time.
 */
public final class SignInFacebookLogoutCallback implements com.facebook.g_2.c_2 {
    public static final SignInFacebookLogoutCallback instance = new SignInFacebookLogoutCallback();

    @Override
    public final void a(com.facebook.j_2 response) {
        int none = SignInActivity.NONE;
        com.facebook.login.p_2.b().d();
    }
}
