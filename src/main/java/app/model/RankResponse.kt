package app.model

import com.google.gson.annotations.SerializedName as JsonKey

class RankResponse {

    /**
     * Starts at -1, not 0, so an unset code differs from zero.
     */
    @JsonKey("code")
    var code: Int = -1

    @JsonKey("rank")
    var rank: Int = -1

    @JsonKey("message")
    var message: String = ""

    @JsonKey("footer")
    var footer: String = ""


}
