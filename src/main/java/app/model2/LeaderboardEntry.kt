/*
 * Gson model of one leaderboard row, with each property read from the JSON key named in its
 * SerializedName; keys absent from the JSON keep the initial values.
 */
package app.model2

import com.google.gson.annotations.SerializedName
import java.io.Serializable

class LeaderboardEntry: Serializable {
    @SerializedName("rank")
    var rank: Int = 0
    @SerializedName("score")
    var score: Int = 0
    @SerializedName("user_id")
    var userId: Int= 0
    @SerializedName("UserScore")
    var userScore: Int= 0
    @SerializedName("school_name")
    var schoolName: String = ""
    @SerializedName("city")
    var city:String=""
    @SerializedName("star_player")
    var starPlayer:String=""
    @SerializedName("video_url")
    var videoUrl:String=""
}
