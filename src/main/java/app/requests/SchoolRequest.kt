package app.requests

import com.google.gson.annotations.SerializedName as b_2

/**
 * A single required Int ID; there is no default.
 */
class SchoolRequest(
    @b_2("school_id") val school_id: Int
)
