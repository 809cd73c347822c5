package app.requests

import com.google.gson.annotations.SerializedName as JsonKey

/**
 * Property names match their JSON keys, and all three values are required and non-null.
 */
class SchoolInfo(@JsonKey("country_code") val country_code: String, @JsonKey("city") val city: String, @JsonKey("school_name") val school_name: String)
