// Stand-in for the seek overlay of the double-tap player view library (not served by any registry):
// on a double tap it asks its listener which way to seek and moves the player by the seek step.
package com.rentalio.msvgolive.exoplayer3

import android.content.Context
import android.util.AttributeSet
import android.widget.FrameLayout
import com.google.android.exoplayer2.Player

class PlayerOverlay @JvmOverloads constructor(context: Context, attrs: AttributeSet? = null) :
    FrameLayout(context, attrs) {

    interface Listener {
        fun onOverlayHidden()
        fun onOverlayShown()
        /** true seeks forward, false backward, null leaves the player as it is. */
        fun onDoubleTap(player: Player, view: DoubleTapPlayerView, x: Float): Boolean?
    }

    var overlayListener: Listener? = null
    var player: Player? = null
    private var seekMillis = 10_000L

    fun setSeekSeconds(seconds: Int) {
        seekMillis = seconds * 1000L
    }

    fun onDoubleTapProgress(view: DoubleTapPlayerView, x: Float) {
        val player = player ?: return
        val forward = overlayListener?.onDoubleTap(player, view, x) ?: return
        overlayListener?.onOverlayShown()
        val target = player.currentPosition + if (forward) seekMillis else -seekMillis
        player.seekTo(target.coerceIn(0L, maxOf(player.duration, 0L)))
    }

    fun onDoubleTapFinished() {
        overlayListener?.onOverlayHidden()
    }
}
