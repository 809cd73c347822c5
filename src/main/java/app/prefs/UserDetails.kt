package app.prefs

/** The signed-in user's token, as the web-page screens read it. */
object UserDetails {
    var _authToken: String by AppState2::authToken
}
