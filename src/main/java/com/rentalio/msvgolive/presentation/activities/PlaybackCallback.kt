package com.rentalio.msvgolive.presentation.activities

import android.view.View

import com.google.android.youtube.player.YouTubePlayer

/**
 * Only onVideoEnded() has an effect. Errors and all other state changes are ignored.
 */
class PlaybackCallback(
    private val activity: EmbedYouTubePlayer
) : YouTubePlayer.PlayerStateChangeListener {
    override fun onLoading() {}
    override fun onError(reason: YouTubePlayer.ErrorReason) {}
    override fun onAdStarted() {}

    // Hides the live and comment panels and leaves live mode
    override fun onVideoEnded() {
        activity.apply {
            hideLivePanel()
            _view.headerBinding.commentPanel.visibility = View.GONE
            // With isLive cleared, the next onStart takes the non-live branch.
            isLive = false
        }
    }

    override fun onLoaded(loadedVideoId: String?) {}
    override fun onVideoStarted() {}
}
