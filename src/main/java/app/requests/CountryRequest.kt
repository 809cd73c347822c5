package app.requests

import com.google.gson.annotations.SerializedName as b_2

/**
 * A single required, non-null country code String.
 */
class CountryRequest(
    @b_2("country_code") val country_code: String

)
