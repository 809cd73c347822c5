/*
 * Record of one answered or skipped question, holding the points awarded for correct, incorrect
 * and skipped answers, the score, the response time and the question and answer texts, mapped to
 * capitalised JSON keys.
 */
package app.model

import com.google.gson.annotations.SerializedName
import java.io.Serializable

class QuestionAttempt : Serializable {
    @SerializedName("CorrectP")
    var correctPoints = 0

    @SerializedName("IncorrectP")
    var incorrectPoints = 0

    /**
     * Typed as Any, so Gson fills it with whatever JSON it finds, turning numbers into Double and
     * objects into maps.
     */
    @SerializedName("FourOptions")
    var fourOptions: ArrayList<Any>? = null

    @SerializedName("SkipP")
    var skipPoints = 0

    @SerializedName("responseTime")
    var responseTime: Long = 0

    @SerializedName("isCorrect")
    var isCorrect: Boolean = false

    @SerializedName("Score")
    var score = 0

    @SerializedName("isQuestionSkipped")
    var isQuestionSkipped: Boolean = false

    /**
     * Private with no accessor, so only reflection such as Gson can set or read it.
     */
    @SerializedName("Level")
    private var level = 0

    @SerializedName("UserAnswer")
    var userAnswer: String = ""

    @SerializedName("QuestionText")
    var questionText: String = ""

    /**
     * Declared as Any because the answer may be a string or another JSON type; compare it with
     * care, as Gson reads numbers as Double.
     */
    @SerializedName("CorrectAnswer")
    var correctAnswer: Any = ""

    @SerializedName("InstructionText")
    var instructionText: String = ""
}
