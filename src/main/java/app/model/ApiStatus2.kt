/*
 * Carries a numeric status code and a message from JSON, defaulting to 0 and an empty string.
 */
package app.model

import com.google.gson.annotations.SerializedName
import java.io.Serializable

class ApiStatus2 : Serializable {
    @SerializedName("code")
    val code: Int = 0

    @SerializedName("message")
    val message: String = ""
}
