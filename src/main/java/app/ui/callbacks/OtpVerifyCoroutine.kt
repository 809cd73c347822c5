/*
 * Joins the four OTP fields in order into one code and sends it with the mobile number through the
 * application's repository. It then runs ServiceResponseCoroutine on the IO dispatcher and
 * OtpResultCoroutine on the main dispatcher. Any exception, from the repository lookup onward,
 * goes to OtpFailureCoroutine on the main dispatcher.
 */
package app.ui.callbacks

import com.rentalio.msvgolive.application.MSVGoApplication
import com.rentalio.msvgolive.presentation.activities.EnterOTPActivity
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

class OtpVerifyCoroutine(private val activity: EnterOTPActivity) {
    suspend fun run() {
        try {
            // Fields are read from 1 to 4; for example, 1, 2, 3 and 4 give "1234".
            val otpValue = "${activity.binding.editText1.text}${activity.binding.editText2.text}${activity.binding.editText3.text}${activity.binding.editText4.text}"
            val cloudRepository = MSVGoApplication.getAppComponent(activity.application as MSVGoApplication)!!
            // A null response hides progress, re-enables verify and returns here; neither the
            // result nor the failure handler runs.
            val apiResponse = cloudRepository.verifyOtp(activity.mobileNo, otpValue)
                ?: return withContext(Dispatchers.Main) { activity.hideProgress(); activity.enableVerifyButton() }
            // Device registration finishes before the result handler can navigate away from the
            // screen.
            withContext(Dispatchers.IO) { ServiceResponseCoroutine(apiResponse, activity, cloudRepository).run() }
            withContext(Dispatchers.Main) { OtpResultCoroutine(activity, apiResponse).run() }
        } catch (ex: Exception) {
            withContext(Dispatchers.Main) { OtpFailureCoroutine(activity, ex).run() }
        }
    }
}
