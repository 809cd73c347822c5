package app.requests

import com.google.gson.annotations.SerializedName as JsonKey
import java.io.Serializable

/**
 * Every id defaults to an empty string rather than null, so readers need no null checks.
 */
class ContentSelection: Serializable {
	@JsonKey("grade_id")
	var gradeId: String = ""

	@JsonKey("board_id")
	var boardId: String = ""

	@JsonKey("subject_id")
	var subjectId: String = ""

	@JsonKey("chapter_id")
	var chapterId: String = ""

	@JsonKey("book_id")
	var bookId: String = ""

	@JsonKey("curriculum_id")
	var curriculumId: String = ""

	@JsonKey("topic_id")
	var topicId: String = ""
}
