/*
 * Every method has a default body, so a screen overrides only the player events it needs; the two
 * change events forward to setters.
 */
package callbacks

/** Events of the video player view (VideoMediaPlayerView) for the screen that shows it. */
interface PlayerCallback {
    /**
     * This forwards to setSubtitlePos, so a screen that overrides only setSubtitlePos still
     * receives caption changes; overriding this method skips that forward.
     */
    fun onCcModeChanged(position: Int) = setSubtitlePos(position)
    /**
     * The position and isAuto values pass unchanged to setVideoFrame.
     */
    fun onVideoFrameChanged(position: Int, isAuto: Boolean) = setVideoFrame(position, isAuto)
    fun onPlaybackSpeedChanged(position: Int) {}
    fun onAudioTrackChanged(position: Int, tag: String?) {}
    fun onPlayStateChanged(playWhenReady: Boolean) {}
    fun onPlaybackReady() {}
    fun onFullScreenClicked(fullScreen: Boolean) {}
    fun onBackClicked() {}
    fun onTracksLoaded() {}
    fun setPlaybackSpeed(speed: Int) {}
    fun setSpeedPosition(position: Int) {}
    fun setSubtitlePos(pos: Int) {}
    fun setAudioSelection(group: Int, id: String) {}
    fun setAudioTrack(position: Int, language: String) {}
    fun setVideoFrame(pos: Int, autoFrame: Boolean) {}
    fun onPlayerReady() {}
    fun onFullScreenChanged(isFullscreen: Boolean) {}
    fun openLandscape(fromRotate: Boolean) {}
    fun applyAutoRotation(enable: Boolean) {}
    fun onPlaybackPosition(seconds: Long) {}
}
