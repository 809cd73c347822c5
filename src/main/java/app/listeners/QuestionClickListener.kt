package app.listeners

import app.model.QuizOption
import app.model.QuizQuestion2

/** Row events of the quiz question search list. */
interface QuestionClickListener {
    fun onQuizQuestionClick(question: QuizQuestion2, option: QuizOption?, index: Int) {}
    fun onSearchResultClicked(question: QuizQuestion2, option: QuizOption, index: Int) {}
    fun onSelectionChanged(position: Int, selectedCount: Int) {}
}
