/*
 * Shows the web page named by the "path" argument in a data-bound WebView. onCreate reads the
 * argument and onCreateView inflates the layout. onViewCreated then swaps the platform part of the
 * user agent, loads the page, applies the WebView settings, exposes this fragment to page scripts
 * as "Android" and installs ChapterWebViewClient. viewCache is emptied whenever the view is
 * destroyed.
 */
package app.fragments

import android.annotation.SuppressLint
import android.content.pm.ApplicationInfo
import android.graphics.Color
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.webkit.WebSettings
import android.webkit.WebView
import androidx.databinding.DataBindingUtil
import app.databinding.AbstractWebViewBinding
import com.rentalio.msvgolive.R
import java.util.LinkedHashMap

class MathQuizDashboardFragment : BaseFragment() {
    lateinit var binding: AbstractWebViewBinding
    val viewCache: MutableMap<Int, View> = LinkedHashMap()
    var path: String = ""

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // With no arguments or no "path" key, path becomes an empty string rather than null, so
        // the String passed to loadUrl is never null.
        path = arguments?.getString("path") ?: ""
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        // attachToParent is false because the fragment manager adds the returned root to the
        // container itself.
        binding =
            DataBindingUtil.inflate(inflater, R.layout.dashboard_view_math_quiz, container, false)
        return binding.root
    }

    override fun clearViewCache() {
        viewCache.clear()
    }

    override fun onDestroyView() {
        super.onDestroyView()
        clearViewCache()
    }

    @SuppressLint("SetJavaScriptEnabled")
    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        binding.webView.apply {
            // This keeps the current agent string, so if the rewrite below throws, the unchanged
            // value is written back at the assignment after the catch.
            var userAgent = settings.userAgentString

            // Replace the platform section of the user agent with a desktop Linux one
            try {
                val str = settings.userAgentString
                // For "Mozilla/5.0 (Linux; Android 10; X) AppleWebKit", "(" is at index 12 and the
                // substring runs through the first ")", so it is "(Linux; Android 10; X)". A
                // missing "(" gives -1, which makes substring throw and lands in the catch.
                val index_open_parantheses = str.indexOf("(")
                val index_close_paranthesis = str.indexOf(")")
                val str3 = userAgent.substring(index_open_parantheses, index_close_paranthesis + 1)
                // replace swaps every occurrence of that bracketed text, not only the first.
                userAgent = userAgent.replace(str3, "(X11; Linux x86_64)")
            } catch (e: Exception) {
                e.printStackTrace()
            }

            settings.userAgentString = userAgent
            settings.useWideViewPort = true
            settings.loadWithOverviewMode = true
            // This reload runs before the loadUrl call below.
            reload()
        }

        binding.webView.loadUrl(path)
        // An exception from any setting here skips all the settings after it, with nothing logged.
        try {
            val webView = binding.webView

            // Remote debugging of page contents is switched on only when the app's FLAG_DEBUGGABLE
            // bit is set. This is a static call, so it applies to every WebView in the process.
            WebView.setWebContentsDebuggingEnabled((requireContext().applicationInfo.flags and ApplicationInfo.FLAG_DEBUGGABLE) != 0)
            // Page scripts reach this fragment's JavaScript-interface methods through the global
            // name "Android".
            webView.addJavascriptInterface(this, "Android")
            webView.settings.javaScriptEnabled = true
            webView.settings.loadWithOverviewMode = true
            webView.isFocusable = true
            webView.isFocusableInTouchMode = true
            webView.settings.allowFileAccessFromFileURLs = false
            webView.settings.allowUniversalAccessFromFileURLs = false
            webView.settings.allowContentAccess = true
            webView.settings.allowFileAccess = true
            webView.settings.pluginState = WebSettings.PluginState.ON
            webView.settings.javaScriptCanOpenWindowsAutomatically
            webView.settings.setRenderPriority(WebSettings.RenderPriority.HIGH)
            // LOAD_NO_CACHE together with clearCache(true) means pages are always fetched from the
            // network and the cached disk files are removed.
            webView.settings.cacheMode = WebSettings.LOAD_NO_CACHE
            webView.settings.loadsImagesAutomatically = true
            webView.settings.domStorageEnabled = true
            webView.settings.databaseEnabled = true
            webView.settings.setAppCacheEnabled(false)
            webView.clearCache(true)
            webView.clearHistory()
            webView.isVerticalScrollBarEnabled = true
            webView.isHorizontalScrollBarEnabled = true
            webView.settings.useWideViewPort = true
            webView.scrollBarStyle = WebView.SCROLLBARS_INSIDE_OVERLAY
            webView.scrollBarStyle = View.SCROLLBARS_OUTSIDE_OVERLAY
            webView.isScrollbarFadingEnabled = true
            // The scale is in percent, so the page starts zoomed out as far as the wide-viewport
            // and overview settings allow.
            webView.setInitialScale(1)
            webView.settings.setRenderPriority(WebSettings.RenderPriority.HIGH)
            webView.settings.pluginState = WebSettings.PluginState.ON
            webView.settings.allowFileAccess = true
            webView.settings.allowContentAccess = true
            webView.settings.allowFileAccessFromFileURLs = false
            webView.settings.allowUniversalAccessFromFileURLs = false
            webView.settings.setSupportZoom(false)
            // With a transparent background, the layout behind the WebView shows through wherever
            // the page paints nothing.
            webView.setBackgroundColor(Color.TRANSPARENT)
            webView.setLayerType(View.LAYER_TYPE_HARDWARE, null)
        } catch (e: java.lang.Exception) {

        }

        binding.webView.webViewClient = ChapterWebViewClient(this)
    }


}
