/*
 * Immutable body carrying country code, city and school name as snake_case Gson fields.
 */
package app.requests

import com.google.gson.annotations.SerializedName

class SchoolInfo(@SerializedName("country_code") val country_code: String, @SerializedName("city") val city: String, @SerializedName("school_name") val school_name: String)
