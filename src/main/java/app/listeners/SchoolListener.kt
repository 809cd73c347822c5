package app.listeners

/** Asks the host to pause its videos. */
interface SchoolListener {
    fun pauseVideos()
}
