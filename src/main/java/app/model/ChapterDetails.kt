package app.model

import com.google.gson.annotations.SerializedName as b_2
import java.io.Serializable

/**
 * Counts are read separately from their lists. For example, totalTopics may be 5 while topics
 * holds 3 items or is null, so use the list size when iterating.
 */
class ChapterDetails : Serializable {
    @b_2("asset_type")
    private val assetType = 0
    @b_2("image")
    private val image: ImageUrls? = null
    @b_2("total_topics")
    val totalTopics = 0
    @b_2("topics")
    val topics: List<ChapterTopic>? = null
    @b_2("number")
    private val number = 0

    @b_2("topic_count")
    private val topicCount = 0

    @b_2("total_solutions")
    private val totalSolutions = 0

    @b_2("solutions")
    val solutions: List<Solution>? = null

    @b_2("total_quiz")
    private val totalQuiz = 0

    @b_2("quiz")
    val quiz: List<QuizQuestion2>? = null

    /**
     * chapterNumber and the private number field come from different keys and are not checked
     * against each other.
     */
    @b_2("chapter_number")
    val chapterNumber = 0

    @b_2("chapter_notes_url")
    val chapterNotesUrl = ""

    @b_2("board_id")
    val boardId = ""

    @b_2("board_name")
    val boardName = ""

    @b_2("grade_id")
    val gradeId = ""

    @b_2("grade_name")
    val gradeName = ""

    @b_2("grade_roman_name")
    private val gradeRomanName = ""

    @b_2("subject_id")
    val subjectId = ""

    @b_2("subject_name")
    val subjectName = ""

    @b_2("book_id")
    val bookId = ""

    @b_2("book_name")
    val bookName = ""

    @b_2("chapter_id")
    val chapterId = ""

    @b_2("chapter_name")
    val chapterName = ""

    @b_2("chapter_description")
    private val chapterDescription = ""

    @b_2("chapter_short_description")
    private val chapterShortDescription = ""

    @b_2("tags")
    private val tags = ""

    @b_2("asset_name")
    private val assetName = ""

    /**
     * romanGrade and the private gradeRomanName come from different keys. Only romanGrade is
     * readable.
     */
    @b_2("roman_grade")
    val romanGrade = ""

    @b_2("description")
    private val description = ""

    /**
     * Only shortDescription is public. description, chapterDescription and chapterShortDescription
     * stay private.
     */
    @b_2("short_description")
    val shortDescription = ""

    @b_2("curriculum_id")
    val curriculumId: String = ""

    @b_2("curriculum_name")
    val curriculumName: String = ""

    @b_2("asset_id")
    val assetId = ""
}
