/*
 * Wraps a BaseRequest with an optional id and payload, plus a flag selecting the test server.
 */
package app.network

import yf.BaseRequest

data class ReportAddRequest(private val baseRequest: BaseRequest, val requestId: String?, val reportAddPayload: ReportAddPayload?, val shouldSendRequestToTestServer: Boolean) : BaseRequest(baseRequest)
