/*
 * Fetches the concept-video data for the current chapter and stores its asset, curriculum, topics
 * and notes URL in AppState. A BookSelection is built from the alternative grade and board in
 * AppFlags when useAltBoard is set, or from AppState otherwise. It then gets the subject and
 * chapter, plus either the book id or the curriculum id. The repository call runs on the caller's
 * dispatcher, and the results are written on Main. Any exception is logged on Main and not
 * rethrown.
 */
package app.viewmodel

import android.app.Activity
import android.content.Context
import app.model.BookSelection
import app.prefs.AppFlags
import app.prefs.AppHelper
import app.prefs.AppState
import com.rentalio.msvgolive.application.MSVGoApplication
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

internal suspend fun topicsLoadJob(ctx: Context) {

    try {

        // ctx must be an Activity whose application is MSVGoApplication; otherwise the cast throws
        // and the catch block logs it.
        val application = (ctx as Activity).getApplication() as MSVGoApplication

        val remoteRepository = MSVGoApplication.getCloudRepository(application)!!

        val bookSelection = BookSelection()

        if(AppFlags.useAltBoard)
        {
            bookSelection.gradeId = AppFlags.altGradeId
            bookSelection.boardId = AppFlags.altBoardId
        }
        else
        {
            bookSelection.gradeId = AppState.gradeId
            bookSelection.boardId = AppState.boardId
        }

        bookSelection.subjectId = AppState.subjectId
        bookSelection.chapterId = AppState.chapterId

        // Only one of bookId and curriculumId is filled in, chosen by isBookMode.
        if(AppState.isBookMode)
        {
            bookSelection.bookId = AppState.bookId
        }
        else
        {
            bookSelection.curriculumId = AppState.curriculumId
        }

        val chapterTest = remoteRepository.getConceptVideo(bookSelection)

        // A null result leaves AppState unchanged.
        if (chapterTest != null) {

            // The assignments run in order, so a failure partway through leaves the earlier fields
            // already updated.
            withContext(Dispatchers.Main) {

                AppState.assetId = chapterTest.chapter?.assetId.toString()

                AppState.curriculumId = chapterTest.chapter?.curriculumId.toString()

                AppState.curriculumName = chapterTest.chapter?.curriculumName.toString()

                AppState.chapterTopics = chapterTest.chapter?.topics

                AppState.chapterNotesUrl = chapterTest.chapter!!.chapterNotesUrl

            }
        }
    }
    catch (e: Exception) {

        withContext(Dispatchers.Main) {

            AppHelper.logException(e, ctx)

        }
    }
}
