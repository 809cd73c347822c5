/*
 * Login reply holding a code and message, the user's profile and banners, an is_new flag, and the
 * auth and refresh tokens. The token strings stay empty when absent.
 */
package app.model

import com.google.gson.annotations.SerializedName
import java.io.Serializable

class LoginResponse : Serializable {

    @SerializedName("code")
    var code: Int = 0

    @SerializedName("is_new")
    var isNew: Int = 0

    @SerializedName("user_payload")
    var userPayload: UserInfo? = null

    @SerializedName("banner")
    var banner: AppBanners? = null

    @SerializedName("message")
    var message: String = ""

    @SerializedName("auth_token")
    var authToken: String = ""

    @SerializedName("refresh_token")
    var refreshToken: String = ""
}
