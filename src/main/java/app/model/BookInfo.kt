package app.model

import com.google.gson.annotations.SerializedName as b_2
import java.io.Serializable

/**
 * Only image and assetType are nullable; the string fields default to empty and need no null
 * checks.
 */
class BookInfo : Serializable {
    @b_2("image")
    private var image: ImageUrls? = null

    @b_2("asset_type")
    private var assetType: Int? = null

    /**
     * Stored apart from chapters; nothing here keeps it equal to chapters.size, and chapters may
     * be null while this is nonzero.
     */
    @b_2("total_chapters")
    var totalChapters: Int = 0

    @b_2("chapters")
    var chapters: List<ChapterDetails>? = null

    @b_2("book_id")
    private var bookId = ""

    @b_2("book_name")
    private var bookName = ""

    @b_2("board_id")
    private var boardId = ""

    @b_2("board_name")
    private var boardName = ""

    @b_2("grade_id")
    private var gradeId = ""

    @b_2("grade_name")
    private var gradeName = ""

    @b_2("roman_grade")
    private var romanGrade = ""

    @b_2("subject_id")
    private var subjectId = ""

    @b_2("subject_name")
    private var subjectName = ""

    @b_2("description")
    private var description = ""

    @b_2("short_description")
    private var shortDescription = ""

    @b_2("tags")
    private var tags = ""

    @b_2("audio_languages")
    private var audioLanguages = ""

    @b_2("book_owner")
    private var bookOwner = ""

    @b_2("asset_name")
    private var assetName = ""

    @b_2("curriculum_id")
    private var curriculumId = ""

    @b_2("curriculum_name")
    private var curriculumName = ""
}
