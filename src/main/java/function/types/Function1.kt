/*
 * Function type taking one contravariant parameter and returning a covariant result through
 * invoke.
 */
package function.types

import kotlin.Function

interface Function1<in P1, out R> : Function<R> {
    operator fun invoke(p1: P1): R
}
