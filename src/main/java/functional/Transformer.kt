/*
 * Transformer is vararg-invokable and an l_2; toStep yields a matching Step.
 */
package functional

import kotlin.Function

import function.types.Function1 as l_2

interface Transformer<T, V> : UnaryFunction<V>, l_2<T, V> {
    fun toStep(): Step<T, V>

    interface Step<T, V> : VarargFunction<V>, Function<V>, l_2<T, V>
}
