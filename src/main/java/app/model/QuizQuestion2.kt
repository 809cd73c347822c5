/*
 * Holds one quiz question read from JSON: its text, type, answer options, the right answer as
 * text, and its place in curriculum, subject, book, chapter and topic. Fields keep 0, empty text
 * or null when their key is absent. A subtopic name and duration come through the nested
 * SubtopicDetails.
 */
package app.model

import com.google.gson.annotations.SerializedName
import java.io.Serializable

class QuizQuestion2() : Serializable {
    @SerializedName("asset_type")
    private val assetType = 0
    @SerializedName("options")
    val options: List<QuizOption>? = null
    @SerializedName("number")
    val number = 0
    @SerializedName("chapter_index")
    val chapterIndex=0
    /**
     * is_latex and isLatext are two separate JSON keys read into two Int fields, so a value sent
     * under one key does not appear in the other.
     */
    @SerializedName("is_latex")
    val isLatex=0
    @SerializedName("isLatext")
    val isLatext=0
    /**
     * This field has no SerializedName key and is only local selection state, starting false.
     */
    var isSelected: Boolean = false

    @SerializedName("subtopic_details")
    val subtopicDetails: SubtopicDetails? = null

    @SerializedName("image")
    private val image: ImageUrls? = null

    @SerializedName("quiz_id")
    val quizId = ""

    @SerializedName("quiz_type")
    val quizType = ""

    @SerializedName("quiz_text")
    val quizText = ""

    @SerializedName("topic_id")
    val topicId = ""

    @SerializedName("topic_name")
    val topicName = ""

    @SerializedName("asset_name")
    val assetName = ""

    @SerializedName("right_answer")
    val rightAnswer = ""

    @SerializedName("asset_id")
    val assetId = ""

    @SerializedName("chapter_id")
    val chapterId = ""

    @SerializedName("book_id")
    val bookId = ""

    @SerializedName("curriculum_id")
    val curriculumId = ""

    @SerializedName("subject_id")
    val subjectId = ""

    @SerializedName("book_name")
    val bookName = ""

    @SerializedName("chapter_name")
    val chapterName = ""

    /**
     * As an inner class, each SubtopicDetails keeps a reference to its enclosing QuizQuestion2, so
     * Java serialization of it also writes the whole question.
     */
    inner class SubtopicDetails : Serializable {
        @SerializedName("id")
        private val id: String? = null

        @SerializedName("name")
        val name: String? = null

        @SerializedName("duration")
        val duration: Long? = null
    }
}
