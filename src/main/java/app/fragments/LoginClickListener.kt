package app.fragments

import android.view.View
import app.analytics.AnalyticsTracker
import app.prefs.AnalyticsConstants
import java.util.LinkedHashMap

class LoginClickListener(private val fragment: LoginDialogFragment) : (View) -> Unit {

    override fun invoke(view: View) {
        // Focus and keyboard are dropped before the request starts.
        fragment._view.emailInput.clearFocus()
        fragment.hideKeyboard(view)
        LinkedHashMap<String, Any>().also {
            it["Login Type"] = "MobileOTP"
            it["Page"] = AnalyticsConstants.currentPage
            // The global login type is set before the OTP request is sent.
            AnalyticsConstants.loginType = "MobileOTP"
            AnalyticsTracker.AnalyticsLogger.log("Login Started", it)
        }
        fragment.sendOtpRequest(fragment._view.emailInput.text.toString(), fragment.dialCode.toString())
    }

}
