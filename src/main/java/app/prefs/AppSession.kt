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
}
