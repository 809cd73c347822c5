/*
 * Performs the background follow-up to an OTP login response. On code 200 it registers the device
 * once, sending the Android ID with platform "android" and the new auth token, and on success sets
 * a boolean preference. On 403 it clears the OTP fields on the main dispatcher. Any other code
 * does nothing here.
 */
package app.ui.callbacks

import com.rentalio.msvgolive.presentation.activities.EnterOTPActivity
import app.videoplayer.SystemErrorPopup
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext
import app.prefs.AppHelper
import app.cloud.CloudRepository
import app.model.DeviceInfo
import app.model.LoginResponse

class ServiceResponseCoroutine(private val response: LoginResponse, private val activity: EnterOTPActivity, private val cloudRepository: CloudRepository) {
    suspend fun run() {
        if (response.code == 200) {
            val authToken = response.authToken
            // The device is registered only once; the flag is kept in preferences
            if (!AppHelper.getBooleanPref(activity, "device_reg_api", false, "")) {
                val deviceInfo = DeviceInfo()
                deviceInfo.deviceId = AppHelper.getAndroidId(activity)
                deviceInfo.platform = "android"
                val response1 = cloudRepository.registerDevice(deviceInfo, authToken)
                // A null reply leaves the flag unset, so registration is tried again on the next
                // successful login.
                if (response1 != null) {
                    // Only 200 sets the flag; every other code, listed or not, builds a
                    // SystemErrorPopup when a message is present and leaves the flag unset for a
                    // later retry.
                    when (response1.code) {
                        200 -> AppHelper.putBooleanPref(activity, "device_reg_api", true, "")
                        403 -> if (response1.message != null) response1.message?.let { SystemErrorPopup(activity, it, activity) }
                        400 -> if (response1.message != null) response1.message?.let { SystemErrorPopup(activity, it, activity) }
                        401 -> if (response1.message != null) response1.message?.let { SystemErrorPopup(activity, it, activity) }
                        402 -> if (response1.message != null) response1.message?.let { SystemErrorPopup(activity, it, activity) }
                        404 -> if (response1.message != null) response1.message?.let { SystemErrorPopup(activity, it, activity) }
                        406 -> if (response1.message != null) response1.message?.let { SystemErrorPopup(activity, it, activity) }
                        else -> if (response1.message != null) response1.message?.let { SystemErrorPopup(activity, it, activity) }
                    }
                }
            }
        } else if (response.code == 403) {
            // View edits need the main dispatcher because the caller runs this class on IO.
            withContext(Dispatchers.Main) { ClearOtpFieldsCoroutine(activity).run() }
        }
    }
}
