package app.fragments

import com.google.firebase.dynamiclinks.DynamicLink.IosParameters.Builder as c_2

/**
 * Stateless function object; invoking it does nothing with the passed c_2.
 */
object IosParametersConfigurer : (c_2) -> Unit {
    override fun invoke(it: c_2) {
    }
}
