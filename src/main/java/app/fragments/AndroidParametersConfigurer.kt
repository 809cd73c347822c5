package app.fragments

import dd.a_2

/**
 * Stateless function object; invoking it leaves the passed a_2 unchanged.
 */
object AndroidParametersConfigurer : (a_2) -> Unit {
    override fun invoke(it: a_2) {}
}
