/*
 * Uploads a quiz result through the application's cloud component, reading both Ref holders at
 * call time. Any exception is reported through LogSendQuizError on the main thread.
 */
package app.viewmodel

import android.app.Activity
import app.model.QuizData
import com.rentalio.msvgolive.application.MSVGoApplication
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext
import kotlin.jvm.internal.Ref

/**
 * Uploads the quiz result; errors are reported on the main thread.
 */
suspend fun SendQuizData(
    viewModel: QuizViewModel2, token: String?, correctCountRef: Ref.LongRef,
    questionCount: Int, answerRef: Ref.ObjectRef<String>, quizData: QuizData?
) {
    try {
        val appComponent = (viewModel.context as Activity).application as MSVGoApplication
        val cloudComponent = MSVGoApplication.getAppComponent(appComponent)!!

        // The arguments before quizData are evaluated first, but a null quizData returns before
        // submitIplQuiz runs; the call's result is not used.
        cloudComponent.submitIplQuiz(
            token ?: "",
            correctCountRef.element,
            questionCount,
            answerRef.element,
            quizData ?: return
        )
    } catch (e: Exception) {
        withContext(Dispatchers.Main) {
            LogSendQuizError(viewModel, e)
        }
    }
}
