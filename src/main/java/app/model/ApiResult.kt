/*
 * Wraps a UserData payload and an integer response code from JSON; missing keys leave null and 0.
 */
package app.model

import com.google.gson.annotations.SerializedName
import java.io.Serializable

class ApiResult(
    @SerializedName("response")
    val response: UserData? = null,
    @SerializedName("responseCode")
    val responseCode: Int = 0
): Serializable
