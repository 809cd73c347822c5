/*
 * Reports a solution as an ATTEMPTED action to the cloud repository. It combines the current
 * grade, chapter, standard, board, subject, medium and book or curriculum selection from AppState
 * with the solution's id and topic into an AssetActionRequest. The request is sent with the bearer
 * access token. Any exception is logged on the main thread, using the fragment's context.
 */
package app.fragments

import app.model.Solution
import app.prefs.AppHelper
import app.prefs.AppState
import app.prefs.AuthState
import app.requests.AssetActionRequest
import com.rentalio.msvgolive.application.MSVGoApplication
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

suspend fun sendLrsData(fragment: TextbookQaFragment,lrsData: Solution)
{
    try {
        // If the fragment is detached, activity is null, so the non-null cast throws and control
        // jumps to the catch block.
        val repository = MSVGoApplication.getCloudRepository(fragment.activity?.application as MSVGoApplication)
        val moduleType = "ATTEMPTED"
        val assetType = "solution"
        val schoolName = ""
        val schoolId = ""
        val gradeId = AppState.gradeId
        val chapterId = AppState.chapterId
        val standardId =  AppState.standardId
        val boardId =  AppState.boardId
        val subjectId =  AppState.subjectId
        val mediumId =  AppState.mediumId
        // Only one of the book id and the curriculum id is filled, chosen by isBookSelected. For
        // example, with a book selected the curriculum id is empty.
        val attemptBookId =if(AppState.isBookSelected)AppState.selectedBookId else  ""
        val attemptBookName = AppState.bookName
        val attemptCurriculumId = if(!AppState.isBookSelected)AppState.selectedCurriculumId else  ""
        val attemptTopicId = lrsData.topicId
        val attemptTopicName = lrsData.topicName
        val attemptCurriculumName = AppState.curriculumName
        val request = AssetActionRequest(moduleType, lrsData.solutionId, assetType, schoolName, schoolId,
            gradeId, chapterId, standardId, boardId, subjectId, mediumId, attemptBookId, attemptBookName, attemptCurriculumId, attemptTopicId, attemptTopicName, attemptCurriculumName)
        val response =
            repository!!.sendLrsData("Bearer " + AuthState.accessToken, request)
        if (response != null) {
            withContext(Dispatchers.Main) {
                val filePath = TextbookQaFragment.defaultIndex
            }
        }
    }
    catch (e: Exception) {

        withContext(Dispatchers.Main) {
            fragment.context?.let {
                AppHelper.instance.logException(e,
                    it
                )
            }
        }
    }
}
