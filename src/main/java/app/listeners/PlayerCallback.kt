package app.listeners

import android.os.Bundle

/** Player events between video rows, the player view and their host. */
interface PlayerCallback {
    fun pauseOtherVideos(check: Boolean) {}
    fun pauseOtherPlayers(fromUserClick: Boolean) {}
    fun pauseFragments(editState: Boolean) {}
    fun pauseAllVideos(paramBoolean: Boolean) {}
    fun stopPlayback() {}
    fun onPlayerReady(seekPosition: Long, position: Int) {}
    fun onCcModeChanged(position: Int) {}
    fun onVideoFrameChanged(position: Int, isAuto: Boolean) {}
    fun onPlaybackSpeedChanged(position: Int) {}
    fun onAudioTrackChanged(position: Int, tag: String?) {}
    fun onPlayStateChanged(playWhenReady: Boolean) {}
    fun onPlaybackReady() {}
    fun onFullScreenClicked(fullScreen: Boolean) {}
    fun onBackClicked() {}
    fun onTracksLoaded() {}
    fun setPlaybackSpeed(speed: Int) {}
    fun setSubtitlePos(pos: Int) {}
    fun setAudioSelection(group: Int, id: String) {}
    fun setVideoFrame(pos: Int, autoFrame: Boolean) {}
    fun onPlayerReady() {}
    fun onFullScreenChanged(isFullscreen: Boolean) {}
}
