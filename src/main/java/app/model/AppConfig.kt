package app.model

import com.google.gson.annotations.SerializedName as b_2
import java.io.Serializable

/**
 * No serialVersionUID is declared, so adding or removing fields changes the computed one and old
 * serialized forms stop loading.
 */
class AppConfig : Serializable {
    @b_2("subtitle")
    val subtitle: Int = 0

    @b_2("speed")
    val speed: Int = 0

    @b_2("seek")
    val seek: Int = 0

    /**
     * allowTill is Long, so it holds values past Int range.
     */
    @b_2("allow_till")
    val allowTill: Long = 0L

    @b_2("open_popup")
    val openPopup: Int = 0

    @b_2("code")
    val code: Int = 0

    @b_2("message")
    val message: String = ""

    @b_2("key")
    val key: String = ""

    @b_2("url")
    val url: String = ""

    @b_2("profile")
    val profile: String = ""

    @b_2("HeartEvent")
    private val heartEvent: String = ""

    @b_2("message1")
    val message1: String = ""

    @b_2("message2")
    val message2: String = ""

    @b_2("message3")
    val message3: String = ""

    @b_2("b_name")
    val bName: String = ""
}
