package app.viewmodel

import app.model.QuizData
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext
import kotlin.jvm.internal.Ref.LongRef as q_2
import kotlin.jvm.internal.Ref.ObjectRef as r_2

/**
 * Sends the quiz result to the server off the main thread.
 */
suspend fun SendQuizDataCoroutine(
    viewModel: QuizViewModel2, token: String?, correctCountRef: q_2,
    questionCount: Int, answerRef: r_2<String>, quizData: QuizData?
) {
    // SendQuizData returns to Main only on failure; a successful send publishes nothing.
    withContext(Dispatchers.IO) {
        SendQuizData(viewModel, token, correctCountRef, questionCount, answerRef, quizData)
    }
}
