package app.player

/** Playback events of a video player fragment for its host. */
interface VideoEventListener {
    fun onVideoComplete(fromUser: Boolean) {}
    fun onVideoStarted() {}
    fun onVideoPaused() {}
    fun onVideoCompleted() {}
    fun onVideoClosed() {}
    fun onTopVideoVisibilityChanged(isVisible: Boolean) {}
}
