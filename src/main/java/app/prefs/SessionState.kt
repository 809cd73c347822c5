package app.prefs

/** The session object kept for the signed-in user; logout clears it. */
object SessionState {
    var session: Any? = null
}
