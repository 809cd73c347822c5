/*
 * A dynamic link iOS parameters callback that leaves the builder unchanged.
 */
package app.ui.callbacks

import com.google.firebase.dynamiclinks.DynamicLink

object IosParametersInit : (DynamicLink.IosParameters.Builder) -> Unit {
    override fun invoke(iosParameters: DynamicLink.IosParameters.Builder) {
    }
}
