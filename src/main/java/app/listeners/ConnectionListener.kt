package app.listeners

/** Connectivity callback of the help-desk dialog. */
interface ConnectionListener {
    /** The dialog's offline notice; the profile screen shows it through its popup. */
    fun showNoInternet() = onPopupRequested()
    fun onPopupRequested() {}
}
