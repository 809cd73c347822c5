package app.model

import com.google.gson.annotations.SerializedName as b_2
import java.io.Serializable

/**
 * Every parameter has a default, so a no-argument constructor exists. Keys are case-sensitive and
 * mixed, as written.
 */
class QuizQuestion(

    @b_2("queNo") var queNo: Int? = null,
    @b_2("QuestionText") var questionText: String = "",
    @b_2("FourOptions") var fourOptions: List<String>? = null,
    @b_2("CorrectAnswer") var correctAnswer: String = "",
    @b_2("CorrectP") var correctP: Int = 0,
    @b_2("IncorrectP") var incorrectP: Int = 0,
    @b_2("SkipP") var skipP: Int = 0,
    @b_2("isCorrect") var isCorrect: Boolean = false,
    @b_2("InstructionText") var instructionText: String = "",
    @b_2("responseTime") var responseTime: String = "",
    @b_2("Score") var score: String = "",
    @b_2("UserAnswer") var userAnswer: String = ""
) : Serializable
