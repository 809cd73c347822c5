package app.model

import com.google.gson.annotations.SerializedName as JsonKey
import java.io.Serializable

class AppLink : Serializable {

    @JsonKey("url")
    var url: String = ""

    @JsonKey("screen_name")
    var screenName: String = ""

    @JsonKey("is_live")
    var isLive: Int = 0


    @JsonKey("is_clicked")
    var isClicked: Int = 0

    /**
     * Starts at -1, as plan does, while the other Ints start at 0.
     */
    @JsonKey("userDetailsPage")
    var userDetailsPage: Int = -1

    @JsonKey("term")
    var term: String = ""

    @JsonKey("plan")
    var plan: Int = -1

    @JsonKey("coupon")
    var coupon: String = ""

}
