/*
 * Fetches the user's continue-learning books and shows them in the home screen's second list. The
 * request runs on the caller's coroutine context, and only the view updates switch to the main
 * thread.
 */
package app.fragments

import app.chapterlist.ContinueLearningAdapter
import app.cloud.CloudRepository
import app.prefs.AppState2
import app.videoplayer.SystemErrorPopup
import com.rentalio.msvgolive.presentation.fragments.FragmentHome
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext
import org.koin.android.ext.android.inject
import android.view.View

suspend fun FragmentHome.loadContinueLearning() {
    try {
        // Koin resolves the repository lazily, on first use.
        val cloud: CloudRepository by inject()
        val response = cloud.getContinueLearning2(AppState2.token)
        // A 200 response fills the list, a 403 is skipped, and any other response that carries a
        // message shows a popup; a null response matches none of these branches.
        if (response?.code == 200) {
            val continueLearnings = response.book
            withContext(Dispatchers.Main) {
                if (continueLearnings != null) {
                    // The first book must be non-null and carry assets; otherwise both lists are
                    // hidden. A null book list leaves the views unchanged.
                    if (continueLearnings.isNotEmpty() && continueLearnings.get(0) != null && continueLearnings.get(0).assets != null) {
                        val continueLearningAdapter = ContinueLearningAdapter(continueLearnings, addTopPadding = false)
                        binding.recyclerB.adapter = continueLearningAdapter
                        binding.recyclerB.visibility = View.VISIBLE
                        AppState2.currentUser?.userIsActive = 1
                    } else {
                        binding.recyclerA.visibility = View.GONE
                        binding.recyclerB.visibility = View.GONE
                    }
                }
            }
        } else if (response?.code == 403) {
            // 403 responses are ignored
        } else if (response?.message != null) {
            SystemErrorPopup(requireContext(),response.message, this)
        }
    } catch (e: Exception) {
        // Failures are only printed, and the views keep their previous state.
        e.printStackTrace()
    }
}
