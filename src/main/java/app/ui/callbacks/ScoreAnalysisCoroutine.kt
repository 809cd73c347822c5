/*
 * Runs as a coroutine body for the quiz review screen, fetching the score analysis from the
 * application's repository and writing its two texts into the level and coins views.
 */
package app.ui.callbacks

import com.rentalio.msvgolive.application.MSVGoApplication
import com.rentalio.msvgolive.presentation.activities.QuizReviewScreen

import kotlin.jvm.internal.Ref
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext
import app.prefs.AppHelper

// Loads the IPL score analysis in the background and shows it on the main thread.
class ScoreAnalysisCoroutine(val screen: QuizReviewScreen, val item: String, val targetSubject: String, val number: Int) : suspend (CoroutineScope) -> Unit { override suspend fun invoke(scope: CoroutineScope) {
        try {
                // The !! throws if no repository is returned; that exception, like any repository
                // failure, is caught below and logged on the main thread.
                val repo = MSVGoApplication.getRepository(screen.application as MSVGoApplication)!!
                val analysis = repo.getIplScoreAnalysis(
                    item, targetSubject, number.toString()
                )

                // A null analysis leaves both texts unchanged.
                if (analysis != null) {
                    // Only the view updates switch to the main thread; the fetch runs in whatever
                    // context launched this body.
                    withContext(Dispatchers.Main) {
                        screen.viewBinding.levelText.text = analysis?.firstText
                        screen.viewBinding.coinsText.text = analysis?.secondText
                    }
                }

            } catch (e: Exception) {
                withContext(Dispatchers.Main) {
                    AppHelper.logException(e, screen)
                }
            }
         }

}
