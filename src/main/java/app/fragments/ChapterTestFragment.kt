/*
 * Shows a chapter's test page in a WebView and serves as that page's JavaScript bridge.
 * onViewCreated configures the WebView and attaches the bridge, then loadChapterTestUrl checks
 * connectivity, fetches the chapter on an IO coroutine, stores the result in AppState and loads
 * its notes URL on the main thread. The page calls back through the @JavascriptInterface methods
 * to drive the parent ChapterResourceFragment's loaders, sharing and back handling. Back key
 * events arrive through EventBus only between onCreateView and onDestroyView, and
 * shouldCallActivityOnBackPress, which the page sets, picks how they are handled.
 */
package app.fragments

import android.app.Activity
import android.content.Context
import android.content.pm.ApplicationInfo
import android.net.ConnectivityManager
import android.net.NetworkCapabilities
import android.os.Build
import android.os.Bundle
import android.os.Handler
import android.os.Looper
import android.provider.Settings
import android.view.KeyEvent
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.webkit.WebSettings
import android.webkit.WebView
import androidx.activity.result.contract.ActivityResultContracts
import androidx.databinding.DataBindingUtil
import app.analytics.AnalyticsTracker
import app.analytics.ConnectivityReceiver
import app.analytics.KeyEvent2
import app.databinding.WebViewBinding3
import types.ContentType
import pages.PageType
import app.navigation.NavigationListener
import app.fragments.ContextToastTask
import app.model.BookSelection
import app.prefs.AppFlags
import app.prefs.AppHelper
import app.prefs.AppState
import app.ui.callbacks.DispatchCallback
import app.ui.callbacks.DispatchTask
import com.rentalio.msvgolive.R
import com.rentalio.msvgolive.application.MSVGoApplication
import com.rentalio.msvgolive.presentation.fragments.ChapterResourceFragment
import org.greenrobot.eventbus.EventBus
import org.greenrobot.eventbus.Subscribe
import androidx.lifecycle.lifecycleScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext

class ChapterTestFragment : BaseFragment() {

    init {
        ConnectivityReceiver()
    }

    /**
     * Created as a property initializer so the launcher is registered before the fragment is
     * created, which registerForActivityResult requires; each result goes to DispatchCallback with
     * this fragment.
     */
    val activityResultLauncher = registerForActivityResult(
        ActivityResultContracts.StartActivityForResult(),
        DispatchCallback(this),
    )

    companion object {
        // Passed to ShareOrProgressRunnable when shareApp posts it.
        const val TAG_DEFAULT : Int = 0
    }
    /**
     * Assigned in onCreateView; reading it earlier throws UninitializedPropertyAccessException.
     */
    lateinit var binding: WebViewBinding3

    /**
     * Set in onAttach by casting the host context, so a host that does not implement
     * NavigationListener fails there with a ClassCastException.
     */
    lateinit var _listener: NavigationListener

    /**
     * shareApp posts its share runnable only while this is false, and sets it to true after each
     * call.
     */
    @JvmField var isSharing = false
    /**
     * While true, onKeyEvent hands every key event to the activity's back handling; the page
     * changes it through shouldCallActivityOnBackPressed.
     */
    var shouldCallActivityOnBackPress = true

    /**
     * Does nothing when the fragment has no context. Airplane mode shows a toast and skips the
     * request; otherwise the chapter is requested only when a usable network is found.
     */
    fun loadChapterTestUrl() {
        context?.let { context ->
            var hasInternet = false
            // A missing setting reads as 0, which counts as airplane mode off.
            if (Settings.Global.getInt(context.contentResolver, Settings.Global.AIRPLANE_MODE_ON, 0) != 0) {
                Handler(Looper.getMainLooper()).post(ContextToastTask(context, 1))
            } else {
                val cm = context.getSystemService(Context.CONNECTIVITY_SERVICE) as ConnectivityManager
                if (Build.VERSION.SDK_INT >= 29) {
                    // Capabilities are null when there is no active network, which leaves
                    // hasInternet false.
                    val capabilities = cm.getNetworkCapabilities(cm.activeNetwork)
                    capabilities?.let {
                        // Only checks that the network has one of these transports, not that it
                        // reaches the internet.
                        if (it.hasTransport(NetworkCapabilities.TRANSPORT_CELLULAR) ||
                            it.hasTransport(NetworkCapabilities.TRANSPORT_WIFI) ||
                            it.hasTransport(NetworkCapabilities.TRANSPORT_ETHERNET)
                        ) {
                            hasInternet = true
                        }
                    }
                } else {
                    @Suppress("DEPRECATION")
                    val networkInfo = cm.activeNetworkInfo
                    @Suppress("DEPRECATION")
                    networkInfo?.let {
                        // A connection that is still being set up also counts as online.
                        if (it.isConnectedOrConnecting) hasInternet = true
                    }
                }
            }
            if (hasInternet) {
                try {
                    // Both the Activity cast and the !! can throw here; the outer catch logs those
                    // failures before any request starts.
                    val component = MSVGoApplication.getAppComponent((this.context as Activity).application as MSVGoApplication)!!
                    // Grade and board come from AppFlags when useSelectedGradeBoard is set,
                    // otherwise from AppState; only one of curriculumId or bookId is filled, for
                    // example bookId when isBookSelected is true.
                    val bookSelection = BookSelection().apply {
                        gradeId = if (AppFlags.useSelectedGradeBoard) AppFlags.selectedGradeId else AppState.gradeId
                        boardId = if (AppFlags.useSelectedGradeBoard) AppFlags.selectedBoardId else AppState.boardId
                        subjectId = AppState.subjectId
                        chapterId = AppState.chapterId
                        if (!AppState.isBookSelected) curriculumId = AppState.curriculumId
                        else bookId = AppState.bookId
                    }
                    // The request runs off the main thread; the page loads back on it.
                    lifecycleScope.launch(Dispatchers.IO) {
                    // launch returns at once, so the outer try never sees failures inside the
                    // coroutine; this inner try catches them.
                    try {
                    // A null response leaves AppState and the WebView unchanged.
                    val response = component.getConceptVideo(bookSelection)
                    // AppState is updated and the page loaded on the main thread, because the
                    // WebView must be driven from the UI thread.
                    if (response != null) withContext(Dispatchers.Main) {
                        // toString() on a null value yields the text "null", so a missing chapter
                        // stores "null" in these fields rather than clearing them.
                        AppState.assetId = response.chapter?.assetId.toString()
                        AppState.curriculumId = response.chapter?.curriculumId.toString()
                        AppState.curriculumName = response.chapter?.curriculumName.toString()
                        AppState.topics = response.chapter?.topics
                        // Throws if chapter or its notes URL is null; the three fields above are
                        // already written by then, and the inner catch logs the error.
                        AppState.chapterNotesUrl = response.chapter!!.chapterNotesUrl!!
                        loadUrl(AppState.chapterNotesUrl)
                    }
                    } catch (e: Exception) {
                        withContext(Dispatchers.Main) { AppHelper.instance.logException(e, context) }
                    }
                    }
                } catch (e: Exception) {
                    AppHelper.instance.logException(e, context)
                }
            }
        }
    }

    /**
     * An empty url loads nothing and shows contentLayout in place of headerLayout; any other url
     * is loaded and the header is shown.
     */
    fun loadUrl(url: String) {
        if (url.isEmpty()) {
            binding.headerLayout.visibility = View.GONE
            binding.contentLayout.visibility = View.VISIBLE
        } else {
            binding.webView.loadUrl(url)
            binding.headerLayout.visibility = View.VISIBLE
            binding.contentLayout.visibility = View.GONE
        }
    }

    /**
     * Called from page JavaScript; it calls the parent's showLoadingOnUi, and the cast fails
     * unless the parent is a ChapterResourceFragment.
     */
    @android.webkit.JavascriptInterface
    fun hideBottomNavigation() {
        (parentFragment as ChapterResourceFragment).showLoadingOnUi()
    }

    /**
     * Bridge calls run on a WebView background thread, so the back press is moved to the UI
     * thread; nothing happens once the fragment is detached.
     */
    @android.webkit.JavascriptInterface
    fun invokeBackPress() {
        activity?.let { a -> a.runOnUiThread { a.onBackPressed() } }
    }

    /**
     * The page reports connectivity: true reloads the parent's current tab, false hides its
     * loader.
     */
    @android.webkit.JavascriptInterface
    fun isInternet(isConnected: Boolean) {
        if (isConnected) (parentFragment as ChapterResourceFragment).reloadCurrentTab()
        else (parentFragment as ChapterResourceFragment).hideLoader()
    }

    override fun onAttach(context: Context) {
        // Stored before super.onAttach so the listener is ready for the later onViewCreated call.
        _listener = context as NavigationListener
        super.onAttach(context)
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View? {
        // Registered once per view and unregistered in onDestroyView; EventBus throws if the same
        // subscriber is registered twice, so the two calls must stay paired.
        EventBus.getDefault().register(this)
        binding = DataBindingUtil.inflate(inflater, R.layout.fragment_shared_notes, container, false)
        return binding.root
    }

    override fun onDestroyView() {
        super.onDestroyView()
        EventBus.getDefault().unregister(this)
    }

    /**
     * A pending reload wins over back handling. Otherwise, when the page has set the flag to
     * false, a back key with WebView history goes back one page; for example, on the first page
     * canGoBack is false and the activity handles it. Any other key also goes to the activity.
     */
    @Subscribe
    fun onKeyEvent(event: KeyEvent2) {
        // Every tab's page is alive at once; only the one shown takes the key.
        if (!isResumed) return
        val keyCode = event.keyCode
        if (AppFlags.shouldReloadPage) {
            // The flag is cleared first, so one reload happens per request.
            AppFlags.shouldReloadPage = false
            binding.webView.visibility = View.GONE
            binding.progressBar.visibility = View.VISIBLE
            loadUrl(AppState.chapterNotesUrl)
            (parentFragment as ChapterResourceFragment).showLoadingForFragment()
        } else if (shouldCallActivityOnBackPress) {
            activity?.onBackPressed()
        } else {
            if (keyCode == KeyEvent.KEYCODE_BACK && binding.webView.canGoBack()) {
                binding.webView.goBack()
            } else {
                activity?.onBackPressed()
            }
        }
    }

    override fun onResume() {
        super.onResume()
    }

    override fun onStop() {
        super.onStop()
    }

    /**
     * The WebView is configured and the bridge attached before loadChapterTestUrl starts a load,
     * so the page can reach the "Android" object from its first script.
     */
    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        val cm = requireContext().getSystemService(Context.CONNECTIVITY_SERVICE) as ConnectivityManager
        var hasInternet = false
        if (Build.VERSION.SDK_INT >= 29) {
            val capabilities = cm.getNetworkCapabilities(cm.activeNetwork)
            capabilities?.let {
                if (it.hasTransport(NetworkCapabilities.TRANSPORT_CELLULAR) ||
                    it.hasTransport(NetworkCapabilities.TRANSPORT_WIFI) ||
                    it.hasTransport(NetworkCapabilities.TRANSPORT_ETHERNET)) {
                    hasInternet = true
                }
            }
        } else {
            @Suppress("DEPRECATION")
            val networkInfo = cm.activeNetworkInfo
            @Suppress("DEPRECATION")
            networkInfo?.let {
                if (it.isConnectedOrConnecting) hasInternet = true
            }

        }
        // Runs on every view creation, including when the view is recreated.
        AnalyticsTracker.AnalyticsLogger.logEvent("Test series visited")
        AppFlags.currentContentType = ContentType.TESTS

        try {
            val webView = binding.webView
            // Remote debugging is on only in debuggable builds, meaning the FLAG_DEBUGGABLE bit is
            // set in the application flags.
            WebView.setWebContentsDebuggingEnabled((requireContext().applicationInfo.flags and ApplicationInfo.FLAG_DEBUGGABLE) != 0)
            webView.run {
                settings.javaScriptEnabled = true
                settings.javaScriptCanOpenWindowsAutomatically = true
                // Exposes this fragment to page scripts as window.Android; scripts can reach only
                // the methods marked @JavascriptInterface.
                addJavascriptInterface(this@ChapterTestFragment, "Android")
                settings.loadWithOverviewMode = true
                // File URLs may not read other files or cross-origin content.
                settings.allowFileAccessFromFileURLs = false
                settings.allowUniversalAccessFromFileURLs = false
                settings.allowContentAccess = true
                settings.allowFileAccess = true
                settings.pluginState = WebSettings.PluginState.ON
                settings.javaScriptCanOpenWindowsAutomatically
                settings.setRenderPriority(WebSettings.RenderPriority.HIGH)
                // Together with clearCache(true) below, this makes every load fetch the page from
                // the network.
                settings.cacheMode = WebSettings.LOAD_NO_CACHE
                settings.loadsImagesAutomatically = true
                // Lets the page use localStorage and sessionStorage.
                settings.domStorageEnabled = true
                settings.databaseEnabled = true
                settings.useWideViewPort = true
                settings.setSupportZoom(false)
                settings.allowFileAccess = true
                settings.allowContentAccess = true
                settings.setAppCacheEnabled(false)
                settings.setRenderPriority(WebSettings.RenderPriority.HIGH)
                settings.pluginState = WebSettings.PluginState.ON
                settings.allowFileAccessFromFileURLs = false
                settings.allowUniversalAccessFromFileURLs = false
                isVerticalScrollBarEnabled = false
                isHorizontalScrollBarEnabled = false
                scrollBarStyle = View.SCROLLBARS_INSIDE_OVERLAY
                scrollBarStyle = View.SCROLLBARS_OUTSIDE_OVERLAY
                isScrollbarFadingEnabled = false
                // Clears cached files and back history before the first load, so goBack in
                // onKeyEvent moves only within pages opened after this point.
                clearCache(true)
                clearHistory()
                setLayerType(View.LAYER_TYPE_HARDWARE, null)
            }
        } catch (e: Exception) {

        }

        // The client receives this fragment so page-load events can reach it.
        binding.webView.webViewClient = PageLoadClient(this)

        loadChapterTestUrl()
        // Tells the host the visible page is now the chapter test.
        _listener.onPageChanged(PageType.CHAPTER_TEST)
    }

    /**
     * Only the first call made while isSharing is false posts the share runnable on the UI thread;
     * isSharing is set to true after each call.
     */
    @android.webkit.JavascriptInterface
    fun shareApp(message: String) {
        if (!isSharing) {
            println("shareApp called $message")
            requireActivity().runOnUiThread(ShareOrProgressRunnable(this, TAG_DEFAULT))
        }
        isSharing = true
    }

    /**
     * Unlike shareApp this has no guard, so every call posts a DispatchTask with the page's
     * message on the UI thread.
     */
    @android.webkit.JavascriptInterface
    fun shareTest(message: String) {
        println("shareTest called $message")
        requireActivity().runOnUiThread(DispatchTask(message, this))
    }

    /**
     * Called by the page to choose which back path onKeyEvent takes.
     */
    @android.webkit.JavascriptInterface
    fun shouldCallActivityOnBackPressed(value: Boolean) {
        shouldCallActivityOnBackPress = value
    }

    /**
     * Makes the same parent call that the reload branch of onKeyEvent makes.
     */
    @android.webkit.JavascriptInterface
    fun showBottomNavigation() {
        (parentFragment as ChapterResourceFragment).showLoadingForFragment()
    }
}
