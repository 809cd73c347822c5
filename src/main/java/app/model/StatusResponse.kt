package app.model

import com.google.gson.annotations.SerializedName as JsonKey

class StatusResponse {

    @JsonKey("code")
    var code: Int = 0

    /**
     * Nullable, so a missing message stays distinct from an empty one.
     */
    @JsonKey("message")
    var message: String? = null
}
