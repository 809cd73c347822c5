/*
 * Holds a status code and an optional message parsed from JSON.
 */
package app.model

import com.google.gson.annotations.SerializedName

class ApiStatus {
    @SerializedName("code")
    val code: Int = 0

    @SerializedName("message")
    val message: String? = null
}
