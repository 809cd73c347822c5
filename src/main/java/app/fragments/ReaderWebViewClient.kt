/*
 * Keeps every link inside the WebView. When a page finishes loading, it calls the page's
 * webviewLoaded script and then, after one second, posts a y0_2 built from the host fragment to
 * the main thread.
 */
package app.fragments

import android.os.Handler
import android.os.Looper
import android.webkit.WebView
import android.webkit.WebViewClient
import androidx.appcompat.widget.y0_2

class ReaderWebViewClient(val host: ChapterTestFragment2) : WebViewClient() {

    override fun shouldOverrideUrlLoading(view: WebView, url: String): Boolean {
        // returning false so the WebView handles the link itself (loadUrl(url) is not needed)
        return false
    }

    override fun onPageFinished(view: WebView, url: String) {
        super.onPageFinished(view, url)

        // The script result is ignored because no callback is passed.
        view.evaluateJavascript("javascript:webviewLoaded();", null)

        host.apply {
            // The one-second delay runs after each page finish, not only the first.
            Handler(Looper.getMainLooper()).postDelayed(y0_2(this), 1000)
        }
    }

    companion object {
        const val INITIAL_VALUE = 0
    }
}
