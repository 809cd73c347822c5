/*
 * Methods exposed to page script: rendered schedules y0_2 on the content view after 100 ms, and
 * onTextClick forwards to the view's listener.
 */
package app.videoplayer

import android.webkit.JavascriptInterface
import androidx.appcompat.widget.y0_2
import com.rentalio.msvgolive.presentation.uiComponents.MathJaxView

class MathJaxBridge(var mathJaxView: MathJaxView) {

    @JavascriptInterface
    fun rendered() {
        mathJaxView.contentView.postDelayed(
            y0_2(mathJaxView),
            100
        )
    }

    @JavascriptInterface
    fun onTextClick() {
        mathJaxView._listener.onTextClick()
    }
}
