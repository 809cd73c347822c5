/*
 * Lists optional topics, integer levels and string types read from JSON, each staying null when
 * absent.
 */
package app.model

import com.google.gson.annotations.SerializedName
import java.io.Serializable

class TopicFilter : Serializable {
    @SerializedName("topics")
    val topics: List<ChapterTopic>? = null

    @SerializedName("level")
    val levels: List<Int>? = null

    @SerializedName("type")
    val types: List<String>? = null
}
