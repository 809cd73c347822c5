/*
 * Gson body for saving a user's profile: first name, grade and board names with ids, user type,
 * and location, with country and region sent under registrationcountry and registrationregion
 * while state and city use plain keys.
 */
package app.requests

import com.google.gson.annotations.SerializedName

class UserDetailsRequest(
    @SerializedName("first_name") val first_name: String,
    @SerializedName("grade_name") val grade_name: String,
    @SerializedName("grade_id") val grade_id: String,
    @SerializedName("board_name") val board_name: String,
    @SerializedName("board_id") val board_id: String,
    @SerializedName("user_type") val user_type: String,
    @SerializedName("registrationcountry") val countryName: String,
    @SerializedName("registrationregion") val regionCode: String,
    @SerializedName("state") val stateName: String,
    @SerializedName("city") val cityName: String
)
