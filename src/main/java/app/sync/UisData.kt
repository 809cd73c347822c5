/*
 * Holds segment membership, whether to show a notification, and an optional JSON payload for it.
 */
package app.sync

import org.json.JSONObject

data class UisData(
    val isUserInSegment: Boolean,
    val shouldShowNotification: Boolean,
    val notificationPayload: JSONObject?
)
