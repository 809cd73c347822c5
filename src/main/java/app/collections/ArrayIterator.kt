/*
 * Iterates an array in order as a read-only iterator; index is the position of the next element to
 * return.
 */
package app.collections

import java.util.NoSuchElementException
import kotlin.jvm.internal.markers.KMappedMarker

internal class ArrayIterator<T>(@JvmField val array: Array<T>) : Iterator<T>, KMappedMarker {
    @JvmField
    var index = 0
    override fun hasNext(): Boolean = index < array.size
    override fun next(): T {
        try {
            return array[index++]
        } catch (e: ArrayIndexOutOfBoundsException) {
            // index++ already ran before the failed read, so step back to keep index at size.
            index--
            throw NoSuchElementException(e.message)
        }
    }
}
