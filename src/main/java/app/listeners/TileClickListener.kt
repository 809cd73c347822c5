package app.listeners

/** A quick-access tile was tapped; the argument names the tile. */
interface TileClickListener {
    fun onTileClick(tile: String) = onQuickAccessClick(tile)
    fun onQuickAccessClick(item: String) {}
}
