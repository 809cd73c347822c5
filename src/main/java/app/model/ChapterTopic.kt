package app.model

import com.google.gson.annotations.SerializedName as b_2
import java.io.Serializable

/**
 * Most fields are read-only; duration and topicName are mutable and may change after creation.
 */
class ChapterTopic : Serializable {
    @b_2("description")
    val description: String = ""

    @b_2("short_description")
    private val shortDescription: String = ""


    @b_2("total_subtopics")
    private val totalSubtopics: Int = 0


    @b_2("duration")
    var duration: Long = 0

    @b_2("topic_id")
    val topicId: String = ""

    @b_2("views")
    val views: Long = 0

    @b_2("subtopic_count")
    private val subtopicCount: Int = 0

    @b_2("tags")
    private val tags: String = ""

    @b_2("chapter_name")
    val chapterName: String = ""

    @b_2("board_id")
    private val boardId: String = ""

    @b_2("book_id")
    val bookId: String = ""

    @b_2("share_image")
    private val shareImage: ImageUrls? = null

    @b_2("grade_id")
    private val gradeId: String = ""

    @b_2("chapter_number")
    private val chapterNumber: Int = 0

    @b_2("book_name")
    val bookName: String = ""

    @b_2("chapter_id")
    val chapterId: String = ""

    @b_2("total_duration")
    val totalDuration: Float = 0f

    @b_2("chapter_index")
    val chapterIndex: Int = 0

    @b_2("curriculum_name")
    val curriculumName: String = ""

    @b_2("grade_name")
    private val gradeName: String = ""

    /**
     * Has no annotation and defaults to false, unlike the surrounding fields.
     */
    var isFlagged : Boolean = false

    @b_2("board_name")
    private val boardName: String = ""

    @b_2("asset_id")
    val assetId: String = ""

    @b_2("asset_name")
    val assetName: String = ""

    /**
     * assetType is an Int here, while VideoSession holds it as a String.
     */
    @b_2("asset_type")
    private val assetType: Int = 0

    @b_2("curriculum_id")
    val curriculumId: String = ""

    @b_2("subject_name")
    val subjectName: String = ""

    @b_2("number")
    private val number: Int = 0

    @b_2("roman_grade")
    private val romanGrade: String = ""

    /**
     * subTopics and image default to null, so callers must null-check them.
     */
    @b_2("sub_topics")
    val subTopics: List<SubtopicItem>? = null

    @b_2("image")
    val image: ImageUrls? = null

    @b_2("subject_id")
    val subjectId: String = ""

    @b_2("topic_name")
    var topicName: String = ""
}
