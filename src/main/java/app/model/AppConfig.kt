/*
 * Carries configuration values parsed from JSON: integer settings, a Long allowTill and several
 * strings, each starting at zero or empty before parsing.
 */
package app.model

import com.google.gson.annotations.SerializedName
import java.io.Serializable

class AppConfig : Serializable {
    @SerializedName("subtitle")
    val subtitle: Int = 0

    @SerializedName("speed")
    val speed: Int = 0

    @SerializedName("seek")
    val seek: Int = 0

    /**
     * allowTill is the only Long here; the other numbers are Int.
     */
    @SerializedName("allow_till")
    val allowTill: Long = 0L

    @SerializedName("open_popup")
    val openPopup: Int = 0

    @SerializedName("code")
    val code: Int = 0

    @SerializedName("message")
    val message: String = ""

    @SerializedName("key")
    val key: String = ""

    @SerializedName("url")
    val url: String = ""

    @SerializedName("profile")
    val profile: String = ""

    /**
     * heartEvent is private with no accessor, so only serialization reaches it; unlike the others,
     * its JSON key begins with a capital letter.
     */
    @SerializedName("HeartEvent")
    private val heartEvent: String = ""

    @SerializedName("message1")
    val message1: String = ""

    @SerializedName("message2")
    val message2: String = ""

    @SerializedName("message3")
    val message3: String = ""

    @SerializedName("b_name")
    val bName: String = ""
}
