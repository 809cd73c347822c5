/*
 * Records playback progress for one video: watched duration, total length, an initial start value,
 * the video id and the asset type, all mutable and mapped to JSON keys.
 */
package app.model

import com.google.gson.annotations.SerializedName
import java.io.Serializable

class VideoSession : Serializable {
    @SerializedName("duration")
    var duration: Long = 0

    @SerializedName("total_duration")
    var totalDuration: Float = 0f

    @SerializedName("initial_start")
    var initialStart: Int = 0

    @SerializedName("video_id")
    var videoId: String = ""

    /**
     * A String here, whereas ChapterTopic parses the same asset_type key as an Int.
     */
    @SerializedName("asset_type")
    var assetType: String = ""
}
