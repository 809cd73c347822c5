package app.model

import com.google.gson.annotations.SerializedName as b_2
import java.io.Serializable

/**
 * Not a data class, so equality is by identity. Only teams and questions carry key annotations.
 */
class QuizData(

    @b_2("teams") var teams: MatchTeams? = null,
    @b_2("questions") var questions: List<QuizQuestion>? = null,
    var totalQuestions: Int = 0,
    var currentIndex: Int = 0
) : Serializable
