/*
 * Mutable Serializable holder for a board, grade, curriculum, book, subject, chapter and topic
 * selection, in which each ID is a string defaulting to empty and mapped to its snake_case key.
 */
package app.requests

import com.google.gson.annotations.SerializedName
import java.io.Serializable

class ContentSelection: Serializable {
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
}
