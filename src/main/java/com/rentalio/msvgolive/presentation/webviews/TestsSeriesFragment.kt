/*
 * Hosts a web-based test-series page inside a fragment and connects its JavaScript to native
 * navigation, premium dialogs and connectivity UI. After onCreateView inflates the binding,
 * onViewCreated reads the bundle arguments, falling back to AppState2 user info for board and
 * grade. It then configures the WebView, attaches TestsSeriesWebClient and loads the URL that is
 * built lazily from those fields. Page script calls the @JavascriptInterface methods through the
 * name "Android", and work that touches views or the activity is posted to the UI thread. Back-key
 * events arrive through EventBus, and the shareRequested and premiumPopupShown flags suppress
 * repeated share and popup requests.
 */
package com.rentalio.msvgolive.presentation.webviews

import android.content.Context
import android.content.Intent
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
import androidx.activity.result.ActivityResultLauncher
import androidx.activity.result.contract.ActivityResultContracts
import androidx.databinding.DataBindingUtil
import app.analytics.AnalyticsTracker
import app.analytics.ConnectivityLiveData
import app.analytics.ConnectivityReceiver
import app.analytics.KeyEvent2
import app.databinding.AbstractWebViewBinding2
import app.fragment.actions.TestsSeriesTask
import app.fragment.actions.TestsSeriesWebClient
import app.fragments.BaseFragment
import app.prefs.AppFlags
import app.prefs.AppHelper
import app.prefs.AppState2
import app.ui.callbacks.DispatchCallback
import app.ui.callbacks.DispatchTask
import app.ui.callbacks.EventBusPoster
import app.ui.callbacks.ResultObserver
import app.videoplayer.PremiumPopupDialog
import types.ContentType
import pages.PageType
import com.rentalio.msvgolive.R
import com.rentalio.msvgolive.presentation.activities.HomeActivity
import app.listeners.BoardRequest
import app.navigation.NavigationListener
import org.greenrobot.eventbus.EventBus
import org.greenrobot.eventbus.Subscribe

class TestsSeriesFragment : BaseFragment(), BoardRequest {
    /**
     * These four fields are filled in onViewCreated before seriesUrl is first read. The lazy URL
     * keeps the values they hold at that moment, so changing them later does not change the loaded
     * page.
     */
    var testId = ""
    var callFrom = ""
    var gradeId = ""
    var boardId = ""
    /**
     * Set in onAttach by casting the host context, so attaching to a host that is not a
     * NavigationListener throws ClassCastException.
     */
    lateinit var listener: NavigationListener
    private val connectivityReceiver = ConnectivityReceiver()
    lateinit var binding: AbstractWebViewBinding2
    companion object {
        /**
         * shareApp passes this value to TestsSeriesTask, while startLiga passes 1.
         */
        internal const val INITIAL_ZERO = 0
    }

    /**
     * Once shareApp or shareTest sets this flag, any further share calls are ignored. Nothing in
     * this class clears it.
     */
    @JvmField var shareRequested = false
    /**
     * Stops upgradePremiumPopup from stacking dialogs. The dismiss, reset and upgrade callbacks
     * clear it.
     */
    private var premiumPopupShown = false
    override fun onPremiumPopupReset() {
        premiumPopupShown = false
    }


    override fun onAttach(context: Context) {
        listener = context as NavigationListener
        super.onAttach(context)
    }

    override fun onCreateView(
        inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?
    ): View? {
        // The observer is tied to viewLifecycleOwner, so it is dropped when the view is destroyed.
        // context!! throws if this runs while the fragment is detached.
        ConnectivityLiveData(context!!).observe(
            viewLifecycleOwner, ResultObserver(this)
        )
        // This is paired with the unregister in onDestroyView. EventBus throws if the same
        // subscriber registers twice without unregistering in between.
        EventBus.getDefault().register(this)
        binding = DataBindingUtil.inflate(
            inflater, R.layout.fragment_progress, container, false
        )
        return binding.root
    }

    override fun onDestroyView() {
        super.onDestroyView()
        EventBus.getDefault().unregister(this)
    }

    @Subscribe
    fun onKeyEvent(event: KeyEvent2) {
        // A back key first steps back through WebView history. If there is no history, or the key
        // is not back, the event falls through to the activity's back handling.
        if (event.keyCode == KeyEvent.KEYCODE_BACK) {
            if (binding.webView.canGoBack()) {
                binding.webView.goBack()
                return
            }
        }
        activity?.onBackPressed()
    }

    override fun onResume() {
        super.onResume()
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        // Check for internet connectivity
        val connectivityManager =
            requireContext().getSystemService(Context.CONNECTIVITY_SERVICE) as ConnectivityManager
        // On Q and above, a network counts as available only when its capabilities report
        // cellular, Wi-Fi or Ethernet transport. With no active network the capabilities are null,
        // which counts as unavailable.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.Q) {
            val networkCapabilities =
                connectivityManager.getNetworkCapabilities(connectivityManager.activeNetwork)
            val isInternetAvailable = (networkCapabilities != null && (networkCapabilities.hasTransport(
                NetworkCapabilities.TRANSPORT_CELLULAR
            ) || networkCapabilities.hasTransport(NetworkCapabilities.TRANSPORT_WIFI) || networkCapabilities.hasTransport(
                NetworkCapabilities.TRANSPORT_ETHERNET
            )))
        } else {
            // Older releases use the deprecated NetworkInfo API, where a network that is still
            // connecting also counts.
            @Suppress("DEPRECATION") val networkInfo = connectivityManager.activeNetworkInfo
            @Suppress("DEPRECATION") val isInternetAvailable =
                networkInfo != null && networkInfo.isConnectedOrConnecting
        }



        AnalyticsTracker.AnalyticsLogger.logEvent("Test series visited")
        AppFlags.currentContentType = ContentType.TESTS
        // Each argument is read with get and converted with toString, so a value of any type
        // stored under the key is accepted. Missing keys leave the empty defaults.
        if (arguments?.get("TEST_ID") != null) {
            testId = (arguments?.get("TEST_ID")).toString()
        }
        if (arguments?.get("CALL_FROM") != null) {
            callFrom = (arguments?.get("CALL_FROM")).toString()
        }
        boardId = if (arguments?.get("BOARD_ID") != null) {
            (arguments?.get("BOARD_ID")).toString()
        } else {
            // If userInfo is null, the safe call yields null and toString turns it into the text
            // "null", which then goes into the URL.
            AppState2.userInfo?.boardId.toString()
        }
        gradeId = if (arguments?.get("GRADE_ID") != null) {
            (arguments?.get("GRADE_ID")).toString()
        } else {
            AppState2.userInfo?.gradeId.toString()
        }

        // Any exception thrown while configuring the WebView is swallowed. The client and URL
        // below are still applied.
        try {
            binding.webView.apply {
                // Remote WebView debugging is enabled only when the application flags mark the
                // build as debuggable.
                WebView.setWebContentsDebuggingEnabled((context.applicationInfo.flags and ApplicationInfo.FLAG_DEBUGGABLE) != 0)
                settings.javaScriptEnabled = true
                settings.javaScriptCanOpenWindowsAutomatically = true
                // Exposes this fragment's @JavascriptInterface methods to page script as
                // window.Android.
                addJavascriptInterface(this@TestsSeriesFragment, "Android")
                settings.loadWithOverviewMode = true
                settings.allowFileAccessFromFileURLs = false
                settings.allowUniversalAccessFromFileURLs = false
                settings.allowContentAccess = true
                settings.allowFileAccess = false
                settings.pluginState = WebSettings.PluginState.ON
                settings.javaScriptCanOpenWindowsAutomatically
                settings.setRenderPriority(WebSettings.RenderPriority.HIGH)
                // Together with clearCache and clearHistory below, every visit fetches the page
                // fresh. It also starts with no history, so the first back key goes to the
                // activity.
                settings.cacheMode = WebSettings.LOAD_NO_CACHE
                settings.loadsImagesAutomatically = true
                settings.domStorageEnabled = true
                settings.databaseEnabled = true
                settings.useWideViewPort = true
                settings.setSupportZoom(false)
                settings.allowFileAccess = false
                settings.allowContentAccess = true
                settings.setAppCacheEnabled(false)

                settings.setRenderPriority(WebSettings.RenderPriority.HIGH)
                settings.pluginState = WebSettings.PluginState.ON
                settings.allowFileAccessFromFileURLs = false
                settings.allowUniversalAccessFromFileURLs = false
                setVerticalScrollBarEnabled(false);
                setHorizontalScrollBarEnabled(false);
                setScrollBarStyle(View.SCROLLBARS_INSIDE_OVERLAY);
                setScrollBarStyle(
                    View.SCROLLBARS_OUTSIDE_OVERLAY
                );
                setScrollbarFadingEnabled(false);
                clearCache(true)
                clearHistory()
                setLayerType(
                    View.LAYER_TYPE_HARDWARE,
                    null
                )
            }
        } catch (e: Exception) {
        }
        binding.webView.webViewClient = TestsSeriesWebClient(this)
        // The first access to seriesUrl evaluates its lazy block here, after testId, callFrom,
        // boardId and gradeId have been set.
        binding.webView.loadUrl(seriesUrl)
        listener.onPageSelected(PageType.TESTS)
    }

    /**
     * FROM_MORE never appends test_id; otherwise test_id is appended only when testId is
     * non-empty. For example, callFrom "" with testId "42" ends in &test_id=42, while callFrom
     * "FROM_MORE" with testId "42" leaves it out. Each form carries AppState2.token as the t
     * parameter.
     */
    private val seriesUrl by lazy {
        if (callFrom == "FROM_MORE") {
            "https://exams.quizhub.example/v2/?board_id=${boardId}&grade_id=${gradeId}&t=${AppState2.token}"
        } else if (testId.isNotEmpty() && testId.isNotEmpty()) {
            "https://exams.quizhub.example/v2/?board_id=${boardId}&grade_id=${gradeId}&t=${AppState2.token}&test_id=${testId}"
        } else {
            "https://exams.quizhub.example/v2/?board_id=${boardId}&grade_id=${gradeId}&t=${AppState2.token}"
        }

    }

    /**
     * This is a property initializer, so registration happens during construction, as the Activity
     * Result API requires before the fragment is created. Results are handled by DispatchCallback.
     */
    val resultLauncher: ActivityResultLauncher<Intent> =
        registerForActivityResult(ActivityResultContracts.StartActivityForResult(), DispatchCallback(this))

    override fun onPremiumPopupDismissed() {
        premiumPopupShown = false
    }

    @JavascriptInterface
    fun shareApp(item: String) {
        if (!shareRequested) {
            println("shareApp called $item")
            // requireActivity throws if the page calls in after the fragment has been detached.
            requireActivity().runOnUiThread(TestsSeriesTask(this, INITIAL_ZERO))
            shareRequested = true
        }
    }

    @JavascriptInterface
    fun shareTest(item: String) {
        if (!shareRequested) {
            println("shareTest called $item")
            requireActivity().runOnUiThread(DispatchTask(item,this))
            shareRequested = true
        }
    }

    /**
     * Unlike the share methods, startLiga has no guard, so every call posts a new TestsSeriesTask.
     */
    @JavascriptInterface
    fun startLiga() {
        println("startLiga called")
        requireActivity().runOnUiThread(TestsSeriesTask(this, 1))
    }

    @JavascriptInterface
    fun isInternet(boolean: Boolean) {
        // JavaScript interface calls arrive on a background thread; WebView and activity work runs on the UI thread
        activity?.runOnUiThread {
            // True reloads the page and hides the activity's no-internet view. False shows that
            // view and hides the progress indicator.
            if (boolean) {
                reloadWebView()
            } else {
                showHomeControls()
            }
        }
    }

    @JavascriptInterface
    fun hideBottomNavigation() {
        // The code 200 here and 260 in showBottomNavigation are the only things that tell the two
        // posted events apart.
        EventBusPoster.postEvent(200,EventBus.getDefault())
    }

    @JavascriptInterface
    fun showBottomNavigation() {
        EventBusPoster.postEvent(260,EventBus.getDefault())
    }

    /**
     * Called on the UI thread from isInternet. The cast of context to HomeActivity throws if the
     * fragment is hosted by any other activity.
     */
    fun reloadWebView() {
        binding.webView.reload()
        binding.webView.visibility = View.VISIBLE
        (context as HomeActivity).hideNoInternetView()
    }

    fun showHomeControls() {
        (context as HomeActivity).showNoInternetView()
        (context as HomeActivity).hideProgress()
    }


    @JavascriptInterface
    fun upgradePremium() {
        val userType =
            if (AppHelper.instance.isPremiumActive()) "Expired" else "Active"
        val map: Map<String, Any> = mapOf(
            "Page" to "Test Series Page",
            "Type Of User" to userType
        )
        // Logs the click with its page and user-type properties before handing off to the
        // listener's premium screen.
        AnalyticsTracker.AnalyticsLogger.logEventWithProperties(
            "Upgrade Clicked to Premium Clicked", map
        )
        listener.openPremium()
    }
    /**
     * Clears the popup guard before opening the premium screen, so a later popup request can show
     * a dialog again.
     */
    override fun onPremiumRefresh() {
        premiumPopupShown = false
        listener.openPremium()
    }
    /**
     * The dismiss callbacks only clear premiumPopupShown, while the upgrade callback also opens
     * the premium screen.
     */
    override fun onDismissClick() = onPremiumPopupReset()
    override fun onDialogDismissed() = onPremiumPopupDismissed()
    override fun onUpgradeClick() = onPremiumRefresh()

    @JavascriptInterface
    fun upgradePremiumPopup() {
        // The flag is set before show, so a second call that arrives before the dialog appears is
        // ignored. It stays set until a dismiss or upgrade callback clears it.
        if (!premiumPopupShown) {
            premiumPopupShown = true
            val premiumPopupDialog =
                PremiumPopupDialog(
                    this,"Test Series Page"
                )
            premiumPopupDialog.show(childFragmentManager, "PremiumDialog")
        }
    }

}
