/*
 * Joins Transformer and UnaryFunction; both resolve to vararg invoke returning V.
 */
package functional

interface CombinedFunction<T, V> : Transformer<T, V>, UnaryFunction<V>
