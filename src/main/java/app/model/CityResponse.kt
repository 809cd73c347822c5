/*
 * Model for a city list response: a status code plus a nullable list of city id and name pairs,
 * with hand-written value equality.
 */
package app.model

import com.google.gson.annotations.SerializedName

class CityResponse {
    @SerializedName("code")
    val code: Int = 0
    @SerializedName("countries")
    val countries: ArrayList<CityNameId>? = null

    /**
     * Two responses are equal when their codes match and both lists are null or hold equal
     * CityNameId items in the same order.
     */
    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other !is CityResponse) return false
        if (code != other.code) return false
        if (countries != other.countries) return false
        return true
    }

    override fun hashCode(): Int {
        // For example, code 200 with a null list hashes to 31 * 200 + 0 = 6200.
        return 31 * code + (countries?.hashCode() ?: 0)
    }

    override fun toString(): String {
        return "CityResponse(code=$code, countries=$countries)"
    }

    class CityNameId {
        @SerializedName("city_id")
        val cityId: Int = 0
        @SerializedName("city_name")
        val cityName: String? = null

        /**
         * Items compare by id and name, which lets the outer list comparison treat two parsed
         * lists as equal.
         */
        override fun equals(other: Any?): Boolean {
            if (this === other) return true
            if (other !is CityNameId) return false
            if (cityId != other.cityId) return false
            if (cityName != other.cityName) return false
            return true
        }

        override fun hashCode(): Int {
            return 31 * cityId + (cityName?.hashCode() ?: 0)
        }

        override fun toString(): String {
            return "CityNameId(city_id=$cityId, city_name=$cityName)"
        }
    }
}
