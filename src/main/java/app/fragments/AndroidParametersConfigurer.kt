package app.fragments

import com.google.firebase.dynamiclinks.DynamicLink.AndroidParameters.Builder as a_2

/**
 * Stateless function object; invoking it leaves the passed a_2 unchanged.
 */
object AndroidParametersConfigurer : (a_2) -> Unit {
    override fun invoke(it: a_2) {}
}
