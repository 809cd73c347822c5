package app.model

import com.google.gson.annotations.SerializedName as b_2
import java.io.Serializable

/**
 * Serializing needs ChapterTopic to be Serializable when topics is non-null.
 */
class TopicFilter : Serializable {
    @b_2("topics")
    val topics: List<ChapterTopic>? = null

    @b_2("level")
    val levels: List<Int>? = null

    @b_2("type")
    val types: List<String>? = null
}
