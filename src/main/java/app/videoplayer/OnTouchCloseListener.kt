/*
 * Calls the listener's onClose for every touch event, of any action, and consumes it by returning
 * true.
 */
package app.videoplayer

import android.view.MotionEvent
import android.view.View

internal class OnTouchCloseListener(
    private val fragment: ConceptVideoView
) : View.OnTouchListener {

    override fun onTouch(
        v: View,
        event: MotionEvent
    ): Boolean {
        this.fragment._listener.onClose()
        return true
    }
}
