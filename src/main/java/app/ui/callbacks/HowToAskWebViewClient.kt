/*
 * Lets a HowToAskActivity's WebView load every link itself and hides the progress bar when a page
 * finishes.
 */
package app.ui.callbacks

import android.view.View
import android.webkit.WebView
import android.webkit.WebViewClient

import com.rentalio.msvgolive.presentation.activities.HowToAskActivity

class HowToAskWebViewClient(private val activity: HowToAskActivity) : WebViewClient() {

    override fun shouldOverrideUrlLoading(view: WebView?, url: String?): Boolean = false

    override fun onPageFinished(view: WebView, url: String) {
        // Resetting isLoaded makes the history clear and full-screen switch happen once each time
        // the activity sets it.
        if (activity.isLoaded == true) {
            activity.isLoaded = false
            activity._view.web.clearHistory()
            activity.fullScreen()
        }

        super.onPageFinished(view, url)
        println("OnPageFinished $url")
        activity._view.progressBar.visibility = View.GONE
    }
}
