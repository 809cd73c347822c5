package app.fragments

import android.view.View
import app.chapterlist.HomeBookAdapter
import app.prefs.AppHelper
import app.model.GameInfo
import app.ui.callbacks.configureView
import androidx.recyclerview.widget.LinearLayoutManager
import com.rentalio.msvgolive.application.MSVGoApplication
import com.rentalio.msvgolive.framework.cloud.APIServices.LigaGameListAPI
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext
import java.util.Collections

suspend fun QuizListHomeScreen.loadGameList() {
    try {
        val gameDetailsList = (activity?.application as MSVGoApplication).appClickServiceAPIs!!
            .restClient?.apiClient?.create(LigaGameListAPI::class.java)
            ?.getLigaGames()
            ?.execute()
            ?.body() as ArrayList<GameInfo>?

        if (gameDetailsList != null) {
            withContext(Dispatchers.Main) {
                showEmptyState()
                this@loadGameList.gameDetailsList = gameDetailsList
                gameDetailsList.add(0, GameInfo())
                Collections.sort(gameDetailsList, ItemComparator())
                val layoutManager =
                    LinearLayoutManager(
                        context,
                        LinearLayoutManager.VERTICAL,
                        false
                    )
                thumbnailAdapter = HomeBookAdapter(gameDetailsList, ligaGameId)
                val recyclerView = binding.recyclerView
                recyclerView.configureView(layoutManager, true, 20, true)
                recyclerView.setDrawingCacheQuality(View.DRAWING_CACHE_QUALITY_HIGH)
                recyclerView.adapter =
                    thumbnailAdapter
                if (ligaGameId.isNotEmpty()) {
                    var j = 0
                    while (j < this@loadGameList.gameDetailsList.size) {
                        if (this@loadGameList.gameDetailsList[j].gameId == ligaGameId) {
                            binding.recyclerView.g0(j)
                        }
                        j++
                    }
                }
                withContext(Dispatchers.IO) {
                    handleQuizUi()
                }
            }
        }
    } catch (e: Exception) {
        withContext(Dispatchers.Main) {
            showEmptyState()
            context?.let {
                AppHelper.instance
                    .logException(e, it)
            }
        }
    }
}
