/*
 * Loads the concept-video topics for the current chapter and builds one ConceptVideoView per topic
 * inside the fragment's linear layout. The request is filled from override flags or stored grade
 * and board values, plus the stored subject and chapter and either a book or a curriculum id. Once
 * a response arrives, all UI work and AppState updates switch to the main thread. There the
 * chapter ids are written back into AppState and a rotating TILE_POSITION preference is advanced.
 * Views are then created and attached, and the view whose topic matches AppState.selectedTopicId
 * receives focus. Any exception, including those from the non-null assertions, hides the progress
 * bar and is logged.
 */
package app.fragments

import android.os.Handler
import android.os.Looper
import android.view.View
import app.analytics.CoachMarks
import app.model.BookSelection
import app.prefs.AppFlags
import app.prefs.AppHelper
import app.prefs.AppState
import app.prefs.AppState2
import app.videoplayer.ConceptVideoView
import app.videoplayer.ViewTask
import com.rentalio.msvgolive.application.MSVGoApplication
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

class ConceptVideoTopicsCoroutine(private val fragment: ConceptVideoFragment) {

    suspend fun run(){
        try {
            // The cast needs the fragment to be attached to an activity; a null activity makes it
            // fail, and the outer catch handles that.
            val cloud = (fragment.activity?.application as MSVGoApplication)
                .appComponent!!
            val request = BookSelection()
            // Override values take precedence for grade and board; otherwise the board comes from
            // userInfo, which must then be non-null.
            if(AppFlags.isOverride){
                request.gradeId = AppFlags.overrideGradeId
                request.boardId = AppFlags.overrideBoardId
            } else {
                request.gradeId = AppState.gradeId
                request.boardId = AppState2.userInfo!!.boardId
            }
            request.subjectId = AppState.subjectId
            request.chapterId = AppState.chapterId
            // Only one of bookId or curriculumId is set, depending on whether the selection is
            // book based.
            if (AppState.isBookBased) {
                request.bookId = AppState.bookId
            } else {
                request.curriculumId = AppState.curriculumId
            }
            // The network call finishes before the switch to the main thread, so only the result
            // handling runs on Main.
            val response = cloud.getConceptVideo(request)
            if (response != null) {
                withContext(Dispatchers.Main) {
                    fragment.binding.progressBar.visibility = View.GONE
                    // These three values are stored before the response code is checked. A missing
                    // chapter turns them into the text "null", because toString is called on a
                    // nullable value.
                    AppState.assetId = response.chapter?.assetId.toString()
                    AppState.curriculumId = response.chapter?.curriculumId.toString()
                    AppState.curriculumName = response.chapter?.curriculumName.toString()
                    if (response.code == 200) {
                        fragment.viewModel = response
                        val topicSize = fragment.viewModel.chapter?.topics?.size!!
                        // The stored position rotates through 0..topicSize. For example, with 5
                        // topics a stored 4 becomes 5, and on the next load 5 >= 5 resets it to 0.
                        if (topicSize > 2) {
                            val tilePosition = AppHelper.getIntPref(fragment.context,
                                "TILE_POSITION", 0)
                            if (tilePosition >= topicSize) {
                                AppHelper.putIntPref(fragment.context,
                                    "TILE_POSITION", 0)
                            } else {
                                AppHelper.putIntPref(fragment.context,
                                    "TILE_POSITION", tilePosition + 1)
                            }
                        }
                        else {
                            // With two or fewer topics the position is reset to 0 directly in
                            // "msv_pref"; commit writes synchronously on the main thread.
                            val context = fragment.context
                            try {
                                val preferences = context?.getSharedPreferences("msv_pref", 0)!!
                                val editor = preferences.edit()
                                editor.putInt("TILE_POSITION", 0)
                                editor.commit()
                            } catch (ex: Exception) {
                                ex.printStackTrace()
                            }
                        }
                        var matchedView: ConceptVideoView? = null
                        // A null topics list throws here, which ends in the outer catch before any
                        // view is added.
                        for (i in 0 until fragment.viewModel.chapter?.topics?.size!!) {
                            val conceptVideoView =
                                ConceptVideoView(fragment.context, fragment.requireActivity().supportFragmentManager)
                            fragment.viewModel.chapter?.topics?.also { topics ->
                                conceptVideoView.setGetIdListener(fragment)
                                // The first setData argument is true only when userInfo exists and
                                // userAdsFlag equals 1.
                                if(AppState2.userInfo!=null && AppState2.userInfo?.userAdsFlag==1) {
                                    conceptVideoView.setData(
                                        true, i,
                                        fragment.viewModel.chapter?.totalTopics!!,
                                        topics[i],
                                        fragment.pageKeys,
                                        fragment.pageFragments,
                                        fragment.viewModel.chapter!!,
                                        fragment.viewLifecycleOwner
                                    )
                                } else {
                                    conceptVideoView.setData(
                                        false, i,
                                        fragment.viewModel.chapter?.totalTopics!!,
                                        topics[i],
                                        fragment.pageKeys,
                                        fragment.pageFragments,
                                        fragment.viewModel.chapter!!,
                                        fragment.viewLifecycleOwner
                                    )
                                }
                                conceptVideoView.setCallbackListener(fragment)
                            }
                            conceptVideoView.setChapterNo(fragment.chapterNo)
                            fragment.binding.linearLayout.addView(conceptVideoView)
                            // The coach mark is considered only for the first tile and only when
                            // no topic is preselected, and it is posted 300 ms later.
                            if (i == 0 && AppState.selectedTopicId == "" && CoachMarks.shouldShow(conceptVideoView._context))
                                Handler(Looper.getMainLooper()).postDelayed(ViewTask(conceptVideoView,2), 300)

                            // If several topics share the selected id, the last matching view
                            // wins, both in the fragment field and for focus.
                            if(AppState.selectedTopicId == fragment.viewModel.chapter?.topics?.get(i)?.topicId) {
                                fragment.conceptVideoView = conceptVideoView
                                matchedView = conceptVideoView
                            }
                        }
                        // Focus is requested only after every view is attached. Clearing
                        // selectedTopicId afterwards stops the next load from jumping to the same
                        // topic.
                        matchedView?.also {
                            fragment.binding.linearLayout.parent.requestChildFocus(it, it)
                            AppState.selectedTopicId = ""
                        }
                    }
                }
            }
        } catch (e: Exception) {
            // If the fragment has already lost its context, the exception is swallowed without
            // being logged.
            withContext(Dispatchers.Main) {
                fragment.binding.progressBar.visibility = View.GONE
                fragment.context?.let { AppHelper.logException(e, it) }
            }
        }
    }

}
