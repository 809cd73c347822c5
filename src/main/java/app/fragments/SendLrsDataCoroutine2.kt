/*
 * Reports a quiz attempt to the server. It builds an AssetActionRequest from the question, the
 * chosen option and global AppState values, and sends it through the app component with the stored
 * bearer token. Any exception is logged on the main dispatcher using the fragment's context, and
 * the log is skipped if that context is gone.
 */
package app.fragments

import app.model.QuizOption
import app.model.QuizQuestion2
import app.prefs.AppHelper
import app.prefs.AppState
import app.prefs.AppState2
import app.requests.AssetActionRequest
import com.rentalio.msvgolive.application.MSVGoApplication
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

suspend fun sendLrsData(quizFragment: QuizFragment, lrsData: QuizQuestion2, lrsSession: QuizOption) {
    try{
        // With no activity attached, the cast fails before any request is built, and the catch
        // below handles it.
        val appComponent = MSVGoApplication.getAppComponent(quizFragment.activity?.application as MSVGoApplication)!!
        // Only one of book_id and curriculum_id is filled (socialId and mobile), as the content is a
        // book or not; the other is sent as an empty string.
        var mobile = ""
        var socialId = ""
        // A social login sends socialId with an empty mobile; any other login sends mobile with an
        // empty socialId.
        if(AppState.isSocialLogin){
            socialId = AppState.socialId
        }else{
            mobile = AppState.mobileNumber
        }

        val assetActionRequest = AssetActionRequest(
            "ATTEMPTED", lrsData.quizId, "quiz",
            lrsSession.optionId.toString(), lrsData.rightAnswer,
            AppState.gradeId, AppState.chapterId, AppState.chapterName,
            AppState.boardId, AppState.subjectId, AppState.subjectName, socialId,
            AppState.bookName, mobile, lrsData.topicId, lrsData.topicName, AppState.curriculumName)

        val response = appComponent.sendLrsData("Bearer ${AppState2.accessToken}", assetActionRequest)

        if (response != null) {
            withContext(Dispatchers.Main) {
                QuizFragment.START_INDEX
            }
        }
    }catch (e: Exception){
        withContext(Dispatchers.Main) {
            quizFragment.context?.let { AppHelper.instance.logException(
                e, it
            ) }
        }
    }
}
