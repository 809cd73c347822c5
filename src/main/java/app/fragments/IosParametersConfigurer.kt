package app.fragments

import dd.c_2

/**
 * Stateless function object; invoking it does nothing with the passed c_2.
 */
object IosParametersConfigurer : (c_2) -> Unit {
    override fun invoke(it: c_2) {
    }
}
