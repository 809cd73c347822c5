package signin

import android.view.View
import com.rentalio.msvgolive.presentation.uiComponents.buttons.FacebookSignInBtn

/**
 * Debounced click body of the Facebook SDK login button of [button]. The SDK button starts the
 * login itself; this body adds nothing to it.
 */
class LoginClickAction(private val button: FacebookSignInBtn) : (View) -> Unit {
    override fun invoke(view: View) {}
}
