package app.ui.callbacks

/** Reports the measured height of a pop-up. */
interface PopupSizeCallback {
    fun onHeightMeasured(height: Int)
}
