/*
 * Keeps links inside the snap-to-solve fragment's WebView. When a page finishes, it consumes the
 * fragment's isReady flag once to clear history and go full screen, then hides the progress bar.
 */
package app.fragments

import android.view.View
import android.webkit.WebView
import android.webkit.WebViewClient
import com.rentalio.msvgolive.presentation.fragments.FragmentSnapToSolve

class SolveWebViewClient(private val fragment: FragmentSnapToSolve) : WebViewClient() {
    override fun shouldOverrideUrlLoading(webView: WebView, url: String?): Boolean {
        return false
    }

    override fun onPageFinished(view: WebView, url: String) {
        if (fragment.isReady) {
            fragment.isReady = false;
            fragment.binding.webView.clearHistory()
            fragment.fullScreen()
        }
        super.onPageFinished(view, url)
        println("OnPageFinished $url")
        fragment.binding.progressBar.visibility = View.GONE
    }
}
