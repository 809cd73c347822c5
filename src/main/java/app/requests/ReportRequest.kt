package app.requests

import com.google.gson.annotations.SerializedName as b_2

/**
 * Both fields are required non-null Strings.
 */
class ReportRequest(
    @b_2("note_id") val name: String,
    @b_2("reason") val privacy: String
)
