/*
 * Loads the inter-school leaderboard player list and binds it to the challenge screen's recycler
 * view. The progress bar is shown on the main thread, the request runs in the caller's context,
 * and every exit path hides the bar again. A 200 response stores the entries in challenge.items,
 * shows or wires the empty-state views depending on sampleVideo, and installs a LeaderboardAdapter
 * with stable IDs. Other response codes stop before the list is set up, and exceptions are logged
 * after the bar is hidden.
 */
package app.ui.callbacks

import android.view.View
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import app.chapterlist.LeaderboardAdapter
import app.model2.LeaderboardEntry
import app.network2.ApiClient
import app.prefs.AppHelper
import app.prefs.AppState2
import com.rentalio.msvgolive.application.MSVGoApplication
import com.rentalio.msvgolive.framework.cloud.InterSchoolLeaderPlayerAPI
import com.rentalio.msvgolive.presentation.activities.MSVInterSchoolChallenge
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

class PlayerListFetchContinuation(private val challenge: MSVInterSchoolChallenge) {
    suspend fun run() {
        withContext(Dispatchers.Main) {
            challenge.binding.progressBar.visibility = View.VISIBLE
        }
        try {
            val appComponent = MSVGoApplication.getAppComponent(challenge.application as MSVGoApplication)
            // Retrofit's execute() blocks the calling thread until the response arrives, so run is
            // meant for a background dispatcher.
            val v = (appComponent!!.apiHolder?.mainClient as ApiClient?)?.create(InterSchoolLeaderPlayerAPI::class.java)?.getLeaedrboardPlayerList("Bearer " + AppState2.token)?.execute()?.body()
            // A null client, API or body ends the call here after hiding the progress bar.
            v ?: run {
                withContext(Dispatchers.Main) {
                    challenge.binding.progressBar.visibility = View.GONE
                }
                return
            }

            withContext(Dispatchers.Main) {
                challenge.binding.progressBar.visibility = View.GONE
                if (v.responseCode == 200) {
                    challenge.items = v.response as ArrayList<LeaderboardEntry>
                    // An empty sampleVideo hides the empty layout; otherwise the challenge handles
                    // clicks on the filter and suggestion text.
                    if (v.sampleVideo.isEmpty()) challenge.binding.emptyLayout.visibility = View.GONE
                    else {
                        challenge.binding.filterText.setOnClickListener(challenge)
                        challenge.binding.suggestionText.setOnClickListener(challenge)
                    }
                } else return@withContext
                challenge.binding.progressBar.visibility = View.GONE
                challenge.binding.recyclerView.apply {
                    RecyclerViewConfigurer.configure(this, LinearLayoutManager(challenge, RecyclerView.VERTICAL, false), true, 20, true)
                    drawingCacheQuality = View.DRAWING_CACHE_QUALITY_HIGH
                    // items was assigned just above, so the non-null assertion holds on this path;
                    // the adapter also gets the fragment manager, tags and fragments for
                    // navigation.
                    adapter = LeaderboardAdapter(
                        challenge.items!!,
                        challenge.currentScreenTag,
                        challenge.supportFragmentManager,
                        challenge,
                        challenge.fragmentTags,
                        challenge.fragments
                    ).apply {
                        // Stable IDs let the RecyclerView keep item identity across data changes.
                        setHasStableIds(true)
                    }
                }
            }
        } catch (exception: Exception) {
            withContext(Dispatchers.Main) {
                challenge.binding.progressBar.visibility = View.GONE
                AppHelper.instance.logException(exception, challenge)
            }
        }
    }
}
