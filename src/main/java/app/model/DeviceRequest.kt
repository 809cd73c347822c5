/*
 * Request body carrying a device token together with the device id, platform and location: state,
 * state code, country code and city. Only deviceId and platform accept null; the rest start empty.
 */
package app.model

import com.google.gson.annotations.SerializedName
import java.io.Serializable

class DeviceRequest : Serializable {
    @SerializedName("device_token")
    var deviceToken: String = ""

    @SerializedName("device_id")
    var deviceId: String? = ""

    @SerializedName("platform")
    var platform: String? = ""

    @SerializedName("state")
    var state: String = ""

    @SerializedName("state_code")
    var stateCode: String = ""

    @SerializedName("country_code")
    var countryCode: String = ""

    @SerializedName("city")
    var city: String = ""
}
