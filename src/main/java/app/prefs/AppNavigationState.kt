package app.prefs

import app.model.HomeApiResponse

/** The cached home response; cleared when the profile changes the language. */
object AppNavigationState {
    var pendingData: HomeApiResponse? by AppFlags::home
}
