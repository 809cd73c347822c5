/*
 * Ends the embedded YouTube player screen through its back handling when fullscreen is left.
 */
package app.ui.callbacks

import com.rentalio.msvgolive.presentation.activities.EmbedYouTubePlayer

class FullscreenCallback(val player: EmbedYouTubePlayer) : com.google.android.youtube.player.YouTubePlayer.OnFullscreenListener { public override fun onFullscreen(isFullscreen: Boolean) {
        if (!isFullscreen)
          player.onBackPressed()
         }
}
