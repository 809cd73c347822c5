package app.ui.callbacks

import com.google.firebase.dynamiclinks.DynamicLink

/**
 * Singleton that leaves the builder unchanged; used as the iOS parameters block.
 */
object DynamicLinkIosConfig : (DynamicLink.IosParameters.Builder) -> Unit {
    override fun invoke(builder: DynamicLink.IosParameters.Builder) {
        // No configuration needed for iOS by default
    }
}
