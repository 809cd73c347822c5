package app.model

import com.google.gson.annotations.SerializedName as b_2

/**
 * Not Serializable; message may be null while code defaults to 0.
 */
class ApiStatus {
    @b_2("code")
    val code: Int = 0

    @b_2("message")
    val message: String? = null
}
