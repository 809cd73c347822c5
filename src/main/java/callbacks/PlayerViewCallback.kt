package callbacks

/** Events of the landscape player screen. */
interface PlayerViewCallback {
    fun hideLoadingViews()
    fun restorePlayerState()
    fun onPlaybackTimeUpdate(currentTime: Long)
    fun onCloseRequested(fullScreen: Boolean)
    fun onExitRequested()
}
