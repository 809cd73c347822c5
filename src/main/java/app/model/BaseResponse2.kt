/*
 * Minimal response body with a numeric code and a message that defaults to empty.
 */
package app.model

import com.google.gson.annotations.SerializedName
import java.io.Serializable

class BaseResponse2 : Serializable {

    @SerializedName("code")
    var code: Int = 0

    @SerializedName("message")
    var message: String = ""
}
