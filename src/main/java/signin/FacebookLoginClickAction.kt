package signin

import android.view.View
import com.rentalio.msvgolive.presentation.uiComponents.buttons.FacebookSignInBtn

/** Debounced click body of the custom Facebook button of [button]: log in when a network is up. */
class FacebookLoginClickAction(private val button: FacebookSignInBtn) : (View) -> Unit {
    override fun invoke(view: View) {
        FacebookSignInBtn.loginIfNetworkAvailable(button)
    }
}
