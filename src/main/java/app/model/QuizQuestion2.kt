package app.model

import com.google.gson.annotations.SerializedName as b_2
import java.io.Serializable

class QuizQuestion2() : Serializable {
    @b_2("asset_type")
    private val assetType = 0
    @b_2("options")
    val options: List<QuizOption>? = null
    @b_2("number")
    val number = 0
    @b_2("chapter_index")
    val chapterIndex=0
    /**
     * is_latex and isLatext are separate keys held in separate fields. Neither value is derived
     * from the other.
     */
    @b_2("is_latex")
    val isLatex=0
    @b_2("isLatext")
    val isLatext=0
    /**
     * This field has no b_2 key and is only local selection state, starting false.
     */
    var isSelected: Boolean = false

    @b_2("subtopic_details")
    val subtopicDetails: SubtopicDetails? = null

    @b_2("image")
    private val image: ImageUrls? = null

    @b_2("quiz_id")
    val quizId = ""

    @b_2("quiz_type")
    val quizType = ""

    @b_2("quiz_text")
    val quizText = ""

    @b_2("topic_id")
    val topicId = ""

    @b_2("topic_name")
    val topicName = ""

    @b_2("asset_name")
    val assetName = ""

    /**
     * The right answer is held as a String, so comparing it with an option needs a string
     * comparison.
     */
    @b_2("right_answer")
    val rightAnswer = ""

    @b_2("asset_id")
    val assetId = ""

    @b_2("chapter_id")
    val chapterId = ""

    @b_2("book_id")
    val bookId = ""

    @b_2("curriculum_id")
    val curriculumId = ""

    @b_2("subject_id")
    val subjectId = ""

    @b_2("book_name")
    val bookName = ""

    @b_2("chapter_name")
    val chapterName = ""

    /**
     * As an inner class, each SubtopicDetails keeps a reference to its enclosing QuizQuestion2.
     */
    inner class SubtopicDetails : Serializable {
        @b_2("id")
        private val id: String? = null

        @b_2("name")
        val name: String? = null

        @b_2("duration")
        val duration: Long? = null
    }
}
