/*
 * Gson body carrying a single required country_code string.
 */
package app.requests

import com.google.gson.annotations.SerializedName

class CountryRequest(
    @SerializedName("country_code") val country_code: String

)
