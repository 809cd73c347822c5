package app.collections

import kotlin.Function

/**
 * A function that reports how many parameters it takes.
 *
 * @param R return type of the function.
 */
interface ArityFunction<R> : Function<R> {
    /**
     * How many parameters this function takes, as an Int.
     */
    val arity: Int
}
