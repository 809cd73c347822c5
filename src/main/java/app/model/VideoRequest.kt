package app.model

import com.google.gson.annotations.SerializedName
import java.io.Serializable

/**
 * Serializable request that names a video id and an optional type, both starting as empty strings.
 */
class VideoRequest : Serializable {
    @SerializedName("video_id")
    var videoId = ""
    @SerializedName("type")
    var type: String? = ""
}
