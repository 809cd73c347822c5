/*
 * Holds one asset's metadata as a Serializable bean that Gson maps to snake_case JSON keys through
 * @SerializedName. Every field except image starts as an empty string, so keys missing from the
 * JSON keep that default.
 */
package app.requests

import com.google.gson.annotations.SerializedName
import java.io.Serializable

class AssetDetails: Serializable {
	@JvmField
	@SerializedName("image")
	var image: String? = null

	@SerializedName("image_text")
	var imageText: String = ""

	@SerializedName("chapter_id")
	var chapterId: String = ""

	@SerializedName("privacy")
	var privacy: String = ""

	@SerializedName("board_name")
	var boardName: String = ""

	@SerializedName("asset_id")
	var assetId: String = ""

	@SerializedName("board_id")
	var boardId: String = ""

	@SerializedName("grade_id")
	var gradeId: String = ""

	@SerializedName("grade_name")
	var gradeName: String = ""

	@SerializedName("subject_id")
	var subjectId: String = ""

	@SerializedName("subject_name")
	var subjectName: String = ""

	@SerializedName("book_id")
	var bookId: String = ""

	@SerializedName("book_name")
	var bookName: String = ""

	@SerializedName("curriculum_id")
	var curriculumId: String = ""

	@SerializedName("curriculum_name")
	var curriculumName: String = ""

}
