/*
 * Behaves like the close listener: each touch event calls onClose and is consumed.
 */
package app.videoplayer

import android.view.MotionEvent
import android.view.View

internal class OnTouchSkipListener(private val fragment: ConceptVideoView) :
    View.OnTouchListener {
    override fun onTouch(v: View, event: MotionEvent): Boolean {
        fragment._listener.onClose()
        return true
    }
}
