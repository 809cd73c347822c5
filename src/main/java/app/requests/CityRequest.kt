/*
 * Gson body naming a city by city_name within a country_code.
 */
package app.requests

import com.google.gson.annotations.SerializedName

class CityRequest(
    @SerializedName("country_code") val country_code: String,
    @SerializedName("city_name") val city_name: String,
)
