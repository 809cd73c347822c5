package app.model

import com.google.gson.annotations.SerializedName as b_2
import java.io.Serializable

/**
 * As a data class, equality includes isSelected, so toggling it changes equals and hashCode.
 */
data class CountryNode(
    @b_2("name")
    val name: String,

    @b_2("iso2")
    val countryCode: String,

    @b_2("phonecode")
    val phoneCode: String,

    @b_2("emojiU")
    private val emojiU: String,

    var isSelected: Boolean = false
): Serializable
