/*
 * Holds one solution read from JSON: the question, its number, description, images, duration and
 * page, and its place in curriculum, subject, book, chapter and topic. Fields keep 0, empty text
 * or null when their key is absent, and the class is Serializable along with its ImageUrls fields.
 */
package app.model

import com.google.gson.annotations.SerializedName
import java.io.Serializable

class Solution : Serializable {
    @SerializedName("asset_type")
    val assetType = 0
    @SerializedName("image")
    val image: ImageUrls? = null
    @SerializedName("share_image")
    private val shareImage: ImageUrls? = null
    @SerializedName("number")
    val number = 0
    /**
     * The 0L initializer makes duration a Long, so large millisecond-style numbers fit without
     * overflow.
     */
    @SerializedName("duration")
    val duration = 0L
    @SerializedName("views")
    private val views = 0
    @SerializedName("is_latex")
    val isLatex=0
    @SerializedName("page_number")
    val pageNumber=0
    @SerializedName("index")
    private val index = 0
    @SerializedName("chapter_index")
    val chapterIndex=0

    /**
     * isSelected has no SerializedName key, so it holds local state only and always starts false.
     */
    var isSelected=false
    /**
     * Typed as Any?, this takes whatever Gson builds for the JSON value: a map for an object, a
     * list for an array, or a string, number or boolean.
     */
    @SerializedName("solution")
    private val solution: Any? = null

    @SerializedName("solution_id")
    val solutionId = ""

    @SerializedName("question")
    val question = ""

    @SerializedName("topic_id")
    val topicId = ""

    @SerializedName("topic_name")
    val topicName = ""

    @SerializedName("short_description")
    private val shortDescription = ""

    @SerializedName("description")
    val description = ""

    @SerializedName("tags")
    private val tags = ""

    @SerializedName("asset_name")
    val assetName = ""

    @SerializedName("asset_id")
    val assetId = ""

    /**
     * questionNumber is text while number is an Int, and each comes from its own key, so they are
     * not kept in step.
     */
    @SerializedName("question_number")
    val questionNumber = ""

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
}
