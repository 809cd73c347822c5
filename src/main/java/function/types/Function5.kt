/*
 * Function type marker for five contravariant parameters; it declares no invoke of its own.
 */
package function.types

import kotlin.Function

interface Function5<in P1, in P2, in P3, in P4, in P5, out R> : Function<R>
