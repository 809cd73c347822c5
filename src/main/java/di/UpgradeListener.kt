package di

/** The upgrade button of the premium box was tapped. */
interface UpgradeListener {
    fun onUpgrade()
}
