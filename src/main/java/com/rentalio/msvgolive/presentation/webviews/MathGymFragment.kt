/*
 * Shows the math gym web page with the user's auth token in the t query parameter, and serves the
 * page's callbacks through the methods marked @JavascriptInterface. onViewCreated configures the
 * WebView, registers this fragment as "Android", sets a MathGymWebClient and starts a connectivity
 * observer. It then loads the URL at once if the device is connected, or else creates a
 * NoInternetDialog and stores the URL in pendingUrl. When the page later reports connectivity,
 * onConnected loads pendingUrl unless loaded is true. Callbacks that touch views move to the UI
 * thread through FragmentActionTask, DispatchTask or a lambda.
 */
package com.rentalio.msvgolive.presentation.webviews

import android.content.Context
import android.content.pm.ApplicationInfo
import android.net.ConnectivityManager
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.webkit.JavascriptInterface
import android.webkit.WebSettings
import android.webkit.WebView
import androidx.activity.result.contract.ActivityResultContracts
import androidx.databinding.DataBindingUtil
import app.analytics.ConnectivityLiveData
import app.databinding.WebViewBindingBase2
import app.fragment.actions.FragmentActionTask
import app.fragment.actions.MathGymWebClient
import app.fragments.BaseFragment
import app.navigation.NavigationListener
import pages.PageType
import app.prefs.AppSession
import app.prefs.UserDetails
import app.ui.callbacks.DispatchCallback
import app.ui.callbacks.DispatchTask
import app.ui.callbacks.EventBusPoster
import app.ui.callbacks.ResultObserver
import app.videoplayer.NoInternetDialog
import com.rentalio.msvgolive.R
import com.rentalio.msvgolive.presentation.activities.HomeActivity
import org.greenrobot.eventbus.EventBus

class MathGymFragment : BaseFragment() {
    companion object {
        const val DEFAULT_FLAG = 0
    }

    /**
     * Built once on first read; for example, mathGymUrl "B" and token "T" give "B?t=T", and a
     * token changed later is not picked up.
     */
    val url: String by lazy { AppSession.mathGymUrl + "?t=" + UserDetails._authToken }
    lateinit var _listener: NavigationListener
     lateinit var binding: WebViewBindingBase2
    var progressDialog: NoInternetDialog? = null

    /**
     * Creates a new NoInternetDialog only when none is held or the held one is not showing, so a
     * visible dialog is kept; with no context attached, the field becomes null.
     */
    fun showProgress() {
        if (progressDialog == null || progressDialog?.dialog?.isShowing() == false) {
            progressDialog = context?.let { NoInternetDialog(it, DEFAULT_FLAG) }
        }
    }

    /**
     * Stays empty unless onViewCreated found no connection, and onConnected loads nothing while it
     * is empty.
     */
    var pendingUrl: String = ""
    var loaded = false

    /**
     * Bridge calls arrive on a WebView thread, so FragmentActionTask with flag 0 is handed to the
     * UI thread.
     */
    @JavascriptInterface
    fun handleBack() {
        requireActivity().runOnUiThread(FragmentActionTask(this, 0))
    }

    var shareHandled = false

    /**
     * Only a call made while shareHandled is false dispatches DispatchTask with the page's text;
     * later calls are ignored while the flag stays true.
     */
    @JavascriptInterface
    fun handleShare(shareText:String) {
        if (!shareHandled){
            requireActivity().runOnUiThread(DispatchTask(this,shareText))
            shareHandled = true
        }
    }

    /**
     * The host must implement NavigationListener or attaching throws; onViewCreated uses _listener
     * at its end.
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
        binding = DataBindingUtil.inflate(
            inflater, R.layout.fragment_math_gym, container, false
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
        // A failing setting silently skips the rest of this block; the client, observer and
        // connectivity check below still run.
        try {
            binding.webView.apply {
                // Enable Javascript
                WebView.setWebContentsDebuggingEnabled((context.applicationInfo.flags and ApplicationInfo.FLAG_DEBUGGABLE) != 0)
                settings.javaScriptEnabled = true
                settings.javaScriptCanOpenWindowsAutomatically = true

                // Page script reaches this fragment as window.Android, limited to the
                // @JavascriptInterface methods.
                addJavascriptInterface(this@MathGymFragment, "Android")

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
                scrollBarStyle = WebView.SCROLLBARS_OUTSIDE_OVERLAY
                isScrollbarFadingEnabled = false

                clearCache(true)
                clearHistory()
                setLayerType(View.LAYER_TYPE_HARDWARE, null)
            }
        } catch (ex: Exception) {
        }

        binding.webView.setWebViewClient(MathGymWebClient(this))

        // Registered with viewLifecycleOwner, so the observer stops when the view is destroyed and
        // is registered again with each new view.
        ConnectivityLiveData(requireContext()).observe(
            viewLifecycleOwner, ResultObserver(this)
        )
        val connectivityManager =
            requireContext().getSystemService(Context.CONNECTIVITY_SERVICE) as ConnectivityManager
        // A null activeNetworkInfo counts as offline, and otherwise the network must be both
        // available and connected; for example, a network that is still connecting defers the load
        // into pendingUrl.
        val isInternetConnected = connectivityManager.activeNetworkInfo != null && connectivityManager.activeNetworkInfo!!.isAvailable && connectivityManager.activeNetworkInfo!!.isConnected
        if (!isInternetConnected){
            showProgress()
            pendingUrl = url
        } else {
            binding.webView.loadUrl(url)
        }
        // Reported to the host on both branches, including when the load is deferred.
        _listener.showPage(PageType.MATH_GYM)
    }

    @JavascriptInterface
    fun showBottomBar() {
        EventBusPoster.postEvent(260, EventBus.getDefault())
    }

    /**
     * true leads to onConnected on the UI thread and false to FragmentActionTask with flag 1; both
     * branches return Unit.
     */
    @JavascriptInterface
    fun isInternet(isInternet: Boolean) = if(isInternet)requireActivity().runOnUiThread { onConnected() } else requireActivity().runOnUiThread(FragmentActionTask(this, 1))

    /**
     * Posts event code 200, the same code FreeBookFragment.fullScreen posts, while showBottomBar
     * above posts 260.
     */
    @JavascriptInterface
    fun hideBottomBar() {
        EventBusPoster.postEvent(200, EventBus.getDefault())
    }

    /**
     * Registered in a property initializer so the launcher exists before the fragment is created,
     * as the Activity Result API requires; results go to DispatchCallback.
     */
    val resultLauncher =
        registerForActivityResult(ActivityResultContracts.StartActivityForResult(),
            DispatchCallback(this))

    /**
     * The context must be a HomeActivity or the cast throws; it acts only when the activity
     * confirms the connection, then notifies it, dismisses any dialog and loads the deferred URL.
     */
    fun onConnected(){
        if((context as HomeActivity).isInternet()){
            (context as HomeActivity).onInternetAvailable()
            progressDialog?.dialog?.dismiss()
            if (!loaded && pendingUrl.isNotEmpty())binding.webView.loadUrl(pendingUrl)
        }
    }
}
