/*
 * Handles the login button click: it clears focus and hides the keyboard, records a "Login
 * Started" event of type MobileOTP, then asks the dialog to send an OTP to the entered number with
 * its dial code.
 */
package app.fragments

import ci.LoginDialogFragment
import android.view.View
import app.analytics.AnalyticsTracker
import app.prefs.AnalyticsConstants
import java.util.LinkedHashMap

class LoginClickListener(private val fragment: LoginDialogFragment) : (View) -> Unit {

    override fun invoke(view: View) {
        fragment.binding.emailInput.clearFocus()
        fragment.hideKeyboard(view)
        LinkedHashMap<String, Any>().also {
            it["Login Type"] = "MobileOTP"
            it["Page"] = AnalyticsConstants.currentPage
            // The login type is stored globally as well as being placed in the event map.
            AnalyticsConstants.loginType = "MobileOTP"
            AnalyticsTracker.AnalyticsLogger.log("Login Started", it)
        }
        fragment.callSendOTPService(fragment.binding.emailInput.text.toString(), fragment.dialCode.toString())
    }

}
