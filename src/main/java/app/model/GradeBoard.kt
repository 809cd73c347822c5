/*
 * Pairs a board id and a grade id under their JSON keys; both are mutable and empty by default.
 */
package app.model

import com.google.gson.annotations.SerializedName
import java.io.Serializable

class GradeBoard : Serializable {
    @SerializedName("board_id")
    var boardId: String = ""

    @SerializedName("grade_id")
    var gradeId: String = ""
}
