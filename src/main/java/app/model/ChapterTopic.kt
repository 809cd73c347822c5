/*
 * Describes one video topic within a chapter as Gson reads it: book, chapter, subject, curriculum
 * and asset identifiers and names, view count, durations, images and a nested list of SubtopicItem
 * entries. Gson calls the no-argument constructor first, which sets the defaults, then writes each
 * field present in the JSON by reflection, so absent keys keep their empty-string, zero or null
 * values. Because the class is Serializable, every non-null field value, including ImageUrls and
 * SubtopicItem, must also be serializable for a whole ChapterTopic to be written out.
 */
package app.model

import com.google.gson.annotations.SerializedName
import java.io.Serializable

class ChapterTopic : Serializable {
    @SerializedName("description")
    val description: String = ""

    @SerializedName("short_description")
    private val shortDescription: String = ""


    @SerializedName("total_subtopics")
    private val totalSubtopics: Int = 0


    @SerializedName("duration")
    var duration: Long = 0

    @SerializedName("topic_id")
    val topicId: String = ""

    @SerializedName("views")
    val views: Long = 0

    @SerializedName("subtopic_count")
    private val subtopicCount: Int = 0

    @SerializedName("tags")
    private val tags: String = ""

    @SerializedName("chapter_name")
    val chapterName: String = ""

    @SerializedName("board_id")
    private val boardId: String = ""

    @SerializedName("book_id")
    val bookId: String = ""

    @SerializedName("share_image")
    private val shareImage: ImageUrls? = null

    @SerializedName("grade_id")
    private val gradeId: String = ""

    @SerializedName("chapter_number")
    private val chapterNumber: Int = 0

    @SerializedName("book_name")
    val bookName: String = ""

    @SerializedName("chapter_id")
    val chapterId: String = ""

    /**
     * Held as a Float, unlike the Long duration above, so a fractional value such as 12.5 parses
     * here, whereas the same value under the duration key would make Gson's Long parsing throw.
     */
    @SerializedName("total_duration")
    val totalDuration: Float = 0f

    @SerializedName("chapter_index")
    val chapterIndex: Int = 0

    @SerializedName("curriculum_name")
    val curriculumName: String = ""

    @SerializedName("grade_name")
    private val gradeName: String = ""

    /**
     * Has no SerializedName, so with Gson's default naming it is read and written under the key
     * isFlagged; it stays false when that key is absent.
     */
    var isFlagged : Boolean = false

    @SerializedName("board_name")
    private val boardName: String = ""

    @SerializedName("asset_id")
    val assetId: String = ""

    @SerializedName("asset_name")
    val assetName: String = ""

    @SerializedName("asset_type")
    private val assetType: Int = 0

    @SerializedName("curriculum_id")
    val curriculumId: String = ""

    @SerializedName("subject_name")
    val subjectName: String = ""

    @SerializedName("number")
    private val number: Int = 0

    @SerializedName("roman_grade")
    private val romanGrade: String = ""

    /**
     * Stays null, not empty, when the JSON has no sub_topics key.
     */
    @SerializedName("sub_topics")
    val subTopics: List<SubtopicItem>? = null

    @SerializedName("image")
    val image: ImageUrls? = null

    @SerializedName("subject_id")
    val subjectId: String = ""

    @SerializedName("topic_name")
    var topicName: String = ""
}
