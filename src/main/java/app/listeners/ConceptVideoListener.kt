package app.listeners

import b6.d_2

/**
 * Events of a concept video card. The card asks for focus mode (onFocusRequested) and closes it
 * (onClose); the page implements them as onVideoPlay and onVideoEvent.
 */
interface ConceptVideoListener {
    fun onFocusRequested(assetId: String) = onVideoPlay(assetId)
    fun onVideoPlay(assetID: String) {}
    fun onVideoEvent() {}
    fun onClose() = onVideoEvent()
    fun onBubbleStep(showCase: d_2) {}
}
