/*
 * Returns false on every touch, so events go on unconsumed.
 */
package app.fragments

import android.view.MotionEvent
import android.view.View

class NoOpTouchListener : View.OnTouchListener {
    override fun onTouch(v: View?, event: MotionEvent?): Boolean = false
}
