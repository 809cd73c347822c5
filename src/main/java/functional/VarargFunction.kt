/*
 * Fun interface whose single vararg invoke lets lambdas implement it.
 */
package functional

fun interface VarargFunction<R> {
    operator fun invoke(vararg args: Any?): R
}
