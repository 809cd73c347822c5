/*
 * Immutable holder for a title, a message and a summary text.
 */
package app.text

data class TextContent(
    val title: CharSequence,
    val message: CharSequence,
    val summary: CharSequence
)
