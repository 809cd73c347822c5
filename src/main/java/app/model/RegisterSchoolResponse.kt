package app.model

import com.google.gson.annotations.SerializedName as b_2

/**
 * Only code has a default; message and school_id must always be supplied.
 */
data class RegisterSchoolResponse(
    @b_2("code")
    val code: Int = 0,
    @b_2("message")
    val message: String,
    @b_2("school_id")
    val school_id: String,
)
