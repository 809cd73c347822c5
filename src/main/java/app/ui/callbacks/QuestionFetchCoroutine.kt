/*
 * Loads the textbook quiz for a fixed content filter and passes a non-null result to
 * DisplayQuestionsCoroutine on the main dispatcher. Any exception, including a null
 * cloudRepository failing the !! check, goes to ReportQuestionErrorCoroutine, also on the main
 * dispatcher.
 */
package app.ui.callbacks

import com.rentalio.msvgolive.application.MSVGoApplication
import com.rentalio.msvgolive.presentation.activities.TextBookQAActivity
import app.model.ContentFilter
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

class QuestionFetchCoroutine(private val activity:TextBookQAActivity) {

    suspend operator fun invoke() {
        try {
            val cloudRepository =
                (activity.application as MSVGoApplication).cloudRepository!!
            // These ID values are fixed, so every call requests the same content.
            val contentFilter = ContentFilter().apply {
                gradeId = "0-5-1"
                boardId = "0-3-1"
                subjectId = "0-4-1"
                chapterId = "0-7-3"
                bookId = "0-6-2"
                curriculumId = "0-8-2"
            }
            val response = cloudRepository.getTextbookQuiz(contentFilter)
            // A null response ends the call quietly: neither the display step nor the error step
            // runs.
            if (response != null) {
                withContext(Dispatchers.Main) {
                    DisplayQuestionsCoroutine(activity, response).invoke()
                }
            }
        } catch (ex: Exception) {
            withContext(Dispatchers.Main) {
                ReportQuestionErrorCoroutine(ex, activity).invoke()
            }
        }
    }
}
