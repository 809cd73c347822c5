package callbacks

/** State of the video player view (VideoMediaPlayerView) for the screen that shows it. */
interface PlayerListener {
    fun onMediaPrepared() {}
    fun onPlayerPrepared() {}
    fun onLoadingFinished() {}
    fun applyPlayerSettings() {}
    fun onBackButtonClicked() {}
    fun hideLoadingViews() {}
    fun restorePlayerState() {}
    fun onPlaybackTimeUpdate(currentTime: Long) {}
    fun onCloseRequested(fullScreen: Boolean) {}
    fun onExitRequested() {}
}
