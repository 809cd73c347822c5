/*
 * Callback that leaves the Android link parameters builder untouched; ShareLinkBuilder hands it to
 * CoreUtils.configureBundle.
 */
package app.fragment.actions

import com.google.firebase.dynamiclinks.DynamicLink

object AndroidParams : (DynamicLink.AndroidParameters.Builder) -> Unit {

    override fun invoke(androidParameters: DynamicLink.AndroidParameters.Builder) {
        // No Android-specific parameters are set.
    }
}
