/*
 * Keeps every navigation of the chapter tests WebView inside the view. After each finished load,
 * it calls the page's webviewLoaded function and schedules ShareTask on the main thread.
 */
package app.fragments

import android.os.Handler
import android.os.Looper
import android.webkit.WebView
import android.webkit.WebViewClient

class TestsWebViewClient(private val chapterTests: ChapterTestsFragment) : WebViewClient() {
    companion object { const val ZERO = 0 }
    override fun shouldOverrideUrlLoading(view: WebView?, url: String?): Boolean {
        return false
    }

    override fun onPageFinished(view: WebView, url: String) {
        super.onPageFinished(view, url)
        // onPageFinished can fire for every navigation, so one delayed task is posted per finished
        // load.
        view.evaluateJavascript("javascript:webviewLoaded();", null)
        // Run the follow-up task one second after the page has loaded.
        Handler(Looper.getMainLooper()).postDelayed(
            ShareTask(chapterTests, 1),
            1000L
        )
    }
}
