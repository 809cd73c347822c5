/*
 * Holds one shared empty array of continuations for reuse.
 */
package app.util2

import kotlin.coroutines.Continuation

object EmptyItems {
    val empty: Array<Continuation<*>> = emptyArray()
}
