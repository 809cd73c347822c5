/*
 * Rank reply with code, rank, message and footer; code and rank start at -1, not 0.
 */
package app.model

import com.google.gson.annotations.SerializedName

class RankResponse {

    @SerializedName("code")
    var code: Int = -1

    @SerializedName("rank")
    var rank: Int = -1

    @SerializedName("message")
    var message: String = ""

    @SerializedName("footer")
    var footer: String = ""


}
