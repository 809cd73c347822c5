/*
 * Wraps a single integer key code as a value type.
 */
package app.analytics

data class Event(val keyCode: Int)
