/*
 * Gson wrapper of a leaderboard reply: response code, nullable LeaderboardEntry list and sample
 * video.
 */
package app.model2

import com.google.gson.annotations.SerializedName
import java.io.Serializable

class LeaderboardResponse: Serializable {
    @SerializedName("responseCode")
    var responseCode:Int=0
    @SerializedName("response")
    var response:List<LeaderboardEntry>?=null
    @SerializedName("sample_video")
    var sampleVideo:String=""
}
