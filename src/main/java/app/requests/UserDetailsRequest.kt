package app.requests

import com.google.gson.annotations.SerializedName as b_2

/**
 * All ten fields are required non-null Strings. The last four property names differ from their
 * annotation strings.
 */
class UserDetailsRequest(
    @b_2("first_name") val first_name: String,
    @b_2("grade_name") val grade_name: String,
    @b_2("grade_id") val grade_id: String,
    @b_2("board_name") val board_name: String,
    @b_2("board_id") val board_id: String,
    @b_2("user_type") val user_type: String,
    @b_2("registrationcountry") val countryName: String,
    @b_2("registrationregion") val regionCode: String,
    @b_2("state") val stateName: String,
    @b_2("city") val cityName: String
)
