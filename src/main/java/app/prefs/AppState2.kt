package app.prefs

import app.model.AppBanners
import app.model.AppConfigData
import app.model.UserInfo

/**
 * The signed-in session: tokens, the user and the app config. Several screens read the same
 * value under other names; those names are delegated to the one property that holds it.
 */
object AppState2 {
    var countryCode: String = ""
    var authToken: String = ""
    var refreshToken: String = ""
    var userInfo: UserInfo? = null
    var appBanners: AppBanners? = null
    var appConfig: AppConfigData? = null
    var isConfigLoaded: Boolean = false
    var gradeValue: String = ""
    var boardName: String = ""
    var boardId: Int = 0

    var sessionToken: String by this::authToken
}
