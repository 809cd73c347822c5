/*
 * Reveals the WebView and hides the progress bar of a MathQuizDashboardFragment once a page
 * finishes loading. Returning true stops the WebView from following links itself.
 */
package app.fragments

import android.view.View
import android.webkit.WebView
import android.webkit.WebViewClient

class ChapterWebViewClient(private val fragment: MathQuizDashboardFragment) : WebViewClient() {

    override fun onPageFinished(view: WebView, url: String) {
        super.onPageFinished(view, url)
        fragment.binding.webView.visibility = View.VISIBLE
        fragment.binding.progressBar.visibility = View.GONE
    }

    override fun shouldOverrideUrlLoading(view: WebView?, url: String?): Boolean {
        return true
    }
}
