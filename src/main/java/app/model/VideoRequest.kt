package app.model

import com.google.gson.annotations.SerializedName as b_2
import java.io.Serializable

class VideoRequest : Serializable {
    @b_2("video_id")
    var videoId = ""
    /**
     * Nullable, yet it starts as an empty string, so it is null only when assigned null.
     */
    @b_2("type")
    var type: String? = ""
}
