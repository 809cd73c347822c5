/*
 * A grade with its books and curricula, plus a selection flag that has no explicit JSON key.
 */
package app.model

import com.google.gson.annotations.SerializedName
import java.io.Serializable

class GradeBooks : Serializable {

    @SerializedName("books")
    var books: List<Book>? = null

    @SerializedName("grade_id")
    var gradeId: String = ""

    @SerializedName("grade_name")
    var gradeName: String = ""

    var isSelected: Boolean = false

    @SerializedName("curriculums")
    var curriculums: List<CourseInfo>? = null
}
