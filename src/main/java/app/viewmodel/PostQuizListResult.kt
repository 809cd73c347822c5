package app.viewmodel

import app.model.QuizData

/**
 * Publishes the loaded quiz list to observers.
 */
fun PostQuizListResult(viewModel: QuizViewModel2, quizData: QuizData?) {
    // postValue can be called from any thread and delivers to observers asynchronously.
    viewModel.quizListLiveData.postValue(quizData)
}
