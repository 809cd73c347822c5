/*
 * Hosts a chapter test web page in a WebView and bridges it to native code. onViewCreated resolves
 * the board and grade ids, configures the WebView, exposes this fragment to the page as the
 * JavaScript object Android, and loads a URL built from AppState values. The page then calls the
 * JavascriptInterface methods to toggle the parent's loading state, open premium screens, share,
 * and report connectivity. Back keys arrive through EventBus and step back through page history
 * first. The parent must be a ChapterResourceFragment and the activity a NavigationListener, or
 * the casts throw.
 */
package app.fragments

import android.content.Context
import android.content.pm.ApplicationInfo
import android.net.ConnectivityManager
import android.net.NetworkCapabilities
import android.os.Build
import android.os.Bundle
import android.view.KeyEvent
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.webkit.JavascriptInterface
import android.webkit.WebSettings
import android.webkit.WebView
import androidx.activity.result.contract.ActivityResultContracts
import androidx.databinding.DataBindingUtil
import app.analytics.AnalyticsTracker
import app.analytics.KeyEvent2
import app.databinding.WebContentBinding
import app.listeners.BoardRequest as ChapterTestsCallbacks
import app.navigation.NavigationListener
import types.ContentType
import pages.PageType
import app.prefs.AppFlags
import app.prefs.AppHelper
import app.prefs.AppState
import app.prefs.AppState2
import app.ui.callbacks.DispatchCallback
import app.ui.callbacks.DispatchTask
import app.videoplayer.PremiumPopupDialog
import com.rentalio.msvgolive.R
import com.rentalio.msvgolive.presentation.fragments.ChapterResourceFragment
import java.net.URLEncoder
import org.greenrobot.eventbus.EventBus
import org.greenrobot.eventbus.Subscribe

class ChapterTestsFragment : BaseFragment(), ChapterTestsCallbacks {
    companion object { const val DEFAULT_VALUE = 0 }
    private val viewCache = mutableMapOf<Int, View>()
    lateinit var binding: WebContentBinding
    private lateinit var _listener: NavigationListener
    private var testId = ""
    private var gradeId = ""
    private var boardId = ""
    @JvmField var shareRequested = false
    private var premiumPopupShown = false

    /**
     * Both URLs are lazy and read boardId and gradeId when first computed, so those fields must be
     * set before selectedUrl is first read. Only the chapter name is URL-encoded.
     */
    private val fullUrl: String by lazy {
        "https://tests.learning-app.example/v2/chapter/" + AppState.chapterPath +
                "?board_id=" + boardId +
                "&chapter_name=" + URLEncoder.encode(AppState.chapterName, "utf-8") +
                "&grade_id=" + gradeId +
                "&test_id=" + AppState.selectedTestId +
                "&source=cta&t=" + AppState2.timestamp +
                "&type=all"
    }

    private val fallbackUrl: String by lazy {
        "https://tests.learning-app.example/v2/chapter/" + AppState.chapterPath +
                "?board_id=" + boardId +
                "&chapter_name=" + URLEncoder.encode(AppState.chapterName, "utf-8") +
                "&grade_id=" + gradeId +
                "&t=" + AppState2.timestamp +
                "&type=all"
    }

    /**
     * Evaluated once per fragment instance. A set useFullUrl flag is cleared here, so only this
     * one load uses the full URL, and later instances get the fallback unless the flag is set
     * again.
     */
    private val selectedUrl: String by lazy {
        if (AppFlags.useFullUrl) {
            AppFlags.useFullUrl = false
            fullUrl
        } else {
            fallbackUrl
        }
    }

    /**
     * Created in a field initializer because activity result launchers must be registered before
     * the fragment is created; results go to DispatchCallback.
     */
    @JvmField val settingsLauncher = registerForActivityResult(
        ActivityResultContracts.StartActivityForResult(),
        DispatchCallback(this)
    )

    /**
     * The page calls these methods through the Android object; they run on the WebView's
     * JavaScript thread, not the main thread.
     */
    @JavascriptInterface
    fun hideBottomNavigation() {
        AppFlags.bottomNavHidden = true
        (parentFragment as ChapterResourceFragment).showLoadingOnUi()
    }

    @JavascriptInterface
    fun showBottomNavigation() {
        AppFlags.bottomNavHidden = false
        (parentFragment as ChapterResourceFragment).showLoadingForFragment()
    }

    @JavascriptInterface
    fun testExitPopup(isEnabled: Boolean) {
        AppFlags.exitPopupEnabled = false
    }

    @JavascriptInterface
    fun shouldCallActivityOnBackPressed(isEnabled: Boolean) {
    }

    /**
     * Logs the upgrade click and opens the premium screen.
     */
    @JavascriptInterface
    fun upgradePremium() {
        val userType = if (AppHelper.instance.isPremiumActive()) "Expired" else "Active"
        val eventProperties = mapOf(
            "Page" to "Chapter Test Page",
            "Type Of User" to userType
        )
        AnalyticsTracker.AnalyticsLogger.logEventWithAttributes(
            "Upgrade Clicked to Premium Clicked",
            eventProperties
        )
        _listener.openPremium()
    }
    /**
     * Shows the premium dialog unless it is already showing.
     */
    @JavascriptInterface
    fun upgradePremiumPopup() {
        // resetPremiumPopupFlag, resetPremiumFlagOnResume and onPremiumDialogDismissed clear this
        // guard. The dialog callbacks below route to them, so a new dialog can appear once the
        // previous one is dismissed.
        if (!premiumPopupShown) {
            premiumPopupShown = true
            PremiumPopupDialog(this, "Chapter Test Page").show(
                childFragmentManager,
                "PremiumDialog"
            )
        }
    }
    override fun resetPremiumFlagOnResume() {
        premiumPopupShown = false
    }
    override fun onPremiumDialogDismissed() {
        premiumPopupShown = false
        _listener.openPremium()

    }
    /**
     * onDismissClick and onDialogDismissed only clear the guard, while onUpgradeClick also opens
     * the premium screen.
     */
    override fun onDismissClick() = resetPremiumPopupFlag()
    override fun onDialogDismissed() = resetPremiumFlagOnResume()
    override fun onUpgradeClick() = onPremiumDialogDismissed()

    @JavascriptInterface
    fun shareApp(item: String) {
        // Only the first call takes effect until the public shareRequested flag is reset
        // elsewhere. The task is sent to the UI thread because this runs on the JavaScript thread.
        if (!shareRequested) {
            println("shareApp called $item")

            requireActivity().runOnUiThread(ShareTask(this, 0))
            shareRequested = true
        }
    }

    @JavascriptInterface
    fun shareTest(item: String) {
        println("shareTest called $item")
        // Unlike shareApp there is no guard, so each call queues a DispatchTask carrying the
        // page's item.
        requireActivity().runOnUiThread(DispatchTask(item, this))
    }

    /**
     * Called from the page with the connection state.
     * @param isConnected Whether the page reports an internet connection.
     */
    @JavascriptInterface
    fun isInternet(isConnected: Boolean) {
        if (isConnected) {
            (parentFragment as ChapterResourceFragment).reloadCurrentTab()
        } else {
            (parentFragment as ChapterResourceFragment).hideLoader()
        }
    }

    override fun onAttach(context: Context) {
        _listener = context as NavigationListener
        super.onAttach(context)
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        // Paired with the unregister in onDestroyView; EventBus throws if an already-registered
        // subscriber registers again.
        EventBus.getDefault().register(this)
        binding = DataBindingUtil.inflate(
            inflater,
            R.layout.fragment_chapter_tests,
            container,
            false
        )
        return binding.root
    }

    override fun onDestroyView() {
        super.onDestroyView()
        EventBus.getDefault().unregister(this)
        viewCache.clear()
    }

    @Subscribe
    @Suppress("DEPRECATION")
    fun onKeyEvent(event: KeyEvent2) {
        // Every tab's page is alive at once; only the one shown takes the key.
        if (!isResumed) return
        // A back press first walks WebView history, re-enabling the exit popup and hiding bottom
        // navigation. Only with no history left does the activity handle it. Any other key code
        // also becomes an activity back press.
        if (event.keyCode == KeyEvent.KEYCODE_BACK) {
            if (binding.webView.canGoBack()) {
                binding.webView.goBack()
                AppFlags.exitPopupEnabled = true
                hideBottomNavigation()
            } else {
                activity?.onBackPressed()
            }
        } else {
            activity?.onBackPressed()
        }
    }

    override fun resetPremiumPopupFlag() {
        premiumPopupShown = false
    }

    override fun onResume() {
        super.onResume()
    }

    override fun onStop() {
        // Clears the shared flag so a hidden bottom navigation does not carry over once this
        // screen stops.
        AppFlags.bottomNavHidden = false
        super.onStop()
    }

    @Suppress("DEPRECATION")
    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        val cm = requireContext()
            .getSystemService(Context.CONNECTIVITY_SERVICE) as ConnectivityManager

        val isConnected = if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.Q) {
            val network = cm.activeNetwork
            val caps = cm.getNetworkCapabilities(network)
            caps?.hasTransport(NetworkCapabilities.TRANSPORT_CELLULAR) == true ||
                    caps?.hasTransport(NetworkCapabilities.TRANSPORT_WIFI) == true ||
                    caps?.hasTransport(NetworkCapabilities.TRANSPORT_ETHERNET) == true
        } else {
            val ni = cm.activeNetworkInfo
            ni?.isConnectedOrConnecting == true
        }

        // track screen
        AnalyticsTracker.AnalyticsLogger.logEvent("Test series visited")

        AppFlags.contentType = ContentType.TESTS

        arguments?.let {
            // Missing keys leave testId at its empty default.
            if (it.get("TEST_ID") != null) {
                testId = it.get("TEST_ID").toString()
            }
            if (it.get("CALL_FROM") != null) {
                val callFrom = it.get("CALL_FROM").toString()
            }
        }
        // A non-empty override wins. Otherwise the user's id is used; for example a boardId of 12
        // gives "12", and a null userInfo gives the text "null".
        boardId =
            if (AppFlags.boardIdOverride.isNullOrEmpty()) {
                AppState2.userInfo?.boardId.toString()
            } else {
                AppFlags.boardIdOverride
            }
        gradeId =
            if (AppFlags.gradeIdOverride.isNullOrEmpty()) {
                AppState2.userInfo?.gradeId.toString()
            } else {
                AppFlags.gradeIdOverride
            }
        // An exception here skips the remaining settings, but the client is still attached and the
        // page still loaded below.
        try {
            val myWebView = binding.webView
            WebView.setWebContentsDebuggingEnabled((requireContext().applicationInfo.flags and ApplicationInfo.FLAG_DEBUGGABLE) != 0)
            myWebView.settings.javaScriptEnabled = true
            myWebView.settings.javaScriptCanOpenWindowsAutomatically = true
            myWebView.addJavascriptInterface(this, "Android")
            myWebView.settings.loadWithOverviewMode = true
            myWebView.settings.allowFileAccessFromFileURLs = false
            myWebView.settings.allowUniversalAccessFromFileURLs = false
            myWebView.settings.allowContentAccess = true
            myWebView.settings.allowFileAccess = false
            myWebView.settings.setPluginState(WebSettings.PluginState.ON)
            myWebView.settings.getJavaScriptCanOpenWindowsAutomatically()
            myWebView.settings.setRenderPriority(WebSettings.RenderPriority.HIGH)
            // No-cache mode plus clearCache and clearHistory make each load fetch fresh content
            // with an empty back stack, so canGoBack reflects only navigation in this view.
            myWebView.settings.cacheMode = WebSettings.LOAD_NO_CACHE
            myWebView.settings.loadsImagesAutomatically = true
            myWebView.settings.domStorageEnabled = true
            myWebView.settings.databaseEnabled = true
            myWebView.settings.useWideViewPort = true
            myWebView.settings.setSupportZoom(false)
            myWebView.settings.allowFileAccess = false
            myWebView.settings.allowContentAccess = true
            myWebView.settings.setAppCacheEnabled(false)
            myWebView.settings.setRenderPriority(WebSettings.RenderPriority.HIGH)
            myWebView.settings.setPluginState(WebSettings.PluginState.ON)
            myWebView.settings.allowFileAccessFromFileURLs = false
            myWebView.settings.allowUniversalAccessFromFileURLs = false
            myWebView.setVerticalScrollBarEnabled(false)
            myWebView.setHorizontalScrollBarEnabled(false)
            myWebView.setScrollBarStyle(WebView.SCROLLBARS_INSIDE_OVERLAY)
            myWebView.setScrollBarStyle(WebView.SCROLLBARS_OUTSIDE_OVERLAY)
            myWebView.isScrollbarFadingEnabled = false
            myWebView.clearCache(true)
            myWebView.clearHistory()
            myWebView.setLayerType(View.LAYER_TYPE_HARDWARE, null)
        } catch (e: Exception) {
        }
        binding.webView.webViewClient = TestsWebViewClient(this)
        // This first read of selectedUrl is what consumes AppFlags.useFullUrl.
        binding.webView.loadUrl(selectedUrl)
        // Reports the shown page to the activity and hides the parent's floating button while
        // tests are visible.
        _listener.navigateTo(PageType.CHAPTER_TEST)
        (parentFragment as ChapterResourceFragment).binding.fab.visibility =
            View.GONE
    }

    override fun clearViewCache() {
        viewCache.clear()
    }

}
