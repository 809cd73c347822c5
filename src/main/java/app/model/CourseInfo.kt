/*
 * Describes a course as Gson reads it: grade, board, subject and curriculum names and ids, an
 * image, tags, audio languages, and counts of chapters, topics, subtopics, quizzes and solutions.
 * The counts are typed as strings, so Gson's string handling turns a numeric JSON value such as 12
 * into the text "12" rather than failing.
 */
package app.model

import com.google.gson.annotations.SerializedName
import java.io.Serializable

class CourseInfo : Serializable {


    @SerializedName("short_description")
    private val shortDescription: String = ""


    @SerializedName("solutionCount")
    private val solutionCount: String = ""

    @SerializedName("description")
    private val description: String = ""


    @SerializedName("quizCount")
    private val quizCount: String = ""

    @SerializedName("image")
    val image: ImageUrls? = null

    @SerializedName("grade_name")
    val gradeName: String = ""

    @SerializedName("tags")
    private val tags: String = ""

    @SerializedName("topicCount")
    private val topicCount: String = ""

    @SerializedName("audio_languages")
    private val audioLanguages: String = ""

    /**
     * The ids and the subject and curriculum names are vars and can be reassigned after parsing;
     * gradeName and boardName cannot.
     */
    @SerializedName("board_id")
    var boardId: String = ""

    @SerializedName("board_name")
    val boardName: String = ""

    @SerializedName("chapterCount")
    private val chapterCount: String = ""

    @SerializedName("grade_id")
    var gradeId: String = ""

    @SerializedName("curriculum_id")
    var curriculumId: String = ""

    @SerializedName("subject_id")
    var subjectId: String = ""

    @SerializedName("subject_name")
    var subjectName: String = ""

    @SerializedName("subtopicCount")
    private val subtopicCount: String = ""

    @SerializedName("curriculum_name")
    var curriculumName: String = ""

}
