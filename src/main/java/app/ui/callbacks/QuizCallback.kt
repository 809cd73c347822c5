package app.ui.callbacks

/** Buttons of the quiz topic-video dialog. */
interface QuizCallback {
    fun onRaiseDoubt() {}
    fun onVideoRestricted() {}
    fun showPremiumDialog() {}
    fun onPopupClosed() {}
    fun onPopupCancelled() {}
}
