/*
 * Holds one decoded response: a nullable status code, an ItemList2 payload and message text.
 */
package app.model

import com.google.gson.annotations.SerializedName

class ApiResponse {
    @SerializedName("code")
    val code: Int? = null

    @SerializedName("data")
    val data: ItemList2? = null

    @SerializedName("message")
    val message:String=""

}
