/*
 * Error body with a numeric code and a message that may stay null.
 */
package app.model

import com.google.gson.annotations.SerializedName

class ErrorResponse {

    @SerializedName("code")
    var code: Int = 0

    @SerializedName("message")
    var message: String? = null

}
