package time

/**
 * Time source based on `System.nanoTime()`.
 */
object MonotonicTimeSource {
    // nanoTime reading taken when the object is initialized
    @JvmField
    val startNanos = System.nanoTime()

    /**
     * Names the source only. It includes no reading and not startNanos.
     */
    override fun toString(): String = "TimeSource(System.nanoTime())"
}
