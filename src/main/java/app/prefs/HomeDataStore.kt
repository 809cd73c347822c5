package app.prefs

import app.model.HomeApiResponse

/** The cached home response, whose books the snap-to-solve screen offers. */
object HomeDataStore {
    var bookData: HomeApiResponse? by AppFlags::home
}
