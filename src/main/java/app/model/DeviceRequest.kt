package app.model

import com.google.gson.annotations.SerializedName as b_2
import java.io.Serializable

/**
 * Carries the token and location fields besides the device fields; deviceId and platform are
 * nullable.
 */
class DeviceRequest : Serializable {
    @b_2("device_token")
    var deviceToken: String = ""

    @b_2("device_id")
    var deviceId: String? = ""

    @b_2("platform")
    var platform: String? = ""

    @b_2("state")
    var state: String = ""

    @b_2("state_code")
    var stateCode: String = ""

    @b_2("country_code")
    var countryCode: String = ""

    @b_2("city")
    var city: String = ""
}
