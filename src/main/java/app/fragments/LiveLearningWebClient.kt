/*
 * Hides the LiveLearningFragment progress bar when its WebView finishes loading a page.
 */
package app.fragments

import android.view.View
import android.webkit.WebView
import android.webkit.WebViewClient
import com.rentalio.msvgolive.presentation.fragments.LiveLearningFragment

class LiveLearningWebClient(private val fragment: LiveLearningFragment) : WebViewClient() {
    override fun onPageFinished(view: WebView?, url: String?) {
        super.onPageFinished(view, url)
        fragment.binding.progressBar.visibility = View.GONE
    }
}
