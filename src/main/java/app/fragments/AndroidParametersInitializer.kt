/*
 * Supplies a function for a Firebase Dynamic Link's Android parameters builder that sets nothing,
 * so the builder keeps its defaults.
 */
package app.fragments

import com.google.firebase.dynamiclinks.DynamicLink

object AndroidParametersInitializer : (DynamicLink.AndroidParameters.Builder) -> Unit {
    override fun invoke(androidParameters: DynamicLink.AndroidParameters.Builder) {
        // Sets no parameters
    }

}
