/*
 * Link target read from JSON: a URL or screen name, flags, a term, a plan and a coupon. Absent
 * keys keep the defaults shown: empty strings, 0 or -1.
 */
package app.model

import com.google.gson.annotations.SerializedName
import java.io.Serializable

class AppLink : Serializable {

    @SerializedName("url")
    var url: String = ""

    @SerializedName("screen_name")
    var screenName: String = ""

    @SerializedName("is_live")
    var isLive: Int = 0


    @SerializedName("is_clicked")
    var isClicked: Int = 0

    /**
     * Starts at -1, not 0, so a missing key can be told apart from a 0 the server sent.
     */
    @SerializedName("userDetailsPage")
    var userDetailsPage: Int = -1

    @SerializedName("term")
    var term: String = ""

    /**
     * Also starts at -1 when the plan key is absent.
     */
    @SerializedName("plan")
    var plan: Int = -1

    @SerializedName("coupon")
    var coupon: String = ""

}
