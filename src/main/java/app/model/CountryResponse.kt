/*
 * Parses a country lookup reply: status code, message, country name and code pairs, and fuller
 * CountryNode records under country_info.
 */
package app.model

import com.google.gson.annotations.SerializedName

data class CountryResponse(
    @SerializedName("code")
    val code: Int = 0,

    @SerializedName("message")
    val message: String,

    @SerializedName("countries")
    val countries: ArrayList<CountryList>,

    @SerializedName("country_info")
    val countryInfoList: ArrayList<CountryNode>
)
{
    /**
     * Name and code pair from the countries array; property names match the JSON keys.
     */
    data class CountryList(
        @SerializedName("country_name")
        val country_name: String,

        @SerializedName("country_code")
        val country_code: String,
    )
}
