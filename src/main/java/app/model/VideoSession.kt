package app.model

import com.google.gson.annotations.SerializedName as b_2
import java.io.Serializable

/**
 * Every field has a default, so an instance can be created empty and filled in later.
 */
class VideoSession : Serializable {
    @b_2("duration")
    var duration: Long = 0

    @b_2("total_duration")
    var totalDuration: Float = 0f

    @b_2("initial_start")
    var initialStart: Int = 0

    @b_2("video_id")
    var videoId: String = ""

    @b_2("asset_type")
    var assetType: String = ""
}
