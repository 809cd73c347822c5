package app.ui.callbacks

import android.widget.Toast
import app.prefs.AppHelper
import com.rentalio.msvgolive.application.MSVGoApplication
import com.rentalio.msvgolive.presentation.activities.EnterOTPActivity
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext
import timer.CountDownTimer2

/**
 * Resend of the OTP screen: requests a new code for the activity's number (country code sent
 * without its "+"). Code 200 starts the countdown again; another code shows the server message.
 */
class OtpCoroutineTask(private val activity: EnterOTPActivity) {
    suspend fun run() {
        try {
            val cloudRepository = MSVGoApplication.getAppComponent(activity.application as MSVGoApplication)!!
            val response = cloudRepository.generateOtp(activity.mobileNo, activity.countryCode.replace("+", ""), true)
                ?: run {
                    withContext(Dispatchers.Main) { activity.hideProgress() }
                    return
                }
            withContext(Dispatchers.Main) {
                activity.hideProgress()
                if (response.code == 200) {
                    activity.countDownTimer = CountDownTimer2(300000, 1000, activity)
                    activity.countDownTimer.start()
                } else {
                    Toast.makeText(activity, response.message, Toast.LENGTH_SHORT).show()
                }
            }
        } catch (e: Exception) {
            withContext(Dispatchers.Main) {
                activity.hideProgress()
                AppHelper.logException(e, activity)
            }
        }
    }
}
