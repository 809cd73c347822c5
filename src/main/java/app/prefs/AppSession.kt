package app.prefs

/**
 * Where the app's API clients point. One setting, the string resource api_base_url, gives the
 * base URL of every client type; the Application installs it before the first client is built.
 */
object AppSession {
    var defaultBaseUrl: String = ""
    val baseUrlType1 get() = defaultBaseUrl
    val baseUrlType2 get() = defaultBaseUrl
    val baseUrlType3 get() = defaultBaseUrl
    val baseUrlType4 get() = defaultBaseUrl
    val baseUrlType5 get() = defaultBaseUrl
    val baseUrlType6 get() = defaultBaseUrl
    val baseUrlType7 get() = defaultBaseUrl
    val baseUrlType8 get() = defaultBaseUrl

    /** The server the web pages (payment, invoice, snap-to-solve, free book) are loaded from. */
    val baseUrl get() = defaultBaseUrl
    /** The math gym web page. */
    val mathGymUrl get() = defaultBaseUrl + "web/math-gym"

    /** The quiz last attempted; a snap question asked from it is sent with its id. */
    var attemptedQuizId: String = ""
    var sessionId: String by this::attemptedQuizId
}
