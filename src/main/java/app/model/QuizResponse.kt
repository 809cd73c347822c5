/*
 * Holds a response code and an optional list of quiz questions from JSON.
 */
package app.model

import com.google.gson.annotations.SerializedName
import java.io.Serializable

class QuizResponse : Serializable {
    @SerializedName("code")
    val code: Int = 0

    @SerializedName("quiz_questions")
    val quizQuestions: List<QuizQuestion2>? = null
}
