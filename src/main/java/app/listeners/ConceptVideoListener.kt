package app.listeners

/** Events of a concept video card. */
interface ConceptVideoListener {
    fun onFocusRequested(assetId: String) {}
    fun onVideoPlay(assetID: String) {}
    fun onVideoEvent() {}
}
