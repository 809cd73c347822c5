/*
 * Generic response holding a nullable code and message, both null when the keys are absent.
 */
package app.model

import com.google.gson.annotations.SerializedName

class StatusResponse2 {
    @SerializedName("code")
    var code: Int? = null

    @SerializedName("message")
    var message: String? = null
}
