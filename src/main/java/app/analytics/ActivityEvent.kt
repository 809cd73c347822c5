/*
 * Wraps a single integer event code; equality compares that code.
 */
package app.analytics

data class ActivityEvent(val event: Int)
