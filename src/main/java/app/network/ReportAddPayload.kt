/*
 * Holds optional batch JSON and required query parameters for a report.
 */
package app.network

import org.json.JSONObject

data class ReportAddPayload(val batchData: JSONObject?, val queryParams: JSONObject)
