/*
 * Keeps navigation for the support WebView inside the app, except that links containing
 * "play.google" are opened through an ACTION_VIEW intent. When a page finishes loading, the web
 * view is shown and the progress bar is hidden.
 */
package app.ui.callbacks

import android.content.Intent
import android.net.Uri
import android.view.View
import android.webkit.WebView
import android.webkit.WebViewClient
import android.widget.ProgressBar
import com.rentalio.msvgolive.R
import com.rentalio.msvgolive.presentation.activities.WebViewSupport

class SupportWebViewClient(private val support: WebViewSupport) : WebViewClient() {
    override fun onPageFinished(view: WebView, url: String) {
        super.onPageFinished(view, url)
        support.findViewById<WebView>(R.id.web).visibility = View.VISIBLE
        support.findViewById<ProgressBar>(R.id.progress_bar).visibility = View.GONE
    }

    override fun shouldOverrideUrlLoading(view: WebView?, url: String?): Boolean {
        try {
            if (url?.contains("play.google") == true) {
                support.startActivity(Intent(Intent.ACTION_VIEW, Uri.parse(url)))
            } else {
                view?.loadUrl(url!!)
            }
        } catch (e: Exception) {
        }
        // Returning true tells the WebView that this client handled the URL itself, also when an
        // exception was caught.
        return true
    }
}
