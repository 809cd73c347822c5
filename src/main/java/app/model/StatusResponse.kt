/*
 * Generic status body with an integer code and a nullable message.
 */
package app.model

import com.google.gson.annotations.SerializedName

class StatusResponse {

    @SerializedName("code")
    var code: Int = 0

    @SerializedName("message")
    var message: String? = null
}
