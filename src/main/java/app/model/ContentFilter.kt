package app.model

import com.google.gson.annotations.SerializedName as b_2
import java.io.Serializable

/**
 * Every field has a non-null default, so a new instance can be used before anything is assigned.
 */
class ContentFilter : Serializable {

    @b_2("level")
    var level: Int = 0

    @b_2("grade_id")
    var gradeId: String = ""

    @b_2("board_id")
    var boardId: String = ""

    @b_2("subject_id")
    var subjectId: String = ""

    @b_2("chapter_id")
    var chapterId: String = ""

    @b_2("book_id")
    var bookId: String = ""

    @b_2("curriculum_id")
    var curriculumId: String = ""

    @b_2("topic_id")
    var topicId: String = ""

    @b_2("type")
    var type: String = ""
}
