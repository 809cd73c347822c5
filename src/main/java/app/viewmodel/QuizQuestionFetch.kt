/*
 * Builds a quiz request from the fetcher's arguments and the selection held in AppState, sends it
 * off the main thread through the view model's api, and hands the result back through LiveData. On
 * success currentQuestion is set before loaded turns true, so observers of loaded read the new
 * question.
 */
package app.viewmodel

import app.model.ContentFilter
import app.prefs.AppFlags
import app.prefs.AppState
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

class QuizQuestionFetch(
    private val subject: String,
    private val questionIndex: Int,
    private val questionId: String,
    private val viewModel: QuizViewModel
) {
    suspend fun fetch(){
        try {
            val questionRequest = ContentFilter()
            // With the override flag on, topic, grade and board come from AppFlags and the subject
            // argument is ignored.
            if(AppFlags.overrideEnabled) {
                questionRequest.topicId = AppFlags.overrideTopicId
                questionRequest.gradeId = AppFlags.overrideGradeId
                questionRequest.boardId = AppFlags.overrideBoardId
            } else {
                questionRequest.topicId = subject
                questionRequest.gradeId = AppState.gradeId
                questionRequest.boardId = AppState.boardId
            }
            questionRequest.subjectId = AppState.subjectId
            questionRequest.chapterId = AppState.chapterId
            // Only one of bookId or curriculumId is assigned, chosen by hasBook.
            if (AppState.hasBook) {
                questionRequest.bookId = AppState.bookId
            } else {
                questionRequest.curriculumId = AppState.curriculumId
            }
            questionRequest.level = questionIndex
            questionRequest.type = questionId
            val questionResponse = withContext(Dispatchers.Default) {
                viewModel.api.getTextbookQuiz(questionRequest)
            }
            // A null response changes neither flag, so loading stays true.
            if(questionResponse!=null) {
                withContext(Dispatchers.Main) {
                    viewModel.loading.value = false
                    viewModel.currentQuestion = questionResponse
                    viewModel.loaded.value = true
                }
            }
        }catch (exception: Exception){
            // Only loading is cleared here; loaded keeps its previous value.
            withContext(Dispatchers.Main){
                viewModel.loading.value=false
            }
        }
    }
}
