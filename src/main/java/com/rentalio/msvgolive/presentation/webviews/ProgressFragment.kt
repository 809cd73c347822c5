/*
 * Hosts a web page in a WebView and lets its script call back into the fragment through a
 * JavaScript bridge named "Android". onViewCreated sets up the WebView, attaches
 * ProgressWebClient, loads the page and observes viewModel.topics. The page then calls the
 * @JavascriptInterface methods, which either post a ProgressTask with a numeric code to the UI
 * thread or open a share chooser. navigatePage also stores the chapter number, checks connectivity
 * and, when online, runs ConceptVideoTopicsFetch on an IO coroutine. The host activity must
 * implement NavigationListener, since onAttach casts to it and onViewCreated calls it.
 */
package com.rentalio.msvgolive.presentation.webviews

import android.annotation.SuppressLint
import android.content.Context
import android.content.Intent
import android.content.pm.ApplicationInfo
import android.net.ConnectivityManager
import android.net.NetworkCapabilities
import android.os.Build
import android.os.Bundle
import android.os.Handler
import android.os.Looper
import android.provider.Settings
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.webkit.JavascriptInterface
import android.webkit.WebSettings
import android.webkit.WebView
import androidx.databinding.DataBindingUtil
import androidx.fragment.app.viewModels
import androidx.lifecycle.viewModelScope
import app.analytics.ConnectivityLiveData
import app.analytics.ConnectivityReceiver
import app.databinding.AbstractWebViewBinding2
import app.fragment.actions.ProgressObserver
import app.fragment.actions.ProgressTask
import app.fragment.actions.ProgressWebClient
import app.fragments.BaseFragment
import app.fragments.ContextToastTask
import types.ContentType
import pages.PageType
import app.navigation.NavigationListener
import app.prefs.AppFlags
import app.prefs.AppState2
import app.videoplayer.NoInternetDialog
import app.viewmodel.ConceptVideoTopicsFetch
import app.viewmodel.VideoTopicsViewModel
import com.rentalio.msvgolive.R
import com.rentalio.msvgolive.application.MSVGoApplication
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch

class ProgressFragment : BaseFragment() {
    lateinit var binding: AbstractWebViewBinding2
    private val connectivityReceiver = ConnectivityReceiver()
    @JvmField var noInternetDialog: NoInternetDialog? = null
    companion object { const val DEFAULT_VALUE = 0 }
    val viewModel: VideoTopicsViewModel by viewModels()
    lateinit var listener: NavigationListener
    /**
     * Built once, on first access, from AppState2.token, so a token that changes later is not seen
     * by this fragment instance.
     */
    val pageUrl by lazy {
            "https://progress.example/v2?t=" + AppState2.token
    }
    /**
     * Empty until the page calls navigatePage, which overwrites it with each chapterNo it
     * receives.
     */
    var chapterNumber = ""

    override fun onAttach(context: Context) {
        // The cast throws ClassCastException when the host does not implement NavigationListener,
        // so attaching fails before onViewCreated can use the listener.
        listener = context as NavigationListener
        super.onAttach(context)
    }

    @SuppressLint("SetJavaScriptEnabled")
    override fun onCreateView(
            inflater: LayoutInflater,
            container: ViewGroup?,
            savedInstanceState: Bundle?
    ): View {
        // context!! throws if the fragment is not attached. The observer is bound to
        // viewLifecycleOwner, so it stops receiving updates once the view is destroyed.
        val connectionLiveData = ConnectivityLiveData(context!!)
        connectionLiveData.observe(viewLifecycleOwner, ProgressObserver(this, 0))

        // onViewCreated reads binding.webView, which relies on this assignment running first, as
        // the fragment lifecycle ensures.
        binding = DataBindingUtil.inflate(inflater, R.layout.fragment_progress, container, false)
        return binding.root
    }

    override fun onDestroy() {
        super.onDestroy()
    }

    override fun onDestroyView() {
        super.onDestroyView()

    }

    override fun onResume() {
        super.onResume()
    }

    @JavascriptInterface
    fun goodNewsClick(dataString: String){
        val intent= Intent(Intent.ACTION_SEND)
        intent.type="text/html"
        intent.putExtra(Intent.EXTRA_SUBJECT,getString(R.string.msvgo))
        intent.putExtra(Intent.EXTRA_TEXT,dataString)
        startActivity(Intent.createChooser(intent,getString(R.string.share_via_text)))

    }



    @SuppressLint("SetJavaScriptEnabled")
    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        AppFlags.contentType   = ContentType.PROGRESS

        try {
            val webView =binding.webView
            // Remote inspection of web contents is turned on only when the app is built with
            // FLAG_DEBUGGABLE. This static call applies to every WebView in the process.
            WebView.setWebContentsDebuggingEnabled((requireContext().applicationInfo.flags and ApplicationInfo.FLAG_DEBUGGABLE) != 0)
            webView.settings.javaScriptEnabled = true
            webView.settings.javaScriptCanOpenWindowsAutomatically = true
            // Page script reaches this fragment as window.Android, but only methods annotated with
            // @JavascriptInterface can be called.
            webView.addJavascriptInterface(
                this,
                "Android"
            )
            webView.settings.loadWithOverviewMode = true
            webView.settings.allowFileAccessFromFileURLs = false
            webView.settings.allowUniversalAccessFromFileURLs = false
            webView.settings.allowContentAccess = true
            webView.settings.allowFileAccess = true
            webView.settings.let {
                it.pluginState = WebSettings.PluginState.ON
                it.javaScriptCanOpenWindowsAutomatically
                it.setRenderPriority(WebSettings.RenderPriority.HIGH)
                // Together with clearCache(true) below, this makes each load of the page come from
                // the network.
                it.cacheMode = WebSettings.LOAD_NO_CACHE
                it.loadsImagesAutomatically = true
                it.domStorageEnabled = true
                it.databaseEnabled = true
                it.useWideViewPort = true
                it.setSupportZoom(false)
                it.allowFileAccess = true
                it.allowContentAccess = true
                it.setAppCacheEnabled(false)
                it.setRenderPriority(WebSettings.RenderPriority.HIGH)
                it.pluginState = WebSettings.PluginState.ON
                it.allowFileAccessFromFileURLs = false
                it.allowUniversalAccessFromFileURLs = false
            }
            webView.isVerticalScrollBarEnabled = false
            webView.isHorizontalScrollBarEnabled = false
            webView.scrollBarStyle = View.SCROLLBARS_INSIDE_OVERLAY
            webView.setScrollBarStyle(WebView.SCROLLBARS_OUTSIDE_OVERLAY)
            webView.isScrollbarFadingEnabled = false
            webView.clearCache(true)
            webView.clearHistory()
            webView.setLayerType(View.LAYER_TYPE_HARDWARE, null)


        } catch (e: Exception) {
        }
        // Set after the try block, so the client is attached even if one of the setting calls
        // above throws.
        binding.webView.webViewClient = ProgressWebClient(this)
        val pageUrl  = pageUrl

        binding.webView.loadUrl(pageUrl)
        viewModel.topics.observe(viewLifecycleOwner, ProgressObserver(this, 1))
        // Together with AppFlags.contentType set above, this marks the progress screen as current,
        // both for the host and for shared app state.
        listener.setPageType(PageType.PROGRESS)
    }

    /**
     * Bridge methods are called on a WebView background thread, so each handler hands work to the
     * UI thread as a ProgressTask. The codes are 4 for this handler, 2 for back, 0 for watch
     * video, 1 for take test, 3 for solve quiz and 5 for navigatePage.
     */
    @JavascriptInterface
    fun handleViewSolutionClick() {
        requireActivity().runOnUiThread(ProgressTask(this, 4))

    }


    @JavascriptInterface
    fun handleBackClick() {
        requireActivity().runOnUiThread(ProgressTask(this, 2))

    }

    @JavascriptInterface
    fun handleWatchVideoClick() {
        requireActivity().runOnUiThread(ProgressTask(this, 0))

    }

    @JavascriptInterface
    fun handleTakeTestClick() {
        requireActivity().runOnUiThread(ProgressTask(this, 1))

    }

    @JavascriptInterface
    fun handleSolveQuizClick() {
        requireActivity().runOnUiThread(ProgressTask(this, 3))

    }

    @JavascriptInterface
    fun navigatePage(
        subjectId: String,
        chapterId: String,
        bookId: String,
        curriculumId: String,
        chapterNo: String
    ) {
        // Called from the bridge thread, runOnUiThread only queues the task, so it runs later than
        // the code that follows.
        requireActivity().runOnUiThread(ProgressTask(this, 5))

        chapterNumber = chapterNo
        // If the fragment is detached, the method returns here with the chapter number stored and
        // the task posted, but no fetch is made.
        val context = context ?: return
        val application = activity?.application as MSVGoApplication
        // In airplane mode a notice is shown; otherwise any cellular, Wi-Fi or ethernet link counts as online.
        val isConnected = if (Settings.Global.getInt(
                context.contentResolver,
                Settings.Global.AIRPLANE_MODE_ON,
                0
            ) != 0
        ) {
            // A nonzero airplane-mode setting counts as offline. The notice goes to the main
            // looper because this code runs on the bridge thread.
            Handler(Looper.getMainLooper()).post(ContextToastTask(context, 1))
            false
        } else {
            val connectivityManager =
                context.getSystemService(Context.CONNECTIVITY_SERVICE) as ConnectivityManager
            // From Q onward the active network's capabilities decide: with no active network the
            // capabilities are null, so the result is false.
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.Q) {
                val network = connectivityManager.activeNetwork
                val networkCapabilities = connectivityManager.getNetworkCapabilities(network)
                networkCapabilities?.let {
                    it.hasTransport(NetworkCapabilities.TRANSPORT_CELLULAR) ||
                            it.hasTransport(NetworkCapabilities.TRANSPORT_WIFI) ||
                            it.hasTransport(NetworkCapabilities.TRANSPORT_ETHERNET)
                } ?: false
            } else {
                // Before Q the deprecated NetworkInfo is used, and a link that is still connecting
                // counts as online.
                @Suppress("DEPRECATION")
                connectivityManager.activeNetworkInfo?.isConnectedOrConnecting == true
            }
        }
        if (isConnected) {
        // The fetch runs on Dispatchers.IO in the view model's scope, so it is not tied to the
        // fragment's view. It is cancelled when the view model is cleared.
        viewModel.viewModelScope.launch(Dispatchers.IO) {
             ConceptVideoTopicsFetch(
                application,
                subjectId,
                chapterId,
                bookId ,
                 curriculumId,
                 viewModel,
                 chapterNo
                ).fetch()

        }
        }

    }


}
