package function.types

import kotlin.Function as a_2

/**
 * Six contravariant parameter types and a covariant result type.
 */
interface Function6<in P1, in P2, in P3, in P4, in P5, in P6, out R> : a_2<R>
