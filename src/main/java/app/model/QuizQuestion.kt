/*
 * Holds one quiz question with its options, correct answer, the user's answer, response time and
 * score. Every key is capitalised except queNo, isCorrect and responseTime. Because every
 * parameter has a default, Kotlin adds a no-arg constructor, so keys missing from the JSON keep
 * these defaults. As a plain class, it compares by identity.
 */
package app.model

import com.google.gson.annotations.SerializedName
import java.io.Serializable

class QuizQuestion(

    @SerializedName("queNo") var queNo: Int? = null,
    @SerializedName("QuestionText") var questionText: String = "",
    @SerializedName("FourOptions") var fourOptions: List<String>? = null,
    @SerializedName("CorrectAnswer") var correctAnswer: String = "",
    @SerializedName("CorrectP") var correctP: Int = 0,
    @SerializedName("IncorrectP") var incorrectP: Int = 0,
    @SerializedName("SkipP") var skipP: Int = 0,
    @SerializedName("isCorrect") var isCorrect: Boolean = false,
    @SerializedName("InstructionText") var instructionText: String = "",
    @SerializedName("responseTime") var responseTime: String = "",
    @SerializedName("Score") var score: String = "",
    @SerializedName("UserAnswer") var userAnswer: String = ""
) : Serializable
