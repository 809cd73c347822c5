/*
 * Loads the continue-learning list with the stored token and passes it to PostContinueLearning on
 * the main thread. Any failure is printed and swallowed, so the LiveData keeps its old value.
 */
package app.viewmodel

import android.app.Activity
import android.content.Context
import app.prefs.AppState2
import com.rentalio.msvgolive.application.MSVGoApplication
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

/**
 * Loads the continue-learning list and publishes it on the main thread.
 */
suspend fun ContinueLearningCoroutine(context: Context, viewModel: RankingViewModel) {
    try {
        val appComponent: Any? = (context as Activity?)?.application
        val mainApplication = appComponent as MSVGoApplication
        val cloudComponent = MSVGoApplication.getAppComponent(mainApplication)!!

        // This call runs on the caller's dispatcher, because only the publish step switches
        // threads.
        val continueLearning = cloudComponent.getContinueLearning2(AppState2.token)

        withContext(Dispatchers.Main) {
            PostContinueLearning(continueLearning, viewModel)
        }
    } catch (e: Exception) {
        e.printStackTrace()
    }
}
