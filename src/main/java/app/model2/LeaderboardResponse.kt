package app.model2

import com.google.gson.annotations.SerializedName as b_2
import java.io.Serializable

class LeaderboardResponse: Serializable {
    @b_2("responseCode")
    var responseCode:Int=0
    @b_2("response")
    var response:List<LeaderboardEntry>?=null
    @b_2("sample_video")
    var sampleVideo:String=""
}
