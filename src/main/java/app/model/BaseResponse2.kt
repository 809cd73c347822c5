package app.model

import com.google.gson.annotations.SerializedName as JsonKey
import java.io.Serializable

class BaseResponse2 : Serializable {

    @JsonKey("code")
    var code: Int = 0

    /**
     * Non-null with an empty default, unlike StatusResponse.message.
     */
    @JsonKey("message")
    var message: String = ""
}
