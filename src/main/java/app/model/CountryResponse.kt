package app.model

import com.google.gson.annotations.SerializedName as b_2

/**
 * Only code has a default; countries and countryInfoList are required.
 */
data class CountryResponse(
    @b_2("code")
    val code: Int = 0,

    @b_2("message")
    val message: String,

    @b_2("countries")
    val countries: ArrayList<CountryList>,

    @b_2("country_info")
    val countryInfoList: ArrayList<CountryNode>
)
{
    data class CountryList(
        @b_2("country_name")
        val country_name: String,

        @b_2("country_code")
        val country_code: String,
    )
}
