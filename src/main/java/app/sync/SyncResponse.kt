/*
 * Pairs a success flag with an optional sync payload, which is null unless one is supplied.
 */
package app.sync

data class SyncResponse(
    val isSuccess: Boolean,
    val syncData: syncdata.SyncResponse? = null
)
