package app.listeners

/** A recent search was picked. */
interface RecentSearchListener {
    fun onRecentSearchSelected(position: Int, recentSearch: String)
}
