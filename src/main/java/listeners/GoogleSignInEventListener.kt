/*
 * Every member is an empty default, so a screen overrides only the sign-in events it handles, and
 * a call it leaves alone does nothing.
 */
package listeners

import android.content.Intent
import com.google.android.gms.auth.api.signin.GoogleSignInAccount

/** Events of the Google sign-in button for the screen that shows it. */
interface GoogleSignInEventListener {
    fun onSignInClicked() {}
    fun onSignInIntent(intent: Intent) {}
    fun onAccountAvailable(account: GoogleSignInAccount) {}
    fun onGoogleLoginClick() {}
    fun launchGoogleIntent(intent: Intent) {}
    fun onGoogleAccountReceived(account: GoogleSignInAccount) {}
    /**
     * Unlike the other two account callbacks, this one accepts a null account.
     */
    fun onGoogleSignIn(account: GoogleSignInAccount?) {}
    fun startGoogleSignIn(intent: Intent) {}
    fun onOtpResendRequested() {}
    fun onDismissRequested() {}
}
