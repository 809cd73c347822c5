package time

/**
 * A value of the monotonic time source.
 */
@JvmInline
value class ValueTimeMark(val reading: Long) : TimeMark
