/*
 * Leaves the iOS parameters builder untouched; ShareLinkBuilder passes it to
 * CoreUtils.configureParams.
 */
package app.fragment.actions

import com.google.firebase.dynamiclinks.DynamicLink

object IosParams : (DynamicLink.IosParameters.Builder) -> Unit {

    override fun invoke(iosParameters: DynamicLink.IosParameters.Builder) {
        // No iOS-specific parameters are set.
    }
}
