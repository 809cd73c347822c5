/*
 * Links a PlayerOverlay to the DoubleTapPlayerView inside a VideoMediaPlayerView. Showing the
 * overlay turns the player's controller off and makes the overlay visible, and hiding it does the
 * reverse. onDoubleTap picks a direction from where the tap landed.
 */
package app.videoplayer

import android.view.View
import com.rentalio.msvgolive.R
import com.rentalio.msvgolive.exoplayer3.PlayerOverlay

class OverlayListener(private val view: VideoMediaPlayerView) : PlayerOverlay.Listener {

    override fun onOverlayHidden() {
        (view.findViewById<View>(R.id.player_overlay) as PlayerOverlay).visibility = View.GONE
        (view.findViewById<View>(R.id.videoview) as com.rentalio.msvgolive.exoplayer3.DoubleTapPlayerView?)?.useController = true
    }

    override fun onDoubleTap(player: com.google.android.exoplayer2.Player, tapView: com.rentalio.msvgolive.exoplayer3.DoubleTapPlayerView, x: Float): Boolean? {
        // The playback-state check comes first, so a tap gives null for states 7, 0 or 1 wherever
        // it lands. Otherwise, a tap in the left 35% with a position above 500 ms gives false, a
        // tap in the right 35% before the duration gives true, and any other tap gives null. On a
        // 1000-pixel view, x = 300 gives false and x = 700 gives true.
        return when {
            // player not ready: cancel the pending double tap
            player.playbackState == 7 ||
                    player.playbackState == 0 ||
                    player.playbackState == 1 -> {
                // The pending gesture runnable is removed and the double-tap flag is reset before
                // the controls are told the tap finished.
                val gestureListener = tapView.gestureListener
                gestureListener.handler.removeCallbacks(gestureListener.runnable)
                gestureListener.isDoubleTapping = false
                gestureListener.controls?.onDoubleTapFinished()
                null
            }

            // Double tap left : rewind
            player.currentPosition > 500 && x < tapView.width * 0.35 -> {
                false
            }

            // Double tap right : forward
            player.currentPosition < player.duration && x > tapView.width * 0.65 -> {
                true
            }

            else -> null
        }
    }

    override fun onOverlayShown() {
        (view.findViewById<View>(R.id.videoview) as com.rentalio.msvgolive.exoplayer3.DoubleTapPlayerView?)?.useController = false
        (view.findViewById<View>(R.id.player_overlay) as PlayerOverlay).visibility = View.VISIBLE
    }
}
