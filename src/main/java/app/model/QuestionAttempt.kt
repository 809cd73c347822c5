package app.model

import com.google.gson.annotations.SerializedName as b_2
import java.io.Serializable

/**
 * Points start at 0 and both flags false, so an untouched attempt reads as neither correct nor
 * skipped.
 */
class QuestionAttempt : Serializable {
    @b_2("CorrectP")
    var correctPoints = 0

    @b_2("IncorrectP")
    var incorrectPoints = 0

    @b_2("FourOptions")
    var fourOptions: ArrayList<Any>? = null

    @b_2("SkipP")
    var skipPoints = 0

    @b_2("responseTime")
    var responseTime: Long = 0

    @b_2("isCorrect")
    var isCorrect: Boolean = false

    @b_2("Score")
    var score = 0

    @b_2("isQuestionSkipped")
    var isQuestionSkipped: Boolean = false

    @b_2("Level")
    private var level = 0

    @b_2("UserAnswer")
    var userAnswer: String = ""

    @b_2("QuestionText")
    var questionText: String = ""

    /**
     * Typed Any with an empty-string default, so it can hold a non-string value unlike userAnswer.
     */
    @b_2("CorrectAnswer")
    var correctAnswer: Any = ""

    @b_2("InstructionText")
    var instructionText: String = ""
}
