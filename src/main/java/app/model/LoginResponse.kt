package app.model

import com.google.gson.annotations.SerializedName as JsonKey
import java.io.Serializable

class LoginResponse : Serializable {

    @JsonKey("code")
    var code: Int = 0

    @JsonKey("is_new")
    var isNew: Int = 0

    /**
     * Null until set, so read it only after checking it.
     */
    @JsonKey("user_payload")
    var userPayload: UserInfo? = null

    @JsonKey("banner")
    var banner: AppBanners? = null

    @JsonKey("message")
    var message: String = ""

    @JsonKey("auth_token")
    var authToken: String = ""

    @JsonKey("refresh_token")
    var refreshToken: String = ""
}
