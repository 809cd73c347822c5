/*
 * Requests quiz questions for a subject through the application's cloud component. A non-null
 * result is posted to quizListLiveData on the main thread, and any exception goes to
 * LogQuizListError there.
 */
package app.viewmodel

import android.app.Activity
import com.rentalio.msvgolive.application.MSVGoApplication
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

/**
 * Fetches the quiz questions and hands the result or the error back on the main thread.
 */
suspend fun FetchQuizList(viewModel: QuizViewModel2, subjectId: String?) {
    try {
        val appComponent = (viewModel.context as Activity).application as MSVGoApplication
        val cloudComponent = MSVGoApplication.getAppComponent(appComponent)!!

        // A null subjectId throws here and ends up in the catch below, so no request is sent.
        val quizData = cloudComponent.getIplQuizQuestions(subjectId!!, 6)

        if (quizData != null) {
            withContext(Dispatchers.Main) {
                PostQuizListResult(viewModel, quizData)
            }
        }
    } catch (e: Exception) {
        withContext(Dispatchers.Main) {
            LogQuizListError(viewModel, e)
        }
    }
}
