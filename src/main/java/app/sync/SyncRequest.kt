/*
 * Builds on a BaseRequest and adds the campaign ids, the last sync time and an optional timezone.
 */
package app.sync

import network.BaseRequest

data class SyncRequest(
    val baseRequest: BaseRequest,
    val campaignIds: Set<String>,
    val lastSyncTime: Long,
    val timezone: String?
) : BaseRequest(baseRequest)
