/*
 * Model for a recent-search response: a status code and a wrapper around a keyword list, both with
 * value equality.
 */
package app.model

import com.google.gson.annotations.SerializedName

class RecentSearchResponse {
    @SerializedName("code")
    val code: Int = 0
    @SerializedName("data")
    val data: RecentKeywords? = null

    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other !is RecentSearchResponse) return false
        if (code != other.code) return false
        if (data != other.data) return false
        return true
    }

    override fun hashCode(): Int {
        // For example, code 200 with null data hashes to 31 * 200 + 0 = 6200.
        return 31 * code + (data?.hashCode() ?: 0)
    }

    override fun toString(): String {
        return "RecentSearchResponse(code=$code, data=$data)"
    }

    class RecentKeywords {
        @SerializedName("keywords")
        val keywords: ArrayList<String>? = null

        override fun equals(other: Any?): Boolean {
            if (this === other) return true
            if (other !is RecentKeywords) return false
            if (keywords != other.keywords) return false
            return true
        }

        override fun hashCode(): Int {
            // A null list hashes to 0 while an empty ArrayList hashes to 1, and the two are also
            // unequal, so null and empty keyword lists never compare as the same.
            return keywords?.hashCode() ?: 0
        }

        override fun toString(): String {
            return "keywords(keywords=$keywords)"
        }
    }
}
