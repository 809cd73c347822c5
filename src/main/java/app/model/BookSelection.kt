package app.model

import com.google.gson.annotations.SerializedName as b_2
import java.io.Serializable

/**
 * Same ids as PageQuery without a page; every default is an empty string.
 */
class BookSelection : Serializable {
    @b_2("grade_id")
    var gradeId = ""

    @b_2("board_id")
    var boardId = ""

    @b_2("subject_id")
    var subjectId = ""

    @b_2("chapter_id")
    var chapterId = ""

    @b_2("book_id")
    var bookId = ""

    @b_2("curriculum_id")
    var curriculumId = ""
}
