/*
 * Serializable flat record describing one learning asset with its topic, chapter, subject, board,
 * grade, book, curriculum, quiz and timing fields, each bound to a snake_case JSON key. When Gson
 * builds it through the no-argument constructor, the initializers run first. A missing string key
 * therefore stays empty, a missing number keeps 0 or -1, and a missing object stays null.
 */
package app.model

import com.google.gson.annotations.SerializedName
import java.io.Serializable

class SolutionDetail: Serializable{
    @SerializedName("topic_id")
    val topicId: String = ""
    @SerializedName("topic_name")
    val topicName: String = ""
    @SerializedName("short_description")
    val shortDescription: String = ""
    @SerializedName("description")
    val description: String = ""
    /**
     * tags is the only var, so it alone can be changed after parsing.
     */
    @SerializedName("tags")
    var tags: String = ""
    @SerializedName("thumbnail")
    val thumbnail: ImageSet? = null
    @SerializedName("updated_at")
    val updatedAt: String = ""
    @SerializedName("chapter_name")
    val chapterName: String = ""
    @SerializedName("chapter_id")
    val chapterId: String = ""
    @SerializedName("subject_id")
    val subjectId: String = ""
    @SerializedName("subject_name")
    val subjectName: String = ""
    @SerializedName("board_id")
    val boardId: String = ""
    @SerializedName("board_name")
    val boardName: String = ""
    @SerializedName("grade_id")
    val gradeId: String = ""
    @SerializedName("grade_name")
    val gradeName: String = ""
    @SerializedName("book_id")
    val bookId: String = ""
    @SerializedName("book_name")
    val bookName: String = ""
    @SerializedName("roman_grade")
    val romanGrade: String = ""
    @SerializedName("curriculum_id")
    val curriculumId: String = ""
    @SerializedName("curriculum_name")
    val curriculumName: String = ""
    @SerializedName("solution_id")
    val solutionId: String = ""
    @SerializedName("solution_name")
    val solutionName: String = ""
    @SerializedName("chapter_number")
    val chapterNumber: Int? = 0
    @SerializedName("asset_type")
    val assetType: String = ""
    @SerializedName("asset_name")
    val assetName: String = ""
    @SerializedName("question_number")
    val questionNumber: String = ""
    @SerializedName("page_number")
    val pageNumber: String = ""
    @SerializedName("asset_id")
    val assetId: String = ""
    @SerializedName("image")
    val image: ImageUrls? = null
    @SerializedName("is_book")
    val isBook: Boolean = false
    @SerializedName("type")
    val type: Int = -1
    /**
     * The initializer copies chapterNumber once, during construction, while it is still 0. JSON
     * values are written afterwards, so a payload with chapter_number 5 and no chapter_index
     * leaves chapterIndex at 0.
     */
    @SerializedName("chapter_index")
    val chapterIndex: Int? = chapterNumber
    @SerializedName("quiz_text")
    val quizText: String = ""
    @SerializedName("options")
    val options: List<QuizOption>? = null
    @SerializedName("quiz_id")
    val quizId: String = ""
    @SerializedName("quiz_type")
    val quizType: String = ""
    @SerializedName("question")
    val question: String = ""
    @SerializedName("solution_asset_id")
    val solutionAssetId: String = ""
    @SerializedName("quiz_asset_id")
    val quizAssetId: String = ""
    /**
     * totalDuration is read as a Float while duration below is a Long, so fractional values are
     * kept only in the first.
     */
    @SerializedName("total_duration")
    val totalDuration: Float = 0f
    @SerializedName("duration")
    val duration: Long = 0
}
