/*
 * Pairs a title with one ChapterTopic video; both are private and read from JSON.
 */
package app.model

import com.google.gson.annotations.SerializedName

data class TopWatchedVideo(
    @SerializedName("title")
    private val title: String,

    @SerializedName("video")
    private val video: ChapterTopic
)
