package app.ui.callbacks

import com.google.firebase.dynamiclinks.DynamicLink.IosParameters.Builder as c_2

/**
 * Singleton that leaves the builder unchanged; used as the iOS parameters block.
 */
object DynamicLinkIosConfig : (c_2) -> Unit {
    override fun invoke(builder: c_2) {
        // No configuration needed for iOS by default
    }
}
