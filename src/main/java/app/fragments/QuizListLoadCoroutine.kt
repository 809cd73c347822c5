/*
 * Fetches the game list through the "liga" API client with a synchronous execute() on the caller's
 * dispatcher. On Main it stores the list on the screen, prepends a blank GameInfo, sorts the list,
 * binds it to the carousel RecyclerView and scrolls to the saved game. It then runs
 * quizHandlingUiCoroutine on IO. Any exception shows the empty state and logs the error. A null
 * anywhere in the ?. chain yields no list, so nothing happens at all.
 */
package app.fragments

import android.view.View
import app.chapterlist.HomeBookAdapter
import app.prefs.AppHelper
import app.model.GameInfo
import app.ui.callbacks.RecyclerViewConfigurer
import app.prefs.AppFlags
import androidx.recyclerview.widget.LinearLayoutManager
import com.rentalio.msvgolive.application.MSVGoApplication
import com.rentalio.msvgolive.framework.cloud.APIServices.LigaGameListAPI
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext
import java.util.Collections

suspend fun QuizListHomeScreen.loadGameList() {
    try {
        // A null activity makes the cast throw, and a missing app component fails the !!. Both
        // land in the catch.
        val gameDetailsList = MSVGoApplication.getAppComponent(activity?.application as MSVGoApplication)!!
            .apiHolder?.ligaClient?.create(LigaGameListAPI::class.java)
            ?.getLigaGames()
            ?.execute()
            ?.body() as ArrayList<GameInfo>?

        if (gameDetailsList != null) {
            withContext(Dispatchers.Main) {
                showEmptyState()
                // The screen field holds this same list object, so the insertion and sort below
                // change the stored list too.
                this@loadGameList.gameDetailsList = gameDetailsList
                gameDetailsList.add(0, GameInfo())
                // Where the blank entry ends up after sorting depends on ItemComparator.
                Collections.sort(gameDetailsList, ItemComparator())
                val layoutManager =
                    LinearLayoutManager(
                        context,
                        LinearLayoutManager.VERTICAL,
                        false
                    )
                _thumbnailAdapter = HomeBookAdapter(gameDetailsList, AppFlags.gameId)
                val recyclerView = _view.carouselRecyclerView
                RecyclerViewConfigurer.configure(recyclerView, layoutManager, true, 20, true)
                recyclerView.setDrawingCacheQuality(View.DRAWING_CACHE_QUALITY_HIGH)
                recyclerView.adapter =
                    _thumbnailAdapter
                // Every match triggers a scroll, so the last matching index wins. If entries 2 and
                // 5 both match, the list ends at 5.
                if (AppFlags.gameId.isNotEmpty()) {
                    var j = 0
                    while (j < this@loadGameList.gameDetailsList.size) {
                        if (this@loadGameList.gameDetailsList[j].gameId == AppFlags.gameId) {
                            _view.carouselRecyclerView.scrollToPosition(j)
                        }
                        j++
                    }
                }
                // Because this is nested inside the Main block, loadGameList does not return until
                // quizHandlingUiCoroutine finishes.
                withContext(Dispatchers.IO) {
                    quizHandlingUiCoroutine(this@loadGameList)
                }
            }
        }
    } catch (e: Exception) {
        withContext(Dispatchers.Main) {
            showEmptyState()
            // The exception is logged only while the screen still has a context.
            context?.let {
                AppHelper.instance
                    .logException(e, it)
            }
        }
    }
}
