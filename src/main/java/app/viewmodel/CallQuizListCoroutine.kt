package app.viewmodel

import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

/**
 * Loads the quiz list for the given subject off the main thread.
 */
suspend fun CallQuizListCoroutine(viewModel: QuizViewModel2, subjectId: String?) {
    // FetchQuizList switches back to Main itself for results and errors.
    withContext(Dispatchers.IO) {
        FetchQuizList(viewModel, subjectId)
    }
}
