/*
 * Web client for the progress page that hides the fragment's spinner and calls the page's
 * webviewLoaded script when a page finishes.
 */
package app.fragment.actions

import android.view.View
import android.webkit.WebView
import android.webkit.WebViewClient
import com.rentalio.msvgolive.presentation.webviews.ProgressFragment

class ProgressWebClient(private val fragment: ProgressFragment) : WebViewClient() {

    override fun onPageFinished(view: WebView, url: String) {
        super.onPageFinished(view, url)
        // The spinner is hidden once the page finishes.
        fragment.binding.progressBar.setVisibility(View.GONE)
        view.evaluateJavascript("javascript:webviewLoaded();", null)
    }

    override fun shouldOverrideUrlLoading(view: WebView?, url: String?): Boolean {
        // Returning false lets the WebView follow every link itself.
        return false
    }
}
