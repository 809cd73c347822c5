/*
 * Keeps every link inside the fragment's WebView, and on each finished page hides the progress bar
 * and consumes the fragment's one-shot flags: a failed load clears history and goes full screen,
 * and a pending full-screen request clears shared data.
 */
package app.fragments

import android.view.View
import android.webkit.WebView
import android.webkit.WebViewClient
import com.rentalio.msvgolive.presentation.fragments.PremiumFragment

class PremiumWebViewClient(private val fragment: PremiumFragment) : WebViewClient() {
    override fun shouldOverrideUrlLoading(webView: WebView, url: String?): Boolean {
        return false
    }

    override fun onPageFinished(view: WebView, url: String) {
        if(fragment.urlLoadFailed) {
            // The flag is reset first, so later page loads skip this branch until another failure
            // sets it again.
            fragment.urlLoadFailed = false
            fragment.binding.webView.clearHistory()
            fragment.fullScreen()
        }
        super.onPageFinished(view, url)
        println("OnPageFinished $url")
        fragment.binding.progressBar.visibility = View.GONE
        if(fragment.fullScreenRequested) {
            fragment.fullScreenRequested = false
            fragment.sharedDataListener.onSharedDataCleared()
        }
    }
}
