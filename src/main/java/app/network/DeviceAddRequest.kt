/*
 * Wraps a BaseRequest with an optional request id and device-add payload.
 */
package app.network

import yf.BaseRequest

data class DeviceAddRequest(private val baseRequest: BaseRequest, val requestId: String?, val deviceAddPayload: DeviceAddPayload?) : BaseRequest(baseRequest)
