/*
 * Fetches a math question for the active user on Dispatchers.IO and hands it to the quiz view
 * model's LiveData. Both the result and any exception are switched back to Main before they touch
 * the view model, so failures are logged rather than thrown to the caller.
 */
package app.viewmodel

import android.app.Activity
import com.rentalio.msvgolive.application.MSVGoApplication
import app.model.QuestionAttempt
import app.prefs.AppHelper
import app.prefs.AppState2
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

suspend fun loadAlgebraQuestion(viewModel: MathQuizPlayerViewModel, gradeId: String, subjectId: String, chapterId: String, topicId: String) {
    withContext(Dispatchers.IO) {
        try {
            // The view model's context must be an Activity whose application is MSVGoApplication
            // with a non-null repository; otherwise the cast or the !! throws and the catch below
            // logs it.
            val repository = ((viewModel.context as Activity).application as MSVGoApplication).repository!!
            val activeUser = AppState2.activeUser
            // With no active user or a null question, nothing is posted, so observers keep their
            // previous value.
            if (activeUser != null) {
                val questionItem = repository.getMathQuestion(
                        gradeId,
                        subjectId,
                        activeUser.userId.toLong(),
                        chapterId,
                        topicId,
                )
                if (questionItem != null) {
                    withContext(Dispatchers.Main) {
                        postQuestionResult(viewModel, questionItem)
                    }
                }
            }
        } catch (e: Exception) {
            withContext(Dispatchers.Main) {
                postExceptionLog(viewModel, e)
            }
        }
    }
}

private fun postQuestionResult(viewModel: MathQuizPlayerViewModel, questionItem: QuestionAttempt) {
    viewModel.questionItemLiveData.postValue(questionItem)
}

private fun postExceptionLog(viewModel: MathQuizPlayerViewModel, e: Exception) {
    viewModel.context?.let { AppHelper.logException(e, it) }
}
