/*
 * Serializable paging request that carries content ids as strings and a page number under
 * snake_case JSON keys.
 */
package app.model

import com.google.gson.annotations.SerializedName
import java.io.Serializable

class PageQuery : Serializable {
    @SerializedName("grade_id")
    var gradeId : String = ""

    @SerializedName("board_id")
    var boardId : String = ""

    @SerializedName("subject_id")
    var subjectId : String = ""

    @SerializedName("chapter_id")
    var chapterId : String = ""

    @SerializedName("book_id")
    var bookId : String = ""

    @SerializedName("curriculum_id")
    var curriculumId : String = ""

    /**
     * Starts at 1, so a query whose page is never set asks for the first page.
     */
    @SerializedName("page")
    var page : Int = 1


}
