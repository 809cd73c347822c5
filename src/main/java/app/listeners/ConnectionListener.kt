package app.listeners

/** Connectivity callback of the help-desk dialog. */
interface ConnectionListener {
    fun showNoInternet() {}
    fun onPopupRequested() {}
}
