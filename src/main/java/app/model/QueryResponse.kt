/*
 * Response to a submitted query: code, message, the user_query_id and a path, all nullable.
 */
package app.model

import com.google.gson.annotations.SerializedName

class QueryResponse {

    @SerializedName("code")
    var code: Int? = null

    @SerializedName("message")
    var message: String? = null

    @SerializedName("user_query_id")
    var userQueryId: Int? = null

    @SerializedName("path")
    var path: String? = null
}
