package app.model

import com.google.gson.annotations.SerializedName as b_2
import java.io.Serializable

/**
 * A fresh query starts at page 1, not 0, with every id non-null.
 */
class PageQuery : Serializable {
    @b_2("grade_id")
    var gradeId : String = ""

    @b_2("board_id")
    var boardId : String = ""

    @b_2("subject_id")
    var subjectId : String = ""

    @b_2("chapter_id")
    var chapterId : String = ""

    @b_2("book_id")
    var bookId : String = ""

    @b_2("curriculum_id")
    var curriculumId : String = ""

    @b_2("page")
    var page : Int = 1


}
