/*
 * Groups device info JSON, query parameters and an optional ResponseCallback.
 */
package app.network

import c6.ResponseCallback
import org.json.JSONObject

data class DeviceAddPayload(val deviceInfo: JSONObject, val sdkMeta: ResponseCallback?, val queryParams: JSONObject)
