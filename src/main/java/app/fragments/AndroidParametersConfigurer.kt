package app.fragments

import com.google.firebase.dynamiclinks.DynamicLink

/**
 * Stateless function object; invoking it leaves the passed DynamicLink.AndroidParameters.Builder unchanged.
 */
object AndroidParametersConfigurer : (DynamicLink.AndroidParameters.Builder) -> Unit {
    override fun invoke(it: DynamicLink.AndroidParameters.Builder) {}
}
