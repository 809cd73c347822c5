package app.cropping

import android.annotation.SuppressLint
import android.view.MotionEvent
import android.view.View

/**
 * Lets the user drag the bottom edge of the crop box over the camera preview, up to maxHeight.
 * The listener hears when a drag starts moving and when it is released; a touch without a drag
 * stays a click on the box.
 */
class CropGestureHandler(private val cropView: View, private val maxHeight: Int, private val listener: Listener) {

    interface Listener {
        fun onCropDragged()
        fun onCropReleased()
    }

    private var dragging = false

    init {
        attach()
    }

    @SuppressLint("ClickableViewAccessibility")
    private fun attach() {
        cropView.setOnTouchListener { view, event ->
            when (event.actionMasked) {
                MotionEvent.ACTION_DOWN -> dragging = false
                MotionEvent.ACTION_MOVE -> {
                    val newHeight = (event.y).toInt().coerceIn(view.minimumHeight.coerceAtLeast(1), maxHeight)
                    if (!dragging) {
                        dragging = true
                        listener.onCropDragged()
                    }
                    view.layoutParams = view.layoutParams.apply { height = newHeight }
                }
                MotionEvent.ACTION_UP -> {
                    if (dragging) listener.onCropReleased() else view.performClick()
                    dragging = false
                }
            }
            true
        }
    }
}
