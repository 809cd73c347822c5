package app.listeners

/** A recent search was picked. */
interface RecentSearchListener {
    fun onRecentSearchClick(position: Int, recentSearch: String) {}
    fun onRecentSearchSelected(position: Int, recentSearch: String) {}
}
