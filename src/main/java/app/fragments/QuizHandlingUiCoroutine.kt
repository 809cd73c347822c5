/*
 * Fetches game info for the current user on the caller's dispatcher. It then merges the results
 * into the fragment's gameDetailsList by id on the main thread and refreshes _thumbnailAdapter, so
 * both must be initialised before it runs.
 */
package app.fragments

import app.prefs.AppState2
import com.rentalio.msvgolive.application.MSVGoApplication
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

/**
 * Loads the user's game scores and copies them onto the matching entries of the quiz list.
 */
internal suspend fun quizHandlingUiCoroutine(fragment: QuizListHomeScreen) {
    val application = fragment.activity?.application as MSVGoApplication
    val appComponent = MSVGoApplication.getAppComponent(application)!!
    // A missing user or id falls back to 0 for both ids; a null response ends the function without
    // touching the UI.
    val response =
        appComponent.getLigaGameInfo(AppState2.currentUser?.userId?.toLong() ?: 0L, AppState2.currentUser?.oldUserId ?: 0L)
            ?: return
    withContext(Dispatchers.Main) {
        // Only code 200 changes entries; any other code still reaches the adapter refresh below.
        when (response.code) {
            200 -> {
                val gameInfoList = response.gameInfo
                gameInfoList?.forEach { gameInfo ->
                    val gameId = gameInfo.id
                    // Every detail whose gameId matches is updated, so duplicate ids in the list
                    // all receive the same values.
                    for (detail in fragment.gameDetailsList) {
                        if (gameId == detail.gameId) {
                            detail.extraText1 = gameInfo.gamesPlayed
                            detail.extraText2 = gameInfo.highestScore.toString()
                            detail.extraText3 = gameInfo.userHighestScore.toString()
                        }
                    }
                }
            }
        }
        fragment._thumbnailAdapter.notifyDataSetChanged()
    }
}
