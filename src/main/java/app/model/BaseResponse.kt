/*
 * Wraps a response with a nullable code, optional BookInfo data and a message.
 */
package app.model

import com.google.gson.annotations.SerializedName
import java.io.Serializable

class BaseResponse : Serializable {
    @SerializedName("code")
    val code: Int? = null

    @SerializedName("data")
    val data: BookInfo? = null

    @SerializedName("message")
    val message: String = ""
}
