/*
 * Describes one book as Gson reads it: the board, grade and subject it belongs to, its image URLs
 * and its descriptive text. The counts arrive as strings rather than numbers, so callers must
 * parse them, and topicCount alone is typed non-null.
 */
package app.model

import com.google.gson.annotations.SerializedName
import java.io.Serializable

/**
 * Gson sets these fields by reflection, so a key that is absent from the JSON leaves even a
 * non-null field null.
 */
data class Book(
    @SerializedName("board_id") val board_id: String,
    @SerializedName("board_name") val board_name: String?,
    @SerializedName("grade_id") val grade_id: String,
    @SerializedName("grade_name") val grade_name: String?,
    @SerializedName("book_id") val book_id: String,
    @SerializedName("book_name") val book_name: String,
    @SerializedName("subject_id") val subject_id: String,
    @SerializedName("subject_name") val subject_name: String,
    @SerializedName("description") val description: String?,
    @SerializedName("short_description") val short_description: String?,
    @SerializedName("tags") val tags: String?,
    @SerializedName("audio_languages") val audio_languages: String?,
    @SerializedName("book_owner") val book_owner: String?,
    @SerializedName("image") val image: ImageUrls,
    @SerializedName("chapterCount") val chapterCount: String?,
    @SerializedName("quizCount") val quizCount: String?,
    @SerializedName("solutionCount") val solutionCount: String?,
    @SerializedName("subtopicCount") val subtopicCount: String?,
    @SerializedName("topicCount") val topicCount: String,
) : Serializable
