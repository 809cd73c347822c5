/*
 * Passed to a Dynamic Link's iOS parameters builder; it leaves every iOS parameter at its default.
 */
package app.fragments

import com.google.firebase.dynamiclinks.DynamicLink

object IosParametersInitializer : (DynamicLink.IosParameters.Builder) -> Unit {
    override fun invoke(iosParameters: DynamicLink.IosParameters.Builder) {
        // Sets no parameters
    }
}
