package app.collections

import kotlin.Function as a_2

/**
 * A function that reports how many parameters it takes.
 *
 * @param R return type of the function.
 */
interface ArityFunction<R> : a_2<R> {
    /**
     * How many parameters this function takes, as an Int.
     */
    val arity: Int
}
