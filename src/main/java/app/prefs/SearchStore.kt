package app.prefs

import app.model.SearchResponse

/** The last search response; the search result tabs read their lists from it. */
object SearchStore {
    var searchResponse: SearchResponse? = null
    var response: SearchResponse? by this::searchResponse
}
