package function.types

import kotlin.Function as a_2

/**
 * in P1 makes a Function1<Any, R> usable as Function1<String, R>.
 */
interface Function1<in P1, out R> : a_2<R> {
    operator fun invoke(p1: P1): R
}
