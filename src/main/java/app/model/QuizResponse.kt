package app.model

import com.google.gson.annotations.SerializedName as b_2
import java.io.Serializable

/**
 * Serializing needs QuizQuestion2 to be Serializable when the list is non-null.
 */
class QuizResponse : Serializable {
    @b_2("code")
    val code: Int = 0

    @b_2("quiz_questions")
    val quizQuestions: List<QuizQuestion2>? = null
}
