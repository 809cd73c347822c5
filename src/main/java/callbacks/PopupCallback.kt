package callbacks

/** Asks the profile screen to show its pop-up. */
interface PopupCallback {
    fun onPopupRequested()
}
