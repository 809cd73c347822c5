package app.viewmodel

import app.model.QuizData
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext
import kotlin.jvm.internal.Ref

/**
 * Sends the quiz result to the server off the main thread.
 */
suspend fun SendQuizDataCoroutine(
    viewModel: QuizViewModel2, token: String?, correctCountRef: Ref.LongRef,
    questionCount: Int, answerRef: Ref.ObjectRef<String>, quizData: QuizData?
) {
    // SendQuizData returns to Main only on failure; a successful send publishes nothing.
    withContext(Dispatchers.IO) {
        SendQuizData(viewModel, token, correctCountRef, questionCount, answerRef, quizData)
    }
}
