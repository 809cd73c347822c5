package app.model

import com.google.gson.annotations.SerializedName as JsonKey
import java.io.Serializable

/**
 * chapter and filter start null, so check them before use.
 */
class ChapterResponse : Serializable {
    @JsonKey("code")
    var code: Int = 0
    @JsonKey("chapter")
    var chapter: ChapterDetails? = null
    @JsonKey("filter")
    var filter: TopicFilter? = null
}
