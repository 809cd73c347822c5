package app.prefs

import app.model.HomeApiResponse

/** The cached home response; the home screen clears it to force a reload. */
object PrefsHolder {
    var cachedHomeData: HomeApiResponse? by AppFlags::home
    var lastAction: HomeApiResponse? by AppFlags::home
}
