package app.model

import json.JsonKey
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
