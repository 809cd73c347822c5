package app.requests

import com.google.gson.annotations.SerializedName as b_2

/**
 * Fields typed Any? accept values of any type. Only name and country are required.
 */
class SchoolCreateRequest(
    @b_2("name") val name: String,
    @b_2("admin_first_name") val adminFirstName: Any?,
    @b_2("admin_last_name") val adminLastName: Any?,
    @b_2("admin_email") val adminEmail: Any?,
    @b_2("admin_mobile") val adminMobile: String?,
    @b_2("city") val city: Any?,
    @b_2("state") val state: Any?,
    @b_2("country") val country: String
)
