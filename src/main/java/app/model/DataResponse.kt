package app.model

import com.google.gson.annotations.SerializedName as b_2

/**
 * Not Serializable; code is private, so callers see only data.
 */
class DataResponse {
    @b_2("code")
    private val code: Int? = null

    @b_2("data")
    val data: Order? = null
}
