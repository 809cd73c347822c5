package app.listeners

/** Buttons of the premium bottom sheet. */
interface ProfileRequest {
    fun onPrimaryActionClick()
    fun onSecondaryActionClick()
}
