/*
 * Registers this install by sending the messaging token, the device's Android ID, the platform
 * string resource and the location fields of CurrentLocationInfo. The repository is resolved
 * lazily through InstallServiceLazy. A RegisterNewInstallAPI service is built from the main
 * client, and its request runs with execute() on the current thread, which is why FcmTokenListener
 * launches this on Dispatchers.IO.
 */
package app.ui.callbacks

import android.provider.Settings
import com.rentalio.msvgolive.R
import com.rentalio.msvgolive.framework.cloud.APIServices.RegisterNewInstallAPI
import app.model.CurrentLocationInfo
import app.model.DeviceRequest

class RegisterInstallCoroutine(
    private val activity: BaseActivity,
    private val tokenStored: String,
    private val registration: CurrentLocationInfo
) {
    suspend operator fun invoke() {
        try {
            val cloudRepository = lazy(LazyThreadSafetyMode.SYNCHRONIZED, InstallServiceLazy(activity))

            val request = DeviceRequest().apply {
                deviceToken = tokenStored
                // If reading ANDROID_ID throws, deviceId falls back to an empty string and the
                // request is still sent.
                deviceId = try {
                    val androidId: String = Settings.Secure.getString(
                        activity.contentResolver, Settings.Secure.ANDROID_ID
                    )
                    androidId
                } catch (ex: java.lang.Exception) {
                    ""
                }

                platform = activity.getString(R.string.platform)
                state = registration.stateName
                stateCode = registration.stateCode
                countryCode = registration.countryCode
                city = registration.city
            }

            // If apiHolder or mainClient is null, registerInstall is null and the safe calls below
            // skip the request without throwing.
            val registerInstall = cloudRepository.value.apiHolder?.mainClient?.create(RegisterNewInstallAPI::class.java)

            val response = registerInstall?.registerNewInstall(request)?.execute()
            val apiStatus2 = response?.body()
        } catch (e: java.lang.Exception) { }
    }
}
