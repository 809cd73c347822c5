package app.prefs

import app.model.UserInfo

/** The signed-in user, as the chat list reads it. */
object MSVGoEx {
    var userInfo: UserInfo? by AppState2::userInfo
}
