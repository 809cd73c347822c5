/*
 * Suspending extension on ChapterListingsFragment that reports a chapter as STARTED. It maps a
 * ChapterDetails record, plus the board id from AppState2, into an AssetActionRequest. It sends
 * that through the CloudRepository from the application component, with a bearer token. On any
 * exception it switches to the main dispatcher to log it.
 */
package app.fragments

import app.model.ChapterDetails
import app.prefs.AppHelper
import app.prefs.AppState2
import app.cloud.CloudRepository
import app.requests.AssetActionRequest
import com.rentalio.msvgolive.application.MSVGoApplication
import com.rentalio.msvgolive.presentation.fragments.ChapterListingsFragment
import java.util.Objects
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

suspend fun ChapterListingsFragment.syncChapter(lrsRecord: ChapterDetails) {

    try {
        // A null activity makes the cast throw, and a null component trips the !!; both end in the
        // catch below.
        val repository: CloudRepository =
            MSVGoApplication.getAppComponent(activity?.application as MSVGoApplication)!!

        // assetId and chapterId both take chapterId.
        val assetId = lrsRecord.chapterId
        val assetType = "chapter"
        val classId = lrsRecord.gradeId
        val chapterId = lrsRecord.chapterId
        val chapterName = lrsRecord.chapterName
        // The !! throws when no user info is stored, so the request is never sent.
        val boardId = AppState2.userInfo!!.boardId
        val subjectId = lrsRecord.subjectId
        val subjectName = lrsRecord.subjectName
        val bookId = lrsRecord.bookId
        val bookName = lrsRecord.bookName
        val resourceId = lrsRecord.curriculumId
        val resourceName = ""
        val resourceType = ""
        val curriculumName = lrsRecord.curriculumName


        // Arguments are positional: the action comes first, and two empty strings sit between
        // assetType and classId.
        val assetActionRequest = AssetActionRequest(
            "STARTED",
            assetId,
            assetType,
            "",
            "",
            classId,
            chapterId,
            chapterName,
            boardId,
            subjectId,
            subjectName,
            bookId,
            bookName,
            resourceId,
            resourceName,
            resourceType,
            curriculumName
        )
        val lrsResponse = repository.sendLrsData(
            "Bearer " + AppState2.accessToken,
            assetActionRequest
        )
        lrsResponse?.let {
            withContext(Dispatchers.Main) {
                Objects.requireNonNull(this@syncChapter)
            }
        }
    } catch (e: Exception) {
        // Logging needs a context; if the fragment has none, the exception is dropped silently.
        withContext(Dispatchers.Main) {
            context?.let {
                AppHelper.instance.logException(e, it)
            }
        }
    }

}
