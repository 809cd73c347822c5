/*
 * Function type taking two contravariant parameters and returning a covariant result through
 * invoke.
 */
package function.types

import kotlin.Function

interface Function2<in P1, in P2, out R> : Function<R> {
    operator fun invoke(p1: P1, p2: P2): R
}
