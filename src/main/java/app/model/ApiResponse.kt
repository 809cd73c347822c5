package app.model

import com.google.gson.annotations.SerializedName as b_2

/**
 * Unlike the other models, this class does not implement Serializable. code and data read as null
 * when absent.
 */
class ApiResponse {
    @b_2("code")
    val code: Int? = null

    @b_2("data")
    val data: ItemList2? = null

    @b_2("message")
    val message:String=""

}
