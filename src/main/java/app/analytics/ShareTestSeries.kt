/*
 * Holds one shared test series record whose Gson field names match the snake_case JSON keys, and
 * implements Serializable so it can go through Java serialization. Equality, hashing and the text
 * form all cover the same eight fields, including the private grade name.
 */
package app.analytics

import com.google.gson.annotations.SerializedName
import java.io.Serializable

class ShareTestSeries(
    @field:SerializedName("test_id")
    val testId: String,
    @field:SerializedName("description")
    val description: String,
    @field:SerializedName("title")
    val title: String,
    @field:SerializedName("board_id")
    val boardId: String,
    @field:SerializedName("grade_id")
    val gradeId: String,
    @field:SerializedName("chapter_id")
    val chapterId: String,
    @field:SerializedName("chapter_name")
    val chapterName: String,
    @field:SerializedName("grade_name")
    private val gradeName: String
) : Serializable {

    /**
     * Two instances that differ only in the private gradeName still compare unequal, because every
     * field is checked.
     */
    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other !is ShareTestSeries) return false

        if (testId != other.testId) return false
        if (description != other.description) return false
        if (title != other.title) return false
        if (boardId != other.boardId) return false
        if (gradeId != other.gradeId) return false
        if (chapterId != other.chapterId) return false
        if (chapterName != other.chapterName) return false
        if (gradeName != other.gradeName) return false

        return true
    }

    /**
     * Folds the same eight fields, in the same order as equals, with a multiplier of 31, so equal
     * objects get equal hashes; Int overflow simply wraps.
     */
    override fun hashCode(): Int {
        var result = testId.hashCode()
        result = 31 * result + description.hashCode()
        result = 31 * result + title.hashCode()
        result = 31 * result + boardId.hashCode()
        result = 31 * result + gradeId.hashCode()
        result = 31 * result + chapterId.hashCode()
        result = 31 * result + chapterName.hashCode()
        result = 31 * result + gradeName.hashCode()
        return result
    }

    /**
     * Labels each value with its JSON key rather than its Kotlin property name.
     */
    override fun toString(): String =
        "ShareTestSeries(test_id=$testId, description=$description, title=$title, board_id=$boardId, grade_id=$gradeId, chapter_id=$chapterId, chapter_name=$chapterName, grade_name=$gradeName)"
}
