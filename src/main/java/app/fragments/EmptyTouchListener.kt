/*
 * Touch listener that returns false, leaving every event unconsumed.
 */
package app.fragments

import android.view.MotionEvent
import android.view.View

class EmptyTouchListener : View.OnTouchListener {
    override fun onTouch(view: View?, motionEvent: MotionEvent?): Boolean {
        return false
    }
}
