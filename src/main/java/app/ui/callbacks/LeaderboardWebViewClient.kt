/*
 * WebViewClient for MathQuizLeaderboard that hides the progress bar and shows the web view each
 * time a page finishes loading.
 */
package app.ui.callbacks

import android.view.View
import android.webkit.WebView
import android.webkit.WebViewClient
import android.widget.ProgressBar
import com.rentalio.msvgolive.R
import com.rentalio.msvgolive.presentation.activities.MathQuizLeaderboard

class LeaderboardWebViewClient(private val leaderboard: MathQuizLeaderboard) : WebViewClient() {
    /**
     * Returning true tells the WebView not to load the requested URL itself, so taps on links
     * inside the page are not followed.
     */
    override fun shouldOverrideUrlLoading(view: WebView?, url: String?) = true

    override fun onPageFinished(view: WebView, url: String) {
        super.onPageFinished(view, url)
        leaderboard.findViewById<WebView>(R.id.web).visibility = View.VISIBLE
        leaderboard.findViewById<ProgressBar>(R.id.progress_bar).visibility = View.GONE
    }
}
