/*
 * Requests an OTP for the number entered on the sign-in screen and, on success, opens the OTP
 * entry screen. The number is parsed with libphonenumber and sent to generateOtp as national
 * number and country code. The reply is handled on the main thread. Code 200 starts
 * EnterOTPActivity with mobile_no and country_code extras and schedules a SignInTask one second
 * later; any other code shows the reply's message and hides the loader.
 */
package app.ui.callbacks

import android.content.Intent
import android.os.Handler
import android.os.Looper
import android.widget.Toast
import com.rentalio.msvgolive.R
import com.rentalio.msvgolive.application.MSVGoApplication
import com.rentalio.msvgolive.presentation.activities.EnterOTPActivity
import com.rentalio.msvgolive.presentation.activities.SignInActivity
import io.michaelrocks.libphonenumber.android.PhoneNumberUtil
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext
import app.prefs.AppHelper
import app.model.ErrorResponse

suspend fun sendOtpCoroutine(
    activity: SignInActivity,
    phoneNumberUtil: PhoneNumberUtil
) {
    // Any exception, including a parse failure or a null app component, hides the loader and is
    // logged on the main thread.
    try {
        val number = activity._view.ccp.fullNumberWithPlus
        val phoneNumber =
            phoneNumberUtil.parse(number, activity._view.ccp.selectedCountryCode)
        //Get app component instance
        val appComponent = MSVGoApplication.getAppComponent(activity.application as MSVGoApplication)!!
        //Call the API to get Otp from server
        val otpResponse: ErrorResponse?  =
            appComponent.generateOtp(("" + phoneNumber.nationalNumber), ("" + phoneNumber.countryCode),false)
        // A null response leads to no UI update at all.
        otpResponse?.let {
            withContext(Dispatchers.Main) {
                val mobileNo = "" + phoneNumber.nationalNumber
                // The country code extra gets a leading "+", while mobile_no is the bare national
                // number.
                val countryCode = "+" + phoneNumber.countryCode
                if (it.code == 200) {
                    var intent = Intent(activity, EnterOTPActivity::class.java)
                    intent.putExtra("mobile_no", mobileNo)
                    intent.putExtra("country_code", countryCode)
                    activity.startActivity(intent)
                    activity.overridePendingTransition(R.anim.slide_in_right, R.anim.slide_out_left)
                    Handler(Looper.getMainLooper()).postDelayed(SignInTask(activity, 1), 1000)
                } else {
                    Toast.makeText(activity, it.message, Toast.LENGTH_SHORT).show()
                    activity.hideLoader()
                }
            }
        }
    } catch (e: Exception) {
        withContext(Dispatchers.Main) {
            activity.hideLoader()
            AppHelper.instance.logException(e,activity)
        }
    }
}
