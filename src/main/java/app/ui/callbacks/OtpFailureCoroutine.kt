/*
 * Handles an exception thrown during OTP verification: hides progress, re-enables the OTP inputs,
 * logs the exception through AppHelper and tracks a failed verification with the exception message
 * and mobile number.
 */
package app.ui.callbacks

import com.rentalio.msvgolive.presentation.activities.EnterOTPActivity
import app.analytics.AnalyticsTracker
import app.prefs.AppHelper

class OtpFailureCoroutine(private val activity: EnterOTPActivity, private val exception: Exception) {
    suspend fun run() {
        activity.hideProgress()
        activity.enableOtpFields()
        AppHelper.logException(exception, activity)
        AnalyticsTracker.AnalyticsLogger.trackOtpVerification("failure", exception.message.toString(), activity.mobileNo)
    }
}
