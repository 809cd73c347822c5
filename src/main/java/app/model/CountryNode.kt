/*
 * One country from JSON, mapping the iso2 and phonecode keys to renamed properties; isSelected has
 * no key and tracks selection state, and as a data class property it takes part in equality.
 */
package app.model

import com.google.gson.annotations.SerializedName
import java.io.Serializable

data class CountryNode(
    @SerializedName("name")
    val name: String,

    @SerializedName("iso2")
    val countryCode: String,

    @SerializedName("phonecode")
    val phoneCode: String,

    @SerializedName("emojiU")
    private val emojiU: String,

    var isSelected: Boolean = false
): Serializable
