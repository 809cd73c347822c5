package app.model

import com.google.gson.annotations.SerializedName as b_2

/**
 * Both fields are private and required; video holds a full ChapterTopic.
 */
data class TopWatchedVideo(
    @b_2("title")
    private val title: String,

    @b_2("video")
    private val video: ChapterTopic
)
