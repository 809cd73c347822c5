package app.player

/** Playback events of a video player fragment for its host (a row, a card or a screen). */
interface VideoEventListener {
    fun onVideoComplete(fromUser: Boolean) {}
    fun onVideoStarted() {}
    fun onVideoPaused() {}
    fun onVideoResumed() {}
    fun onVideoCompleted() {}
    fun onVideoClosed() {}
    fun onVideoUrlChanged(url: String) {}
    fun onTopVideoVisibilityChanged(isVisible: Boolean) {}
    fun pauseOtherVideos(check: Boolean) {}
    fun pauseOtherPlayers(fromUserClick: Boolean) {}
    fun pauseFragments(editState: Boolean) {}
    fun pauseAllVideos(paramBoolean: Boolean) {}
    fun stopPlayback() {}
    fun onPlayerReady(seekPosition: Long, position: Int) {}
}
