package app.collections

/**
 * One shared zero-length array is returned for every empty result, avoiding allocation.
 */
@JvmField
internal val EMPTY = arrayOfNulls<Any>(0)

internal fun Collection<*>.toArray(): Array<out Any?> {
    val thisSize = size
    if (thisSize == 0) return EMPTY
    val it = iterator()
    // size and the iterator can disagree, so an empty iterator also yields EMPTY.
    if (!it.hasNext()) return EMPTY
    var result = arrayOfNulls<Any>(thisSize)
    var i = 0
    while (true) {
        result[i++] = it.next()
        if (i >= result.size) {
            // Grow the array when the iterator yields more elements than the reported size
            if (!it.hasNext()) return result
            // Grow by about half: i=10 gives 31 ushr 1 = 15. If i*3+1 overflows, ushr keeps the
            // result non-negative, and the size is then capped.
            val newCapacity = (i * 3 + 1) ushr 1
            val newSize = if (newCapacity > i) newCapacity else if (i < Int.MAX_VALUE - 2) Int.MAX_VALUE - 2 else throw OutOfMemoryError()
            result = result.copyOf(newSize)
        } else if (!it.hasNext()) {
            // Fewer elements than size: trim to the i actually read.
            return result.copyOf(i)
        }
    }
}

internal fun Collection<*>.toArrayInto(destination: Array<Any?>): Array<out Any?> {
    val thisSize = size
    if (thisSize == 0) {
        // A null after the last element marks the end, as Collection.toArray(T[]) specifies.
        if (destination.isNotEmpty()) destination[0] = null
        return destination
    }
    val it = iterator()
    if (!it.hasNext()) {
        if (destination.isNotEmpty()) destination[0] = null
        return destination
    }
    // A too-small destination is replaced by a new array of its component type.
    var result = if (thisSize <= destination.size) destination else java.lang.reflect.Array.newInstance(destination.javaClass.componentType, thisSize) as Array<Any?>
    var i = 0
    while (true) {
        result[i++] = it.next()
        if (i >= result.size) {
            // Grow the array when the iterator yields more elements than the reported size
            if (!it.hasNext()) return result
            val newCapacity = (i * 3 + 1) ushr 1
            val newSize = if (newCapacity > i) newCapacity else if (i < Int.MAX_VALUE - 2) Int.MAX_VALUE - 2 else throw OutOfMemoryError()
            result = result.copyOf(newSize)
        } else if (!it.hasNext()) {
            // If we have an array previously allocated by user that can be returned as a result, use it
            if (result === destination) {
                // i < result.size here, so the end marker fits.
                result[i] = null
                return result
            }
            return result.copyOf(i)
        }
    }
}
