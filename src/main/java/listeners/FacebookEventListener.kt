package listeners

import org.json.JSONObject
import com.facebook.Profile

/** Events of the Facebook sign-in button for the screen that shows it. */
interface FacebookEventListener {
    fun onLoginClicked() {}
    fun onAccountAvailable(json: JSONObject, accessToken: String?) {}
    fun onFacebookLoginClick() {}
    fun onLoginSuccess(profile: Profile, gender: String, dob: String, profilePicURL: String, email: String) {}
    fun onAuthFailed() {}
    fun onAuthCancelled() {}
    fun onLoginCancelled() {}
    fun onSignInProgress() {}
}
