package functional

import kotlin.reflect.KClassifier as Classifier

/**
 * test takes Any? rather than T, so T is never enforced.
 */
interface Predicate<T> : Classifier {
    fun test(value: Any?): Boolean

    override fun hashCode(): Int
}
