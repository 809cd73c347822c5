package app.requests

import ff.b_2

/**
 * A single required, non-null country code String.
 */
class CountryRequest(
    @b_2("country_code") val country_code: String

)
