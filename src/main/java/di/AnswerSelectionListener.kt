package di

import app.model.QuizOption

/** An answer option of a quiz question was picked. */
interface AnswerSelectionListener {
    fun onOptionSelected(position: Int, option: QuizOption) = enableSubmit(position, option)
    fun onAnswerOptionSelected(index: Int, option: QuizOption?) {}
    fun enableSubmit(index: Int, option: QuizOption?) {}
}
