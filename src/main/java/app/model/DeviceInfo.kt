package app.model

import com.google.gson.annotations.SerializedName as b_2
import java.io.Serializable

/**
 * Both fields are nullable even though they start as empty strings, so readers must still handle
 * null.
 */
class DeviceInfo : Serializable {
    @b_2("device_id")
    var deviceId: String? = ""

    @b_2("platform")
    var platform: String? = ""
}
