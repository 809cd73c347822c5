package app.model

import com.google.gson.annotations.SerializedName as JsonKey

class PathResponse {

    @JsonKey("code")
    var code: Int? = null

    /**
     * The key is spelled "meessage"; the property name does not set it.
     */
    @JsonKey("meessage")
    var message: String? = null

    @JsonKey("path")
    var path: String? = null

    @JsonKey("id")
    var id: Int? = null
}
