/*
 * Click handler on the login screen: it clears focus from the phone field, hides the keyboard,
 * then starts the network check and OTP send.
 */
package app.ui.callbacks

import android.view.View
import com.rentalio.msvgolive.presentation.activities.LoginPhoneNoActivity

class LoginHideKeyboardClick(
    private val activity: LoginPhoneNoActivity
) : (View) -> Unit {

    override fun invoke(v: View) {
        activity.binding.editText.clearFocus()
        activity.hideKeyboard(v)
        activity.checkNetworkAndSendOtp()
    }
}
