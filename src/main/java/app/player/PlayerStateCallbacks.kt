package app.player

/** State of the video player fragment. */
interface PlayerStateCallbacks {
    fun onLoadingFinished()
    fun onPlayerPrepared()
    fun applyPlayerSettings()
    fun onBackButtonClicked()
}
