package app.model

import com.google.gson.annotations.SerializedName as b_2
import java.io.Serializable

/**
 * code defaults to 0 and message to an empty string.
 */
class ApiStatus2 : Serializable {
    @b_2("code")
    val code: Int = 0

    @b_2("message")
    val message: String = ""
}
