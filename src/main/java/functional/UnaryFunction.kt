/*
 * Marker over VarargFunction; adds no members, only narrows the type.
 */
package functional

interface UnaryFunction<V> : VarargFunction<V>
