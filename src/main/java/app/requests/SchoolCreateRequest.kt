/*
 * Gson body for creating a school with its name, country and admin details; the admin names,
 * email, city and state are typed Any?, so Gson serializes whatever object is passed.
 */
package app.requests

import com.google.gson.annotations.SerializedName

class SchoolCreateRequest(
    @SerializedName("name") val name: String,
    @SerializedName("admin_first_name") val adminFirstName: Any?,
    @SerializedName("admin_last_name") val adminLastName: Any?,
    @SerializedName("admin_email") val adminEmail: Any?,
    @SerializedName("admin_mobile") val adminMobile: String?,
    @SerializedName("city") val city: Any?,
    @SerializedName("state") val state: Any?,
    @SerializedName("country") val country: String
)
