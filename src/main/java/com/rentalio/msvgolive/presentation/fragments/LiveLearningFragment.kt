/*
 * Shows live lessons in a WebView and lets the page's script call back into this fragment through
 * a JavaScript bridge named "Android". onViewCreated sets up the WebView, installs
 * LiveLearningWebClient, reports the page to the host's NavigationListener, loads the lesson URL
 * and then replays any pending action stored in AppFlags. Bridge calls and the replay lead to
 * openYouTubePlayer or handlePurchaseClick. Each of those checks connectivity first and calls
 * dismissLoading when offline. The host activity must implement NavigationListener, because
 * onAttach casts its context to it.
 */
package com.rentalio.msvgolive.presentation.fragments

import app.fragments.ContextToastTask
import android.annotation.SuppressLint
import android.content.Context
import android.content.Intent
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
import androidx.fragment.app.Fragment
import app.ui.callbacks.DispatchTask
import app.ui.callbacks.ResultObserver
import com.rentalio.msvgolive.R
import com.rentalio.msvgolive.presentation.activities.EmbedYouTubePlayer
import app.databinding.WebProgressBinding2
import app.videoplayer.NoInternetDialog
import app.navigation.NavigationListener
import pages.PageType
import app.prefs.AppFlags
import app.prefs.AppState
import app.fragments.LiveLearningTask
import app.fragments.LiveLearningWebClient
import app.analytics.ConnectivityLiveData

class LiveLearningFragment : Fragment() {
    companion object {
        /**
         * Kind passed to LiveLearningTask by dismissLoading; handleBackClick passes 1 instead.
         */
        const val DEFAULT_FLAG = 0
    }

    private var listener: NavigationListener? = null
    lateinit var binding: WebProgressBinding2
    private var viewCache: MutableMap<Int, View> = mutableMapOf()
    /**
     * Exposed as a plain Java field so other classes can set it; dismissLoading dismisses its
     * dialog when one is present.
     */
    @JvmField var loadingHolder: NoInternetDialog? = null
    /**
     * Filled from the "teacher_id" argument in onCreate; stays empty when the argument is missing,
     * which makes loadLiveUrl use the URL without a teacher parameter.
     */
    private var teacherId: String = ""

    /**
     * Built once, on first access, from teacherId and AppState as they are at that moment; later
     * changes are not picked up. For example, teacherId "42" appends "&teacher_id=42" to the
     * formatted base URL.
     */
    private val liveUrl by lazy {
        buildString {
            append(String.format(getString(R.string.live_url), "https://live-ui.example", AppState.userInfo?.boardId,
                AppState.userInfo?.gradeId, AppState.liveGrade)).append('&')
                .append("teacher_id").append('=').append(teacherId).toString()
        }
    }

    override fun onAttach(context: Context) {
        super.onAttach(context)
        // Throws ClassCastException if the host does not implement NavigationListener.
        listener = context as NavigationListener
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        teacherId = arguments?.getString("teacher_id") ?: ""
    }
    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        // Assigns the lateinit binding, which onViewCreated and loadLiveUrl use later.
        binding = DataBindingUtil.inflate(inflater, R.layout.fragment_live_learning, container, false)
        return binding.root
    }

    override fun onDestroyView() {
        super.onDestroyView()
        viewCache.clear()
    }

    override fun onDetach() {
        super.onDetach()
        // Cleared so that nothing calls into a detached activity; onViewCreated reaches it only
        // through a safe call.
        listener = null
    }

    @SuppressLint("SetJavaScriptEnabled")
    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // Throws if the fragment is not attached. The observation is bound to the view lifecycle,
        // so it stops at onDestroyView.
        ConnectivityLiveData(context!!).observe(viewLifecycleOwner, ResultObserver(this))

        // Only the WebView setup is guarded; any exception here is dropped, and the client and
        // page load below still run.
        try {
            binding.webView.apply {
                WebView.setWebContentsDebuggingEnabled(false)
                settings.apply {

                    javaScriptEnabled = true
                    javaScriptCanOpenWindowsAutomatically = true
                    // Makes every @JavascriptInterface method of this fragment callable from page
                    // script as window.Android; WebView runs those calls on a background thread,
                    // which is why the handlers post UI work through runOnUiThread or a
                    // main-looper Handler.
                    addJavascriptInterface(this@LiveLearningFragment, "Android")
                    loadWithOverviewMode = true
                    allowFileAccessFromFileURLs = false
                    allowUniversalAccessFromFileURLs = false
                    allowContentAccess = true
                    allowFileAccess = true
                    pluginState = WebSettings.PluginState.ON
                    javaScriptCanOpenWindowsAutomatically
                    setRenderPriority(WebSettings.RenderPriority.HIGH)
                    domStorageEnabled = true
                    databaseEnabled = true
                    useWideViewPort = true

                    setSupportZoom(false)
                    allowFileAccess = true
                    allowContentAccess = true
                    setAppCacheEnabled(false)
                    setRenderPriority(WebSettings.RenderPriority.HIGH)
                    // Together with clearCache(true) below, this makes each load fetch the page
                    // from the network.
                    cacheMode = WebSettings.LOAD_NO_CACHE
                    loadsImagesAutomatically = true
                    pluginState = WebSettings.PluginState.ON
                    allowFileAccessFromFileURLs = false
                    allowUniversalAccessFromFileURLs = false
                }

                clearCache(true)
                clearHistory()
                // Combined with loadWithOverviewMode and useWideViewPort, this starts the page
                // zoomed out to fit its width.
                setInitialScale(1)
                isVerticalScrollBarEnabled = false
                isHorizontalScrollBarEnabled = true
                scrollBarStyle = View.SCROLLBARS_INSIDE_OVERLAY
                // The later assignment wins, so the outside-overlay style is the one in effect.
                scrollBarStyle = View.SCROLLBARS_OUTSIDE_OVERLAY
                isScrollbarFadingEnabled = true
                isFocusable = true
                isFocusableInTouchMode = true
                setLayerType(View.LAYER_TYPE_HARDWARE, null)
            }
        } catch (ex: Exception) {
            // Setup failures are ignored.
        }
        // Set outside the try, so the client is installed even when setup fails.
        binding.webView.webViewClient = LiveLearningWebClient(this)
        listener?.onPageChanged(PageType.LIVE_LEARNING)
        // The page starts loading before any pending action, so it sits behind a player or
        // purchase screen opened next.
        loadLiveUrl()

        // A pending video takes priority over a pending purchase, and a purchase runs only if all
        // four fields are non-empty. pendingIsLive "1" means live; any other string does not. Only
        // the video fields are reset here.
        if (AppFlags.pendingPurchase) {
            if (AppFlags.pendingVideoId.isNotEmpty()) {
                val isLive = AppFlags.pendingIsLive == "1"
                openYouTubePlayer(AppFlags.pendingVideoId, isLive)
                AppFlags.pendingVideoId = ""
                AppFlags.pendingIsLive = "0"
            } else if (AppFlags.pendingTeacherId.isNotEmpty() &&
                AppFlags.pendingTeacherName.isNotEmpty() &&
                AppFlags.pendingGradeId.isNotEmpty() &&
                AppFlags.pendingGradeName.isNotEmpty()) {
                handlePurchaseClick(AppFlags.pendingTeacherId,
                    AppFlags.pendingTeacherName,
                    AppFlags.pendingGradeId,
                    AppFlags.pendingGradeName)
            }
            // Cleared whichever branch ran, or if none did, so the replay happens at most once per
            // stored request.
            AppFlags.pendingPurchase = false
        }
    }


    // Connectivity change from ResultObserver: handled by DispatchTask kind 9 (offline: loader off; online: reload).
    fun performReload(state: ConnectivityLiveData.ConnectionState) = DispatchTask(this, state).run()

    /**
     * Dismisses the loading dialog, then posts LiveLearningTask with DEFAULT_FLAG; nothing is
     * posted if the activity is gone.
     */
    internal fun dismissLoading() {
        this.loadingHolder?.dialog?.dismiss()
        activity?.runOnUiThread(LiveLearningTask(this, DEFAULT_FLAG))
    }

    internal fun loadLiveUrl() {
        if (teacherId.isNotEmpty()) {
            binding.webView.loadUrl(liveUrl)
        } else {
            val learningUrl = String.format(getString(R.string.live_url), "https://live-ui.example", AppState.userInfo?.boardId,
                AppState.userInfo?.gradeId, AppState.liveGrade)
            binding.webView.loadUrl(learningUrl)
        }
    }

    internal fun openYouTubePlayer(videoId: String, isLive: Boolean) {
        // A null context (fragment detached) counts as offline.
        val isNetworkAvailable = this@LiveLearningFragment.context?.isInternetAvailable() ?: false
        if (isNetworkAvailable) {
            val intent = Intent(this@LiveLearningFragment.context, EmbedYouTubePlayer::class.java)
            intent.putExtra("is_live", isLive)
            intent.putExtra("video_id", videoId)
            startActivity(intent)
        } else dismissLoading()
    }

    @JavascriptInterface
    fun callYouTubeWithTime(videoId: String, currentTime: Long) {
        // currentTime is compared, as milliseconds, with now rounded down to a whole second.
        // Example: now 12_345 ms becomes 12_000, so currentTime 12_001 is live and 12_000 is not.
        val isLive = currentTime > ((System.currentTimeMillis() / 1000) * 1000)
        openYouTubePlayer(videoId, isLive)
    }

    @JavascriptInterface
    fun callYouTubeVideo(videoId: String, isLive: Boolean) = openYouTubePlayer(videoId, isLive)

    @JavascriptInterface
    fun playYoutubeVideo(videoId: String) = openYouTubePlayer(videoId, false)

    @JavascriptInterface
    fun handleBackClick() {
        // No activity means the back request is dropped.
        this@LiveLearningFragment.activity?.apply {
            runOnUiThread(LiveLearningTask(this@LiveLearningFragment, 1))
        }
    }

    /**
     * Also called directly by onViewCreated to replay a stored purchase. The bundle is built
     * before the network check; online it is handed to DispatchTask on the UI thread, and offline
     * the loading dialog is dismissed instead.
     */
    @JavascriptInterface
    fun handlePurchaseClick(teacherId: String, teacherName: String, gradeID: String, gradeName: String) {
        val bundle = Bundle()
        bundle.putString("teacher_id", teacherId)
        bundle.putString("teacher_name", teacherName)
        bundle.putString("grade_id", gradeID)
        bundle.putString("grade_name", gradeName)
        bundle.putBoolean("is_msvgo_live", true)
        if (this@LiveLearningFragment.context?.isInternetAvailable() ?: false) {
            this@LiveLearningFragment.activity?.apply {
                runOnUiThread(DispatchTask(this@LiveLearningFragment, bundle))
            }
        } else this@LiveLearningFragment.dismissLoading()
    }
}

// A network counts only outside airplane mode; in airplane mode a message is shown instead.
private fun Context.isInternetAvailable(): Boolean {
    // Checked before the network, so it returns false in airplane mode even when Wi-Fi is on. The
    // toast is posted to the main looper because bridge calls arrive on a background thread.
    if (Settings.Global.getInt(contentResolver, Settings.Global.AIRPLANE_MODE_ON, 0) != 0) {
        Handler(Looper.getMainLooper()).post(ContextToastTask(this, 1))
        return false
    }
    val manager = getSystemService(Context.CONNECTIVITY_SERVICE) as ConnectivityManager
    // On Q and later, the active network counts if it has a cellular, Wi-Fi or Ethernet transport;
    // no active network gives null capabilities and so false. A transport does not prove that the
    // internet is reachable.
    return if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.Q) {
        val capabilities = manager.getNetworkCapabilities(manager.activeNetwork)
        capabilities != null && (capabilities.hasTransport(NetworkCapabilities.TRANSPORT_CELLULAR) ||
            capabilities.hasTransport(NetworkCapabilities.TRANSPORT_WIFI) ||
            capabilities.hasTransport(NetworkCapabilities.TRANSPORT_ETHERNET))
    } else {
        // Below Q, the older NetworkInfo API is used, and a network that is still connecting
        // already counts.
        val networkInfo = manager.activeNetworkInfo
        networkInfo != null && networkInfo.isConnectedOrConnecting
    }
}
