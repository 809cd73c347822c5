package app.requests

import com.google.gson.annotations.SerializedName as b_2

/**
 * Both fields are required; the trailing comma is legal Kotlin.
 */
class CityRequest(
    @b_2("country_code") val country_code: String,
    @b_2("city_name") val city_name: String,
)
