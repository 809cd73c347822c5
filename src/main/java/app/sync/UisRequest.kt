/*
 * Builds on a BaseRequest for a single campaign, adding an optional JSON data point and an
 * optional timezone.
 */
package app.sync

import org.json.JSONObject
import network.BaseRequest

data class UisRequest(
    val baseRequest: BaseRequest,
    val campaignId: String,
    val dataPoint: JSONObject?,
    val timezone: String?
) : BaseRequest(baseRequest)
