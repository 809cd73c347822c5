package app.model

import com.google.gson.annotations.SerializedName as JsonKey

class QueryResponse {

    /**
     * All fields are nullable and start null, so check them before use.
     */
    @JsonKey("code")
    var code: Int? = null

    @JsonKey("message")
    var message: String? = null

    @JsonKey("user_query_id")
    var userQueryId: Int? = null

    @JsonKey("path")
    var path: String? = null
}
