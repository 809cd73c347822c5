/*
 * Gson-mapped description of a book with its board, grade, subject and curriculum ids and names,
 * plus its chapter list. Only totalChapters and chapters are public; the private fields can only
 * be filled or read through reflection, as Gson does.
 */
package app.model

import com.google.gson.annotations.SerializedName
import java.io.Serializable

class BookInfo : Serializable {
    @SerializedName("image")
    private var image: ImageUrls? = null

    @SerializedName("asset_type")
    private var assetType: Int? = null

    /**
     * Stays 0 when the key is missing, and nothing here ties it to the size of chapters.
     */
    @SerializedName("total_chapters")
    var totalChapters: Int = 0

    /**
     * Null, not empty, when the payload has no chapters key.
     */
    @SerializedName("chapters")
    var chapters: List<ChapterDetails>? = null

    /**
     * The string fields start as empty strings, but an explicit JSON null still stores null
     * despite the non-null Kotlin type.
     */
    @SerializedName("book_id")
    private var bookId = ""

    @SerializedName("book_name")
    private var bookName = ""

    @SerializedName("board_id")
    private var boardId = ""

    @SerializedName("board_name")
    private var boardName = ""

    @SerializedName("grade_id")
    private var gradeId = ""

    @SerializedName("grade_name")
    private var gradeName = ""

    @SerializedName("roman_grade")
    private var romanGrade = ""

    @SerializedName("subject_id")
    private var subjectId = ""

    @SerializedName("subject_name")
    private var subjectName = ""

    @SerializedName("description")
    private var description = ""

    @SerializedName("short_description")
    private var shortDescription = ""

    @SerializedName("tags")
    private var tags = ""

    @SerializedName("audio_languages")
    private var audioLanguages = ""

    @SerializedName("book_owner")
    private var bookOwner = ""

    @SerializedName("asset_name")
    private var assetName = ""

    @SerializedName("curriculum_id")
    private var curriculumId = ""

    @SerializedName("curriculum_name")
    private var curriculumName = ""
}
