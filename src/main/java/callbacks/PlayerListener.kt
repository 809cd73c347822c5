package callbacks

/** The player view prepared its media. */
interface PlayerListener {
    fun onMediaPrepared()
}
