/*
 * Pairs a success flag with optional UisData, which is null unless one is supplied.
 */
package app.sync

data class UisResponse(
    val isSuccess: Boolean,
    val uisData: UisData? = null
)
