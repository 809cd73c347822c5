/*
 * Builds the rank API from the cloud component's main client and runs the request inline with the
 * stored token. The body goes to PostUserRank on the main thread, and exceptions are printed and
 * dropped.
 */
package app.viewmodel

import android.app.Activity
import android.content.Context
import app.model.RankResponse
import app.prefs.AppState2
import com.rentalio.msvgolive.application.MSVGoApplication
import com.rentalio.msvgolive.framework.cloud.APIServices.UserRankAPI
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

/**
 * Requests the user's rank and publishes it on the main thread.
 */
suspend fun UserRankCoroutine(context: Context, viewModel: RankingViewModel) {
    try {
        // A null or non-Activity context throws here and lands in the catch.
        val mainApplication = (context as Activity?)?.application as MSVGoApplication
        val cloudComponent = MSVGoApplication.getAppComponent(mainApplication)!!

        val apiHolder = cloudComponent.apiHolder
        // Any null along this chain, from the holder to the body, leaves rank null, which
        // PostUserRank ignores.
        val rank: RankResponse? = if (apiHolder != null) {
            val apiClient = apiHolder.mainClient
            val service = apiClient?.create(UserRankAPI::class.java)
            val response = service?.getUserRank("Bearer " + AppState2.token)?.execute()
            response?.body()
        } else {
            null
        }

        withContext(Dispatchers.Main) {
            PostUserRank(rank, viewModel)
        }
    } catch (e: Exception) {
        e.printStackTrace()
    }
}
