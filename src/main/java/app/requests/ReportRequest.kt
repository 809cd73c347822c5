/*
 * Gson body for a report, where the name property is sent as note_id and privacy as reason.
 */
package app.requests

import com.google.gson.annotations.SerializedName

class ReportRequest(
    @SerializedName("note_id") val name: String,
    @SerializedName("reason") val privacy: String
)
