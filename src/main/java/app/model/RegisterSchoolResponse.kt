/*
 * School registration reply from JSON: a status code, a message and a school id.
 */
package app.model

import com.google.gson.annotations.SerializedName

data class RegisterSchoolResponse(
    @SerializedName("code")
    val code: Int = 0,
    @SerializedName("message")
    val message: String,
    @SerializedName("school_id")
    val school_id: String,
)
