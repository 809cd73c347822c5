/*
 * Shows a web page whose URL is built from the session base URL and the user's auth token, and
 * lets that page call back into the app through the methods marked @JavascriptInterface. onAttach
 * keeps the host as a NavigationListener, onCreateView starts a connectivity observer and inflates
 * the binding, and onViewCreated configures the WebView, registers this fragment as the script
 * object "Android", sets a FreeBookWebClient and loads the URL. Page callbacks that touch views
 * hand their work to the UI thread through FreeBookTask or a lambda.
 */
package com.rentalio.msvgolive.presentation.webviews

import android.content.Context
import android.content.pm.ApplicationInfo
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.webkit.JavascriptInterface
import android.webkit.WebSettings
import android.webkit.WebView
import androidx.databinding.DataBindingUtil
import app.analytics.ConnectivityLiveData
import app.databinding.AbstractWebViewBinding2
import app.fragment.actions.FreeBookTask
import app.fragment.actions.FreeBookWebClient
import app.fragments.BaseFragment
import app.navigation.NavigationListener
import pages.PageType
import app.prefs.AppSession
import app.prefs.UserDetails
import app.ui.callbacks.EventBusPoster
import app.ui.callbacks.ResultObserver
import app.videoplayer.NoInternetDialog
import com.rentalio.msvgolive.R
import com.rentalio.msvgolive.presentation.activities.HomeActivity
import org.greenrobot.eventbus.EventBus

class FreeBookFragment : BaseFragment() {
    companion object {
        const val DEFAULT_FLAG = 0
    }

    /**
     * Built once on first read, which must come after attach because getString needs the
     * fragment's resources; the token fills the resource's format argument, the result is appended
     * to AppSession.baseUrl, and a token changed later is not picked up.
     */
    val url: String by lazy { AppSession.baseUrl + String.format(getString(R.string.genius_hunt_url, UserDetails._authToken)) }
    lateinit var binding: AbstractWebViewBinding2
    lateinit var _listener: NavigationListener
    @JvmField var progressDialog: NoInternetDialog? = null


    /**
     * Dismisses any held dialog, then runs FreeBookTask with flag 0; runOnUiThread runs it at once
     * on the main thread and posts it from any other thread, such as the bridge thread that
     * reaches here through isInternet(false).
     */
    fun hideProgress() {
        if (progressDialog != null) {
            progressDialog!!.dialog?.dismiss()
        }
        requireActivity().runOnUiThread(FreeBookTask(this, 0))
    }

    /**
     * Page script calls this on the WebView's bridge thread; it posts event code 200, the same
     * code MathGymFragment.hideBottomBar posts.
     */
    @JavascriptInterface
    fun fullScreen() {
        println("JavaScript Called fullScreen")
        EventBusPoster.postEvent(200, EventBus.getDefault())
    }

    @JavascriptInterface
    fun invokeBackPress() {
        requireActivity().runOnUiThread(FreeBookTask(this, 1))
    }

    /**
     * The page reports connectivity: true is acted on only when HomeActivity.isInternet also
     * agrees, and false goes through hideProgress.
     */
    @JavascriptInterface
    fun isInternet(isInternet: Boolean) {
        if (isInternet) {
            requireActivity().runOnUiThread {
                // The cast requires a HomeActivity host, or it throws ClassCastException; when
                // connected, the activity is notified, the page reloaded and the dialog dismissed.
                if ((getContext() as HomeActivity).isInternet()) {
                    (getContext() as HomeActivity).onInternetAvailable()
                    binding.webView.reload()

                    if (progressDialog != null) {
                        progressDialog!!.dialog?.dismiss()
                    }
                }
            }
        } else {
            hideProgress()
        }
    }

    /**
     * The host must implement NavigationListener or attaching throws; onViewCreated relies on
     * _listener being set here.
     */
    override fun onAttach(context: Context) {
        _listener = context as NavigationListener
        super.onAttach(context)
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        // Tied to the view lifecycle, so delivery stops after onDestroyView and a fresh observer
        // is registered each time the view is recreated.
        ConnectivityLiveData(getContext()!!).observe(
            getViewLifecycleOwner(),
            ResultObserver(this)
        )
        binding = DataBindingUtil.inflate(
            inflater, R.layout.fragment_progress, container, false
        )
        return binding.root
    }

    var viewCache = mutableMapOf<Int, View?>()

    override fun clearViewCache() {
        viewCache.clear()
    }

    override fun onDestroyView() {
        super.onDestroyView()
        clearViewCache()
    }

    override fun onResume() {
        super.onResume()
        // Reading the binding fails fast if the view was never created
        binding.webView
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        try {
            // An exception from any setting skips the rest of this block silently, while the
            // client is still set and the URL still loaded below; remote debugging is on only for
            // debuggable builds.
            binding.webView.apply {
                // Enable Javascript
                WebView.setWebContentsDebuggingEnabled((context.applicationInfo.flags and ApplicationInfo.FLAG_DEBUGGABLE) != 0)
                settings.javaScriptEnabled = true
                settings.javaScriptCanOpenWindowsAutomatically = true
                // Page script reaches this fragment as window.Android, limited to the
                // @JavascriptInterface methods.
                addJavascriptInterface(this@FreeBookFragment, "Android")
                settings.loadWithOverviewMode = true
                settings.allowFileAccessFromFileURLs = false
                settings.allowUniversalAccessFromFileURLs = false
                settings.allowContentAccess = true
                settings.allowFileAccess = true
                settings.setPluginState(WebSettings.PluginState.ON)
                settings.javaScriptCanOpenWindowsAutomatically
                settings.setRenderPriority(WebSettings.RenderPriority.HIGH)
                settings.cacheMode = WebSettings.LOAD_NO_CACHE
                settings.loadsImagesAutomatically = true
                settings.domStorageEnabled = true
                settings.databaseEnabled = true
                settings.useWideViewPort = true
                settings.setSupportZoom(false)
                settings.allowFileAccess = true
                settings.allowContentAccess = true

                settings.setAppCacheEnabled(false)
                settings.setRenderPriority(WebSettings.RenderPriority.HIGH)
                settings.setPluginState(WebSettings.PluginState.ON)

                settings.allowFileAccessFromFileURLs = false
                settings.allowUniversalAccessFromFileURLs = false
                isVerticalScrollBarEnabled = false
                isHorizontalScrollBarEnabled = false
                setScrollBarStyle(WebView.SCROLLBARS_INSIDE_OVERLAY)
                // Set after setScrollBarStyle, so SCROLLBARS_OUTSIDE_OVERLAY is the style that
                // takes effect.
                scrollBarStyle = WebView.SCROLLBARS_OUTSIDE_OVERLAY
                isScrollbarFadingEnabled = false

                clearCache(true)
                clearHistory()
                setLayerType(View.LAYER_TYPE_HARDWARE, null)
            }
        } catch (ex: Exception) {
        }
        // Set before loadUrl so the first load already goes through FreeBookWebClient.
        binding.webView.setWebViewClient(FreeBookWebClient(this))

        binding.webView.loadUrl(url)
        _listener.showPage(PageType.PROGRESS)
    }

    @JavascriptInterface
    fun showBottomBar() {
        println("JavaScript Called showBottomBar")
        EventBusPoster.postEvent(260, EventBus.getDefault())
    }
}
