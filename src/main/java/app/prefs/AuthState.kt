package app.prefs

/** The bearer token, as the learning-record sender reads it. */
object AuthState {
    var accessToken: String by AppState2::authToken
}
