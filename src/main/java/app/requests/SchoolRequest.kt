/*
 * Gson body selecting a school by its integer school_id.
 */
package app.requests

import com.google.gson.annotations.SerializedName

class SchoolRequest(
    @SerializedName("school_id") val school_id: Int
)
