package listeners

/** Retry callback of SystemErrorPopup; each screen that shows the popup answers it under its own name. */
interface ProfileListener {
    fun onRetry() = refreshData()
    fun onConnectivityLost() {}
    fun onAutoRetrieveTimeout() {}
    fun onPopupClosed() {}
    fun onBoardsRefreshed() {}
    fun onEmptyCallback() {}
    fun refreshData() {}
}
