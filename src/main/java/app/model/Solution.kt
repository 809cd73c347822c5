package app.model

import com.google.gson.annotations.SerializedName as b_2
import java.io.Serializable

/**
 * Fields absent from the data keep their declared defaults: 0, 0L, empty string or null.
 */
class Solution : Serializable {
    @b_2("asset_type")
    val assetType = 0
    @b_2("image")
    val image: ImageUrls? = null
    @b_2("share_image")
    private val shareImage: ImageUrls? = null
    @b_2("number")
    val number = 0
    @b_2("duration")
    val duration = 0L
    @b_2("views")
    private val views = 0
    @b_2("is_latex")
    val isLatex=0
    @b_2("page_number")
    val pageNumber=0
    @b_2("index")
    private val index = 0
    @b_2("chapter_index")
    val chapterIndex=0

    /**
     * isSelected has no b_2 key, so it holds local state only and always starts false.
     */
    var isSelected=false
    /**
     * The declared type is Any?, so its shape is unknown here and callers must check the type
     * before use.
     */
    @b_2("solution")
    private val solution: Any? = null

    @b_2("solution_id")
    val solutionId = ""

    @b_2("question")
    val question = ""

    @b_2("topic_id")
    val topicId = ""

    @b_2("topic_name")
    val topicName = ""

    @b_2("short_description")
    private val shortDescription = ""

    @b_2("description")
    val description = ""

    @b_2("tags")
    private val tags = ""

    @b_2("asset_name")
    val assetName = ""

    @b_2("asset_id")
    val assetId = ""

    /**
     * questionNumber is a String, kept apart from the Int number field, so the two need not agree.
     */
    @b_2("question_number")
    val questionNumber = ""

    @b_2("chapter_id")
    val chapterId = ""

    @b_2("book_id")
    val bookId = ""

    @b_2("curriculum_id")
    val curriculumId = ""

    @b_2("subject_id")
    val subjectId = ""

    @b_2("book_name")
    val bookName = ""

    @b_2("chapter_name")
    val chapterName = ""
}
