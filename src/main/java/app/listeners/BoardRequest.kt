/*
 * Declares the premium pop-up's button callbacks along with login, playback and limit events;
 * every member defaults to doing nothing, so an implementer overrides only the ones it handles.
 */
package app.listeners

/** Buttons of the premium pop-up (PremiumPopupDialog). */
interface BoardRequest {
    fun onDismissClick() {}
    fun onUpgradeClick() {}
    fun onDialogDismissed() {}
    fun onPremiumPopupReset() {}
    fun onPremiumPopupDismissed() {}
    fun onPremiumRefresh() {}
    fun onPremiumPopupCancelled() {}
    fun onPremiumUpgradeClicked() {}
    fun resetPremiumFlagOnResume() {}
    fun onPremiumDialogDismissed() {}
    fun resetPremiumPopupFlag() {}
    fun onPremiumClick() {}
    fun onLoginRequired() {}
    fun onVideoComplete() {}
    fun onVideoStart() {}
    fun onVideoStop() {}
    /**
     * Takes the position as a Long; the default body ignores it.
     */
    fun onPlaybackLimit(position: Long) {}
}
