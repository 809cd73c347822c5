/*
 * Declares TimeSpan, a Comparable type with no state of its own.
 */
package time

class TimeSpan : Comparable<TimeSpan> {
    override fun compareTo(other: TimeSpan): Int = 0
}
