package app.requests

import com.google.gson.annotations.SerializedName as JsonKey
import java.io.Serializable

class AssetDetails: Serializable {
	@JvmField
	@JsonKey("image")
	var image: String? = null

	/**
	 * Unlike image, every other field defaults to an empty string and is never null.
	 */
	@JsonKey("image_text")
	var imageText: String = ""

	@JsonKey("chapter_id")
	var chapterId: String = ""

	@JsonKey("privacy")
	var privacy: String = ""

	@JsonKey("board_name")
	var boardName: String = ""

	@JsonKey("asset_id")
	var assetId: String = ""

	@JsonKey("board_id")
	var boardId: String = ""

	@JsonKey("grade_id")
	var gradeId: String = ""

	@JsonKey("grade_name")
	var gradeName: String = ""

	@JsonKey("subject_id")
	var subjectId: String = ""

	@JsonKey("subject_name")
	var subjectName: String = ""

	@JsonKey("book_id")
	var bookId: String = ""

	@JsonKey("book_name")
	var bookName: String = ""

	@JsonKey("curriculum_id")
	var curriculumId: String = ""

	@JsonKey("curriculum_name")
	var curriculumName: String = ""

}
