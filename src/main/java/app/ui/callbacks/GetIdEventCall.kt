package app.ui.callbacks

import app.analytics.ApiResponse
import app.model.QuizOption
import app.model.QuizQuestion2

/** Quiz row events handed up to the quiz page. */
interface GetIdEventCall {
    fun getIdEvent(questionId: String, callback: (ApiResponse?) -> Unit) = requestEntitlement(questionId, callback)
    // Not forwarded to onQuizOptionSelected: that rebinds the row as unanswered and so hides the answer just shown.
    fun onAnswerSelected(question: QuizQuestion2, option: QuizOption) {}
    fun requestEntitlement(assetId: String, popupCallback: (ApiResponse) -> Unit) {}
    fun onQuizOptionSelected(clsQuizQuestion: QuizQuestion2, clsQuizOption: QuizOption) {}
    fun fetchId() = scrollToPendingQuiz()
    fun scrollToPendingQuiz() {}
    fun refreshQuizList() {}
}
