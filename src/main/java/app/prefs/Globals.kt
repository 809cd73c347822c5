package app.prefs

import types.ContentType

/** Home and chapter screen state. */
object Globals {
    var currentScreen: ContentType? by AppFlags::contentType
    var appShareLink: String by AppFlags::appShareLink
    var pendingSolveDoubts: Boolean = false
    var openTopicPage: Boolean = false
    var fromDeepLink: Boolean = false
    var fromNotification: Boolean = false
    var fromTopicPage: Boolean = false
    var laterTabSelected: Boolean = false
    /** The chapter tab a link opens on. */
    var deepLinkScreen: String by AppFlags::deepLinkPage
    /** The textbook page to open. */
    var questionPosition: String by AppFlags::qaPageNo
    var selectedTopicId: String by AppState::topicId
}
