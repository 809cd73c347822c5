/*
 * Pairs a quiz's teams and questions with totalQuestions and currentIndex, unannotated counters
 * that Gson matches under their own field names.
 */
package app.model

import com.google.gson.annotations.SerializedName
import java.io.Serializable

class QuizData(

    @SerializedName("teams") var teams: MatchTeams? = null,
    @SerializedName("questions") var questions: List<QuizQuestion>? = null,
    var totalQuestions: Int = 0,
    var currentIndex: Int = 0
) : Serializable
