/*
 * Wraps an optional Order parsed from the data key.
 */
package app.model

import com.google.gson.annotations.SerializedName

class DataResponse {
    @SerializedName("code")
    private val code: Int? = null

    @SerializedName("data")
    val data: Order? = null
}
