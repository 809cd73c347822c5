/*
 * On the first finished page load only, flags the view as loaded and replays any pendingText that
 * TextUtils finds non-null and non-empty; later loads do nothing more.
 */
package app.videoplayer

import android.text.TextUtils
import android.webkit.WebView
import android.webkit.WebViewClient
import com.rentalio.msvgolive.presentation.uiComponents.MathJaxView

class MathJaxPageClient(private val mathJaxView: MathJaxView) : WebViewClient() {

    override fun onPageFinished(view: WebView, url: String) {
        super.onPageFinished(view, url)

        if (!mathJaxView.pageFinished) {
            mathJaxView.pageFinished = true

            if (!TextUtils.isEmpty(mathJaxView.pendingText)) {
                mathJaxView.setInputText(mathJaxView.pendingText)
            }
        }
    }
}
