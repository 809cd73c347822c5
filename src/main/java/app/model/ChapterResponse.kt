/*
 * Response pairing a chapter's details with its topic filter; each is null when the server omits
 * it.
 */
package app.model

import com.google.gson.annotations.SerializedName
import java.io.Serializable

class ChapterResponse : Serializable {
    @SerializedName("code")
    var code: Int = 0
    @SerializedName("chapter")
    var chapter: ChapterDetails? = null
    @SerializedName("filter")
    var filter: TopicFilter? = null
}
