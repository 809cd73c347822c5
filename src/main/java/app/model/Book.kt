package app.model

import com.google.gson.annotations.SerializedName as b_2
import java.io.Serializable

/**
 * Java serialization fails at runtime unless ImageUrls is Serializable too. The counts are
 * strings, and only topicCount is non-null.
 */
data class Book(
    @b_2("board_id") val board_id: String,
    @b_2("board_name") val board_name: String?,
    @b_2("grade_id") val grade_id: String,
    @b_2("grade_name") val grade_name: String?,
    @b_2("book_id") val book_id: String,
    @b_2("book_name") val book_name: String,
    @b_2("subject_id") val subject_id: String,
    @b_2("subject_name") val subject_name: String,
    @b_2("description") val description: String?,
    @b_2("short_description") val short_description: String?,
    @b_2("tags") val tags: String?,
    @b_2("audio_languages") val audio_languages: String?,
    @b_2("book_owner") val book_owner: String?,
    @b_2("image") val image: ImageUrls,
    @b_2("chapterCount") val chapterCount: String?,
    @b_2("quizCount") val quizCount: String?,
    @b_2("solutionCount") val solutionCount: String?,
    @b_2("subtopicCount") val subtopicCount: String?,
    @b_2("topicCount") val topicCount: String,
) : Serializable
