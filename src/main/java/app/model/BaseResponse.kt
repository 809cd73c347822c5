package app.model

import com.google.gson.annotations.SerializedName as b_2
import java.io.Serializable

/**
 * code is Int? here, so callers must handle null.
 */
class BaseResponse : Serializable {
    @b_2("code")
    val code: Int? = null

    @b_2("data")
    val data: BookInfo? = null

    @b_2("message")
    val message: String = ""
}
