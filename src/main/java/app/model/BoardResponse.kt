/*
 * Holds a board-list response as Gson reads it: a status code and message over a list of boards,
 * and each board nests its grades and board details. Every level implements Serializable, so the
 * whole tree is serialized together, and that works only while each nested class stays
 * Serializable.
 */
package app.model

import com.google.gson.annotations.SerializedName
import java.util.ArrayList

data class BoardResponse(

    @SerializedName("code") var code: Int,
    @SerializedName("message") var message: String?,
    @SerializedName("boards") var boards: ArrayList<Boards>
):java.io.Serializable {

    data class Boards(
        @SerializedName("board_id") val board_id: String,
        @SerializedName("board_name") val board_name: String?,
        @SerializedName("grades") val grades: ArrayList<GradeList>,

        @SerializedName("isSelected") var isSelected: Boolean,
        @SerializedName("category_name") val categoryName: String?,
        @SerializedName("board_details") val board_details: ArrayList<BoardDetails>,
        var viewType: Int
    ):java.io.Serializable {
        // The names the board screens read these values under.
        val boardId get() = board_id
        val boardName get() = board_name
        val boardDetails get() = board_details

        /**
         * isSelected defaults to false and, being a val, keeps its value after construction.
         */
        data class GradeList(
            @SerializedName("grade_id") var grade_id: String,
            @SerializedName("grade_name") var grade_name: String,
            val isSelected: Boolean = false
          ):java.io.Serializable {
            val gradeId get() = grade_id
            val gradeName get() = grade_name
        }

        data class BoardDetails(
            @SerializedName("board_id") var board_id: String,
            @SerializedName("board_name") var board_name: String
        ):java.io.Serializable {
            val boardId get() = board_id
        }
    }
}
