package app.model

import com.google.gson.annotations.SerializedName as b_2
import java.io.Serializable

/**
 * The count fields are held as private strings, not numbers.
 */
class CourseInfo : Serializable {


    @b_2("short_description")
    private val shortDescription: String = ""


    @b_2("solutionCount")
    private val solutionCount: String = ""

    @b_2("description")
    private val description: String = ""


    @b_2("quizCount")
    private val quizCount: String = ""

    @b_2("image")
    val image: ImageUrls? = null

    @b_2("grade_name")
    val gradeName: String = ""

    @b_2("tags")
    private val tags: String = ""

    @b_2("topicCount")
    private val topicCount: String = ""

    @b_2("audio_languages")
    private val audioLanguages: String = ""

    /**
     * The ids, subjectName and curriculumName are mutable; the other fields are read-only.
     */
    @b_2("board_id")
    var boardId: String = ""

    @b_2("board_name")
    val boardName: String = ""

    @b_2("chapterCount")
    private val chapterCount: String = ""

    @b_2("grade_id")
    var gradeId: String = ""

    @b_2("curriculum_id")
    var curriculumId: String = ""

    @b_2("subject_id")
    var subjectId: String = ""

    @b_2("subject_name")
    var subjectName: String = ""

    @b_2("subtopicCount")
    private val subtopicCount: String = ""

    @b_2("curriculum_name")
    var curriculumName: String = ""

}
