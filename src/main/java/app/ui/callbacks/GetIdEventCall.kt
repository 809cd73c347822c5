package app.ui.callbacks

import app.analytics.ApiResponse
import app.model.QuizOption
import app.model.QuizQuestion2

/** Quiz row events handed up to the quiz page. */
interface GetIdEventCall {
    fun getIdEvent(questionId: String, callback: (ApiResponse?) -> Unit) = requestEntitlement(questionId, callback)
    fun onAnswerSelected(question: QuizQuestion2, option: QuizOption) = onQuizOptionSelected(question, option)
    fun requestEntitlement(assetId: String, popupCallback: (ApiResponse) -> Unit) {}
    fun onQuizOptionSelected(clsQuizQuestion: QuizQuestion2, clsQuizOption: QuizOption) {}
    fun fetchId() = scrollToPendingQuiz()
    fun scrollToPendingQuiz() {}
    fun refreshQuizList() {}
}
