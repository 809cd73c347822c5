package app.player

/** Playback events of the video player fragment. */
interface VideoEventCallbacks {
    fun onVideoComplete()
    fun onVideoStart()
    fun onVideoStop()
    fun onPlaybackLimit(position: Long)
}
