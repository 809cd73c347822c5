package app.model

import com.google.gson.annotations.SerializedName as JsonKey
import java.io.Serializable

class GradeBooks : Serializable {

    @JsonKey("books")
    var books: List<Book>? = null

    @JsonKey("grade_id")
    var gradeId: String = ""

    @JsonKey("grade_name")
    var gradeName: String = ""

    /**
     * This has no JSON key, unlike the other fields in this class.
     */
    var isSelected: Boolean = false

    @JsonKey("curriculums")
    var curriculums: List<CourseInfo>? = null
}
