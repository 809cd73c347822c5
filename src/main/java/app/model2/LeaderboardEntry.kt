package app.model2

import com.google.gson.annotations.SerializedName as b_2
import java.io.Serializable

/**
 * Every field defaults to 0 or an empty string rather than null.
 */
class LeaderboardEntry: Serializable {
    @b_2("rank")
    var rank: Int = 0
    @b_2("score")
    var score: Int = 0
    @b_2("user_id")
    var userId: Int= 0
    @b_2("UserScore")
    var userScore: Int= 0
    @b_2("school_name")
    var schoolName: String = ""
    @b_2("city")
    var city:String=""
    @b_2("star_player")
    var starPlayer:String=""
    @b_2("video_url")
    var videoUrl:String=""
}
