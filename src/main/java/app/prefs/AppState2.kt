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
    @JvmField
    var userInfo: UserInfo? = null
    var appBanners: AppBanners? = null
    var appConfig: AppConfigData? = null
    @JvmField
    var isConfigLoaded: Boolean = false
    var gradeValue: String = ""
    var boardName: String = ""
    var boardId: Int = 0

    var sessionToken: String by this::authToken

    /** The country whose config and boards are requested. */
    var countryId: String by this::countryCode

    /** The bearer token, also sent as the `t`/`token` query value of the web pages. */
    var token: String by this::authToken
    var accessToken: String by this::authToken
    var cloudToken: String by this::authToken
    var timestamp: String by this::authToken
    var clientId: String by this::authToken

    /** The token the user-details request is made with. */
    var userId: String by this::refreshToken
    var userKey: String by this::refreshToken
    var loginIdentifier: String by this::refreshToken

    var currentUser: UserInfo? by this::userInfo
    var userPayload: UserInfo? by this::userInfo
    var userProfile: UserInfo? by this::userInfo
    var activeUser: UserInfo? by this::userInfo

    /** The user's snap-to-solve limits. */
    val s2s: UserInfo.SessionLimit? get() = userInfo?.s2s

    var banner: AppBanners? by this::appBanners
    var config: AppConfigData? by this::appConfig

    /** Set once the country config has loaded; screens apply the config's switches only then. */
    var configLoaded: Boolean by this::isConfigLoaded
    var imagesEnabled: Boolean by this::isConfigLoaded
    var showLoginOptions: Boolean by this::isConfigLoaded
    var isOtpLoginEnabled: Boolean by this::isConfigLoaded

    var isNew: Int = 0
    /** 1 for a user who has just registered. */
    var userStatus: Int by this::isNew
    var sessionDetails: Any? = null
    var skipBoardHeaders: Boolean = false
    var displayName: String = ""
}

/** The country code the board list is requested for. */
val appSchoolCode: String get() = AppState2.countryCode

/** The bearer token. */
val appToken: String get() = AppState2.authToken
