package app.prefs

/** Values the login analytics events carry. */
object AnalyticsConstants {
    /** The page a login starts from. */
    var currentPage: String = ""
    var page: String by this::currentPage
    /** How the user logs in: "MobileOTP", "Google" or "Facebook". */
    var loginType: String = ""
}
