package app.fragments

import com.google.firebase.dynamiclinks.DynamicLink

/**
 * Stateless function object; invoking it does nothing with the passed DynamicLink.IosParameters.Builder.
 */
object IosParametersConfigurer : (DynamicLink.IosParameters.Builder) -> Unit {
    override fun invoke(it: DynamicLink.IosParameters.Builder) {
    }
}
