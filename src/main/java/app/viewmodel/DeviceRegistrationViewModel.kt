/*
 * Registers this device with the cloud once per install. It sends the Android id and platform, and
 * records a 200 response in a boolean preference so later calls skip the request. Any other
 * response code shows its message as a toast.
 */
package app.viewmodel

import android.app.Application
import android.content.Context
import android.widget.Toast
import androidx.lifecycle.AndroidViewModel
import androidx.lifecycle.MutableLiveData
import app.cloud.CloudRepository
import app.model.DeviceInfo
import app.prefs.AppHelper

class DeviceRegistrationViewModel(application: Application) : AndroidViewModel(application) {

    /**
     * loginResponse returns this same instance, so observers of either name see the same values.
     */
    var message = MutableLiveData<String>()
    // The login dialog observes the messages under this name.
    val loginResponse: MutableLiveData<String> get() = message
    val context: Context = getApplication<Application>().applicationContext

    fun registerDevice(repository: CloudRepository, authToken: String) {
        // The flag is set only after a 200 response. A null or failed response leaves it false, so
        // the next call tries again.
        if (!AppHelper.getBooleanPref(context, "device_reg_api", false, "")) {
            val data = DeviceInfo()
            data.deviceId = AppHelper.getAndroidId(context)
            data.platform = "android"

            val response = repository.registerDevice(data, authToken)
            response?.let {
                if (it.code == 200) {
                    AppHelper.putBooleanPref(context, "device_reg_api", true, "")
                } else
                    Toast.makeText(context, it.message, Toast.LENGTH_SHORT).show()
            }
        }
    }

}
