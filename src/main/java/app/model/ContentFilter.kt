/*
 * Serializable filter of content ids, with a numeric level and a type string, mapped by Gson to
 * snake_case keys.
 */
package app.model

import com.google.gson.annotations.SerializedName
import java.io.Serializable

class ContentFilter : Serializable {

    /**
     * Defaults to 0; every string field defaults to an empty string rather than null, so unset
     * filters serialize as "".
     */
    @SerializedName("level")
    var level: Int = 0

    @SerializedName("grade_id")
    var gradeId: String = ""

    @SerializedName("board_id")
    var boardId: String = ""

    @SerializedName("subject_id")
    var subjectId: String = ""

    @SerializedName("chapter_id")
    var chapterId: String = ""

    @SerializedName("book_id")
    var bookId: String = ""

    @SerializedName("curriculum_id")
    var curriculumId: String = ""

    @SerializedName("topic_id")
    var topicId: String = ""

    /**
     * Free-form type string that is sent as given, with no check on its value.
     */
    @SerializedName("type")
    var type: String = ""
}
