package app.listeners

/** The rapid-revise player was closed. */
interface PlaybackStateListener {
    fun onClose() {}
}
