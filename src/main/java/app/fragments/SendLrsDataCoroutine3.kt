/*
 * Reports to the server that a concept-video topic was attempted. An ATTEMPTED action request for
 * the topic is built from the grade, chapter, subject, board and platform held in AppState, then
 * sent with the stored bearer token through the application component. Any failure along the way,
 * including a missing activity, component or user info, is caught and logged on the main thread,
 * but only while the fragment still has a context.
 */
package app.fragments

import app.model.ChapterTopic
import app.prefs.AppHelper
import app.prefs.AppState
import app.prefs.AppState2
import app.requests.AssetActionRequest
import com.rentalio.msvgolive.application.MSVGoApplication
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

suspend fun sendLrsDataCoroutine3(conceptVideoFragment: ConceptVideoFragment, topic: ChapterTopic) {

    try {
        val application = conceptVideoFragment.activity?.application as MSVGoApplication

        val session = MSVGoApplication.getAppComponent(application)!!

        // Book and curriculum exclude each other: with a book, book_id is set and curriculum_id is
        // empty; without one, book_id is empty and curriculum_id is set.
        val assetActionRequest = AssetActionRequest(
            "ATTEMPTED",
            topic.topicId,
            "topic",
            "",
            "",
            grade_id = AppState.gradeId,
            chapter_id = AppState.chapterId,
            chapter_name = AppState.chapterName,
            board_id = AppState2.userInfo!!.boardId,
            subject_id = AppState.subjectId,
            subject_name = AppState.subjectName,
            book_id = if (AppState.hasBook) AppState.bookId else "",
            book_name = AppState.bookName,
            curriculum_id = if (AppState.hasBook) "" else AppState.curriculumId,
            platform = AppState.platform,
            topic_id = topic.topicId,
            topic_name = topic.topicName
        )
        val response =
            session.sendLrsData("Bearer ${AppState2.token}", assetActionRequest)
        if (response != null) {
            withContext(Dispatchers.Main) {
            }
        }
    } catch (e: Exception) {
        withContext(Dispatchers.Main) {
            conceptVideoFragment.context?.let { AppHelper.logException(e, it) }
        }
    }
}
