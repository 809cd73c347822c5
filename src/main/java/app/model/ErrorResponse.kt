package app.model

import com.google.gson.annotations.SerializedName as JsonKey

class ErrorResponse {

    @JsonKey("code")
    var code: Int = 0

    /**
     * Nullable here, unlike the non-null message in BaseResponse2.
     */
    @JsonKey("message")
    var message: String? = null

}
