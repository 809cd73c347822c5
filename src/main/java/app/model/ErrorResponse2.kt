/*
 * Serializable error payload; message is private, so outside code reads only the nullable code.
 */
package app.model

import com.google.gson.annotations.SerializedName
import java.io.Serializable

class ErrorResponse2: Serializable {
    @SerializedName("message")
    private val message: String? = null
    @SerializedName("code")
    val code: Int? = null
}
