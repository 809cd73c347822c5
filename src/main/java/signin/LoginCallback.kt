package signin

import com.facebook.FacebookCallback
import com.facebook.FacebookException
import com.facebook.login.LoginResult
import com.rentalio.msvgolive.presentation.uiComponents.buttons.FacebookSignInBtn

/**
 * Result of a Facebook login started from [button]: on success the profile is fetched (it reaches
 * the button's listener as onAccountAvailable); a cancel or an error is passed to the listener.
 */
class LoginCallback(private val button: FacebookSignInBtn) : FacebookCallback<LoginResult> {
    override fun onSuccess(result: LoginResult) {
        button.fetchUserProfile()
    }

    override fun onCancel() {
        button.facebookEventListener.onAuthCancelled()
    }

    override fun onError(error: FacebookException) {
        button.facebookEventListener.onAuthFailed()
    }
}
