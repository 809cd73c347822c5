/*
 * Single shared NullMarker instance, created once when the object loads.
 */
package app.util2

import aj.NullMarker

object NullSentinel {
    val nullValue = NullMarker("NULL", 4)
}
