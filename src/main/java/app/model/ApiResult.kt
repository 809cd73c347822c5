package app.model

import com.google.gson.annotations.SerializedName as b_2
import java.io.Serializable

/**
 * response defaults to null and responseCode to 0.
 */
class ApiResult(
    @b_2("response")
    val response: UserData? = null,
    @b_2("responseCode")
    val responseCode: Int = 0
): Serializable
