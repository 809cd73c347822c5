/*
 * Asks the service for the user's game info, then on the main thread finds the entry for the
 * review screen's current game and shows its score. AppFlags.useMiq chooses whether miq or
 * highestScore is shown. Missing user ids are sent as 0, and any exception is logged on the main
 * thread.
 */
package app.ui.callbacks

import app.prefs.AppFlags
import app.prefs.AppHelper
import app.prefs.AppState2
import com.rentalio.msvgolive.application.MSVGoApplication
import com.rentalio.msvgolive.presentation.activities.MathQuizReviewScreen
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

/**
 * Fetches the user's highest score for this game from the service and shows
 * it on the review screen.
 */
class HighestScoreFetcher(private val screen: MathQuizReviewScreen) {

    /**
     * A non-200 code, a null response or a null gameInfo list leaves the screen unchanged.
     */
    suspend fun fetch() {
        try {
            val repository = (screen.application as MSVGoApplication).appComponent!!

            val response = repository.getLigaGameInfo(
                AppState2.userInfo?.userId?.toLong() ?: 0L,
                AppState2.userInfo?.oldUserId ?: 0L,
            )

            if (response?.code == 200) {
                withContext(Dispatchers.Main) {
                    val gameInfoResponseList = response.gameInfo ?: return@withContext
                    for (i in gameInfoResponseList.indices) {
                        // Only the first entry whose id equals the screen's gameId is used, and
                        // the break below stops the loop there.
                        if (screen.gameDetails.gameId == gameInfoResponseList[i].id) {
                            if (AppFlags.useMiq) {
                                screen.showHighScore(gameInfoResponseList[i].miq.toString())
                                // The score is always shown, but the celebration is skipped when
                                // the value equals the text "null".
                                if (gameInfoResponseList[i].miq.equals("null").not()) {
                                    screen.playHighScoreCelebration(gameInfoResponseList[i].miq.toString())
                                }
                            } else {
                                screen.showHighScore(gameInfoResponseList[i].highestScore.toString())
                                if (gameInfoResponseList[i].highestScore.equals("null").not()) {
                                    screen.playHighScoreCelebration(gameInfoResponseList[i].highestScore.toString())
                                }
                            }
                            break
                        }
                    }
                }
            }
        } catch (e: Exception) {
            withContext(Dispatchers.Main) {
                AppHelper.logException(e, screen)
            }
        }
    }
}
