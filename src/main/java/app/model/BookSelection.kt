/*
 * Serializable set of six string ids naming a book selection, each defaulting to an empty string
 * and mapped to snake_case JSON keys.
 */
package app.model

import com.google.gson.annotations.SerializedName
import java.io.Serializable

class BookSelection : Serializable {
    @SerializedName("grade_id")
    var gradeId = ""

    @SerializedName("board_id")
    var boardId = ""

    @SerializedName("subject_id")
    var subjectId = ""

    @SerializedName("chapter_id")
    var chapterId = ""

    @SerializedName("book_id")
    var bookId = ""

    @SerializedName("curriculum_id")
    var curriculumId = ""
}
