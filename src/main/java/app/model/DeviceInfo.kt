/*
 * Device id and platform pair for JSON; both are nullable but start as empty strings.
 */
package app.model

import com.google.gson.annotations.SerializedName
import java.io.Serializable

class DeviceInfo : Serializable {
    @SerializedName("device_id")
    var deviceId: String? = ""

    @SerializedName("platform")
    var platform: String? = ""
}
