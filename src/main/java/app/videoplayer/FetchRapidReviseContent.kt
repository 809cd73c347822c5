/*
 * Loads rapid-revise quiz content for one concept and wires it into a RapidReviseConceptVideo's
 * view pager. fetch builds a ContentSelection from global app state and calls the repository on
 * the caller's dispatcher. It then switches to Dispatchers.Main for all view changes. On a 200
 * response it configures the pager and gives it a new adapter. If the repository returns null, the
 * main-thread block is skipped entirely.
 */
package app.videoplayer

import android.view.View
import android.widget.ProgressBar
import app.chapterlist.RapidRevisePagerAdapter
import app.prefs.AppFlags
import app.prefs.AppHelper
import app.prefs.AppState
import app.prefs.AppState2
import app.requests.ContentSelection
import com.rentalio.msvgolive.R
import com.rentalio.msvgolive.application.MSVGoApplication
import com.rentalio.msvgolive.presentation.uiComponents.RapidReviseConceptVideo
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

class FetchRapidReviseContent(
    private val video: RapidReviseConceptVideo,
    private val conceptId: String
) {
    /**
     * Must be called from a coroutine. Only the UI work is moved to the main thread.
     */
    suspend fun fetch() {
        try {
            val app = video.context.applicationContext as MSVGoApplication
            val repo = MSVGoApplication.getRepository(app)!!
            val cs = ContentSelection()
            // Custom content takes its grade and board from AppFlags. Otherwise they come from
            // AppState and the user info, which must be non-null here.
            if (AppFlags.isCustomContent) {
                cs.gradeId = AppFlags.customGradeId
                cs.boardId = AppFlags.customBoardId
            } else {
                cs.gradeId = AppState.gradeId
                cs.boardId = AppState2.userInfo!!.boardId
            }
            cs.subjectId = AppState.subjectId
            cs.chapterId = AppState.chapterId
            // Only one of bookId or curriculumId is set, chosen by AppState.hasBook.
            if (AppState.hasBook) cs.bookId = AppState.bookId else cs.curriculumId =
                AppState.curriculumId
            cs.topicId = conceptId

            repo.getRapidReviseContent(cs)?.let {
                withContext(Dispatchers.Main) {
                    video._view.findViewById<ProgressBar>(R.id.progress).visibility = View.GONE
                    // Any other code only hides the progress bar and leaves the pager and
                    // collapsed view as they were.
                    if (it.code == 200) {
                        video._responseRapidReviseContent = it
                        video._viewPager.visibility = View.VISIBLE
                        video.collaped_view.visibility = View.GONE
                        video._viewPager.setPageTransformer(false, ConceptVideoPageTransformer(video))
                        // Swiping is locked, so moving between questions depends on code changing
                        // the page. PageChangeListener keeps video.currentIndex in step with the
                        // selected page.
                        video._viewPager.swipeLocked = true
                        video._viewPager.invalidate()
                        video._viewPager.addOnPageChangeListener(PageChangeListener(video))
                        // Keeps up to five pages on each side of the current one alive, so their
                        // fragments are not rebuilt when revisited.
                        video._viewPager.offscreenPageLimit = 5
                        // The adapter receives the response's quiz questions and requires
                        // resultManager and lifecycleOwner to be non-null.
                        video.dataSource = RapidRevisePagerAdapter(
                            video._fragManager,
                            it.quizQuestions,
                            video.context,
                            video,
                            video.resultManager!!,
                            video.lifecycleOwner!!
                        )
                        video._viewPager.adapter = video.dataSource
                    }
                }

            }
        } catch (ex: Exception) {
            // Any failure, including a failed non-null assertion above, hides the progress bar and
            // is logged on the main thread.
            withContext(Dispatchers.Main) {
                video._view.findViewById<ProgressBar>(R.id.progress).visibility = View.GONE
                video.context?.let { AppHelper.logException(ex, it) }
            }
        }
    }
}
