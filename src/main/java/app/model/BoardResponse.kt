package app.model

import com.google.gson.annotations.SerializedName as b_2
import java.util.ArrayList

/**
 * Every nested type is Serializable too, so a whole BoardResponse can be Java-serialized.
 */
data class BoardResponse(

    @b_2("code") var code: Int,
    @b_2("message") var message: String?,
    @b_2("boards") var boards: ArrayList<Boards>
):java.io.Serializable {

    /**
     * viewType has no key annotation and no default, so every constructor call must supply it.
     */
    data class Boards(
        @b_2("board_id") val board_id: String,
        @b_2("board_name") val board_name: String?,
        @b_2("grades") val grades: ArrayList<GradeList>,

        @b_2("isSelected") var isSelected: Boolean,
        @b_2("category_name") val categoryName: String?,
        @b_2("board_details") val board_details: ArrayList<BoardDetails>,
        var viewType: Int
    ):java.io.Serializable {
        // The names the board screens read these values under.
        val boardId get() = board_id
        val boardName get() = board_name
        val boardDetails get() = board_details

        /**
         * isSelected is a val defaulting to false, so changing selection needs copy().
         */
        data class GradeList(
            @b_2("grade_id") var grade_id: String,
            @b_2("grade_name") var grade_name: String,
            val isSelected: Boolean = false
          ):java.io.Serializable {
            val gradeId get() = grade_id
            val gradeName get() = grade_name
        }

        data class BoardDetails(
            @b_2("board_id") var board_id: String,
            @b_2("board_name") var board_name: String
        ):java.io.Serializable {
            val boardId get() = board_id
        }
    }
}
