/*
 * Shows a help page in a WebView and lets the page's JavaScript call back into the activity.
 * onCreate binds the layout and configures the WebView with JavaScript, DOM storage and no
 * caching. It registers the activity as the "Android" script object, attaches
 * HowToAskWebViewClient and loads the page URL. The page can close the activity through
 * backButtonPressed or post an event through fullScreen, and the back button closes it the same
 * way.
 */
package com.rentalio.msvgolive.presentation.activities

import android.content.pm.ApplicationInfo
import android.os.Bundle
import android.view.View
import android.webkit.JavascriptInterface
import android.webkit.WebSettings
import android.webkit.WebView
import androidx.databinding.DataBindingUtil
import app.ui.callbacks.BaseActivity
import app.ui.callbacks.EventBusPoster
import app.ui.callbacks.HowToAskWebViewClient
import com.rentalio.msvgolive.R
import app.databinding.WebViewBinding
import org.greenrobot.eventbus.EventBus

class HowToAskActivity : BaseActivity(), View.OnClickListener {

    private val pagePath = "how-to-ask"
    private val pageUrl: String by lazy { "https://pages.example/$pagePath" }

    lateinit var _view: WebViewBinding
    var isLoaded: Boolean = false


    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        _view = DataBindingUtil.setContentView(
            this,
            R.layout.layout_how_to_ask
        )

        _view.web.apply {

            // Any exception here is swallowed and skips the settings after the failing call, but
            // the client is still attached and the URL still loaded below.
            try {

                // Remote inspection of the WebView is on only when the app carries the debuggable
                // flag.
                WebView.setWebContentsDebuggingEnabled((applicationInfo.flags and ApplicationInfo.FLAG_DEBUGGABLE) != 0)

                settings.javaScriptEnabled = true
                settings.javaScriptCanOpenWindowsAutomatically = true
                // Only methods marked @JavascriptInterface, here backButtonPressed and fullScreen,
                // are callable from the page as Android.<name>.
                addJavascriptInterface(
                    this@HowToAskActivity,
                    "Android"
                )

                settings.loadWithOverviewMode = true
                settings.allowFileAccessFromFileURLs = false
                settings.allowUniversalAccessFromFileURLs = false
                settings.allowContentAccess = true
                settings.allowFileAccess = true
                settings.pluginState = WebSettings.PluginState.ON
                settings.javaScriptCanOpenWindowsAutomatically

                settings.setRenderPriority(WebSettings.RenderPriority.HIGH)
                // With no-cache mode and clearCache(true) below, the page is fetched from the
                // network each time the activity is created.
                settings.cacheMode = WebSettings.LOAD_NO_CACHE
                settings.loadsImagesAutomatically = true
                settings.domStorageEnabled = true
                settings.databaseEnabled = true
                settings.useWideViewPort = true
                settings.setSupportZoom(false);
                settings.allowFileAccess = true
                settings.allowContentAccess = true
                settings.setAppCacheEnabled(false)

                settings.setRenderPriority(WebSettings.RenderPriority.HIGH)
                settings.pluginState = WebSettings.PluginState.ON
                settings.allowFileAccessFromFileURLs = false
                settings.allowUniversalAccessFromFileURLs = false
                clearCache(true)
                clearHistory()
                setInitialScale(1)
                isVerticalScrollBarEnabled = false
                isHorizontalScrollBarEnabled = true
                scrollBarStyle = View.SCROLLBARS_INSIDE_OVERLAY
                scrollBarStyle = View.SCROLLBARS_OUTSIDE_OVERLAY
                isScrollbarFadingEnabled = true
                isFocusable = true
                isFocusableInTouchMode = true
                setLayerType(View.LAYER_TYPE_HARDWARE, null)
            } catch (e: Exception) {

            }

        }

        _view.web.webViewClient =
            HowToAskWebViewClient(this)

        _view.web.loadUrl(pageUrl)
    }

    override fun onBackPressed() {
        startupRedirection()
    }

    /**
     * JavaScript interface calls arrive on a WebView background thread, so finishing is posted to
     * the UI thread.
     */
    @JavascriptInterface
    fun backButtonPressed() {
        runOnUiThread { startupRedirection() }
    }

    @JavascriptInterface
    fun fullScreen() {
        println("JavaScript Called fullScreen")
        // This also runs on that background thread; it prints, then hands code 200 to the default
        // EventBus through EventBusPoster.
        EventBusPoster.postEvent(200, EventBus.getDefault())
    }

    private fun startupRedirection() {
        // Calling overridePendingTransition right after finish replaces the default closing
        // animation with the slide animations.
        finish()

        overridePendingTransition(
            R.anim.slide_in_right,
            R.anim.slide_out_left)
    }

    override fun onClick(view: View?) {}
}
