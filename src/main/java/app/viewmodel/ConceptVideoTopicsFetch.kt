/*
 * Requests the topics for a chosen subject, chapter and concept or video, records that selection
 * in AppState and posts the result to VideoTopicsViewModel. QuizQuestionFetch builds its request
 * from these AppState values, so this must run before it for the quiz to match the selection.
 */
package app.viewmodel

import app.model.BookSelection
import app.prefs.AppState
import app.prefs.AppState2
import com.rentalio.msvgolive.application.MSVGoApplication
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

class ConceptVideoTopicsFetch(
    private val application: MSVGoApplication,
    private val subjectId: String,
    private val chapterId: String,
    private val conceptId: String,
    private val videoId: String,
    private val viewModel: VideoTopicsViewModel,
    private val tag: String
) {
    suspend fun fetch(){
        try {
            val repository = MSVGoApplication.getAppComponent(application)!!
            val questionRequest = BookSelection()
            // If userInfo is null, grade and board become the text "null", because toString is
            // called on the nullable result.
            questionRequest.gradeId = AppState2.userInfo?.gradeId.toString()
            questionRequest.boardId = AppState2.userInfo?.boardId.toString()
            questionRequest.subjectId = subjectId
            questionRequest.chapterId = chapterId
            // An empty conceptId selects the video, and the request then carries only
            // curriculumId.
            if (conceptId.isNotEmpty()) questionRequest.bookId = conceptId else questionRequest.curriculumId = videoId
            AppState.bookId = conceptId
            AppState.curriculumId = videoId
            AppState.subjectId = subjectId
            AppState.chapterId = chapterId
            val questionResponse = repository.getConceptVideo(questionRequest)
            if(questionResponse!=null) {
                withContext(Dispatchers.Main) {
                    // Only a 200 code updates topics; any other code, a null response or any
                    // exception leaves them as they were.
                    if (questionResponse.code == 200) {
                        viewModel.topics.value = questionResponse.chapter!!
                    }
                }
            }
        }catch (exception: Exception){
        }
    }
}
