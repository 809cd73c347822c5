/*
 * Pairs a numeric response code with its message text as an immutable value.
 */
package app.analytics

data class Response(
    val responseCode: Int,
    val message: String
)
