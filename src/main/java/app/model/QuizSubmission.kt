/*
 * Mutable, serializable payload of a quiz attempt's answers, total score and app version; the
 * defaults are null, 0 and empty.
 */
package app.model

import com.google.gson.annotations.SerializedName
import java.io.Serializable

class QuizSubmission: Serializable{
    @SerializedName("userResponse")
    var userResponse: List<QuestionAttempt>? = null
    @SerializedName("totalScore")
    var totalScore: Int = 0
    @SerializedName("app_version")
    var appVersion: String = ""
}
