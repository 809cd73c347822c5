/*
 * Serializable generic server reply; only code is mutable, and because body and errorType are
 * private, outside code can read only code and errorMessage.
 */
package app.model

import com.google.gson.annotations.SerializedName
import java.io.Serializable

class ServerResponse : Serializable {
    @SerializedName("code")
    var code: Int = 0
    @SerializedName("body")
    private val body: String? = null
    @SerializedName("errorMessage")
    val errorMessage: String? = null
    @SerializedName("errorType")
    private val errorType: String? = null
}
