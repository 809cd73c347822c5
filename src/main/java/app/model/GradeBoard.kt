package app.model

import com.google.gson.annotations.SerializedName as b_2
import java.io.Serializable

/**
 * Both ids are mutable and start empty, so callers set them after construction.
 */
class GradeBoard : Serializable {
    @b_2("board_id")
    var boardId: String = ""

    @b_2("grade_id")
    var gradeId: String = ""
}
