/*
 * Claims every touch event as handled, so the attached view's own touch handling never runs.
 */
package com.rentalio.msvgolive.presentation.activities

import android.view.MotionEvent
import android.view.View

class TouchConsumer : View.OnTouchListener {
    override fun onTouch(view: View?, event: MotionEvent?): Boolean {
        return true
    }
}
