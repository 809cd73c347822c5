/*
 * A touch listener that returns false for every event, so it never consumes touches.
 */
package app.fragments

import android.view.MotionEvent
import android.view.View

class NoOpTouchListener2 : View.OnTouchListener {
    override fun onTouch(v: View?, event: MotionEvent?): Boolean {
        return false
    }
}
