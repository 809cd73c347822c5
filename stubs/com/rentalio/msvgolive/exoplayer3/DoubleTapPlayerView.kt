// Stand-in for the double-tap-to-seek player view library (not served by any registry) that the app used
// under this name: ExoPlayer's PlayerView that reports double taps to its overlay.
package com.rentalio.msvgolive.exoplayer3

import android.content.Context
import android.os.Handler
import android.os.Looper
import android.util.AttributeSet
import android.view.GestureDetector
import android.view.MotionEvent
import android.view.ViewGroup
import androidx.core.view.children
import com.google.android.exoplayer2.ui.PlayerView

class DoubleTapPlayerView @JvmOverloads constructor(context: Context, attrs: AttributeSet? = null) :
    PlayerView(context, attrs) {

    /** The double-tap state: a tap within the delay after a double tap seeks again. */
    inner class GestureListener : GestureDetector.SimpleOnGestureListener() {
        val handler = Handler(Looper.getMainLooper())
        val runnable = Runnable {
            isDoubleTapping = false
            controls?.onDoubleTapFinished()
        }
        var isDoubleTapping = false
        var controls: PlayerOverlay? = null
        var delay = 650L

        override fun onDoubleTap(e: MotionEvent): Boolean {
            isDoubleTapping = true
            // The overlay is the view's sibling in the player layout.
            if (controls == null) controls = (parent as? ViewGroup)?.children?.firstOrNull { it is PlayerOverlay } as PlayerOverlay?
            controls?.onDoubleTapProgress(this@DoubleTapPlayerView, e.x)
            handler.removeCallbacks(runnable)
            handler.postDelayed(runnable, delay)
            return true
        }

        override fun onSingleTapConfirmed(e: MotionEvent): Boolean {
            if (!isDoubleTapping) performClick()
            return true
        }
    }

    val gestureListener = GestureListener()
    private val detector = GestureDetector(context, gestureListener)

    fun setDoubleTapDelay(delay: Long) {
        gestureListener.delay = delay
    }

    override fun onTouchEvent(event: MotionEvent): Boolean {
        detector.onTouchEvent(event)
        return true
    }
}
