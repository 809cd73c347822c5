/*
 * Holds the details of one chapter as read from JSON: its place in board, grade, subject, book and
 * curriculum, its notes URL, and its topics, solutions and quiz questions. Every field has an
 * initializer and the class has a no-arg constructor, so a key missing from the JSON leaves 0,
 * empty text or null. A JSON null, though, writes null even into a non-null String field. Being
 * Serializable, an instance serializes only if every non-null nested value does, including each
 * ChapterTopic in topics.
 */
package app.model

import com.google.gson.annotations.SerializedName
import java.io.Serializable

class ChapterDetails : Serializable {
    @SerializedName("asset_type")
    private val assetType = 0
    @SerializedName("image")
    private val image: ImageUrls? = null
    /**
     * totalTopics comes from its own key and is not counted from topics, so the two can differ.
     */
    @SerializedName("total_topics")
    val totalTopics = 0
    @SerializedName("topics")
    val topics: List<ChapterTopic>? = null
    @SerializedName("number")
    private val number = 0

    @SerializedName("topic_count")
    private val topicCount = 0

    @SerializedName("total_solutions")
    private val totalSolutions = 0

    @SerializedName("solutions")
    val solutions: List<Solution>? = null

    @SerializedName("total_quiz")
    private val totalQuiz = 0

    @SerializedName("quiz")
    val quiz: List<QuizQuestion2>? = null

    @SerializedName("chapter_number")
    val chapterNumber = 0

    @SerializedName("chapter_notes_url")
    val chapterNotesUrl = ""

    @SerializedName("board_id")
    val boardId = ""

    @SerializedName("board_name")
    val boardName = ""

    @SerializedName("grade_id")
    val gradeId = ""

    @SerializedName("grade_name")
    val gradeName = ""

    @SerializedName("grade_roman_name")
    private val gradeRomanName = ""

    @SerializedName("subject_id")
    val subjectId = ""

    @SerializedName("subject_name")
    val subjectName = ""

    @SerializedName("book_id")
    val bookId = ""

    @SerializedName("book_name")
    val bookName = ""

    @SerializedName("chapter_id")
    val chapterId = ""

    @SerializedName("chapter_name")
    val chapterName = ""

    @SerializedName("chapter_description")
    private val chapterDescription = ""

    @SerializedName("chapter_short_description")
    private val chapterShortDescription = ""

    @SerializedName("tags")
    private val tags = ""

    @SerializedName("asset_name")
    private val assetName = ""

    /**
     * roman_grade and grade_roman_name are two separate keys filling two fields, and only
     * romanGrade is readable outside the class.
     */
    @SerializedName("roman_grade")
    val romanGrade = ""

    @SerializedName("description")
    private val description = ""

    @SerializedName("short_description")
    val shortDescription = ""

    @SerializedName("curriculum_id")
    val curriculumId: String = ""

    @SerializedName("curriculum_name")
    val curriculumName: String = ""

    @SerializedName("asset_id")
    val assetId = ""
}
