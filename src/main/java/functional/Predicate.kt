/*
 * Declares a KClassifier with a test over any nullable value.
 */
package functional

import kotlin.reflect.KClassifier

interface Predicate<T> : KClassifier {
    fun test(value: Any?): Boolean

    override fun hashCode(): Int
}
