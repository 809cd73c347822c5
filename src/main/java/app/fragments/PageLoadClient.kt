/*
 * WebViewClient that leaves every URL to the WebView itself. When a page finishes, it calls the
 * page's webviewLoaded() script.
 */
package app.fragments

import android.os.Handler
import android.os.Looper
import android.webkit.WebView
import android.webkit.WebViewClient

class PageLoadClient(val callback: ChapterTestFragment) : WebViewClient() {

    override fun shouldOverrideUrlLoading(view: WebView?, url: String?): Boolean {
        return false
    }

    override fun onPageFinished(view: WebView, url: String) {
        super.onPageFinished(view, url)
        "URL_NAVIGATION--$url"
        view.evaluateJavascript("javascript:webviewLoaded();", null)

        val handler = Handler(Looper.getMainLooper())
        // One second later, ShareOrProgressRunnable action 1 runs on the main thread for the
        // fragment.
        handler.postDelayed(ShareOrProgressRunnable(callback, 1), 1000)
    }
}
