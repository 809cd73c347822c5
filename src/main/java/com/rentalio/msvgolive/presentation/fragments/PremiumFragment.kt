/*
 * Hosts a subscription and checkout web page in a WebView and connects it to the native app. The
 * start URL is built once from the fragment arguments and from global AppFlags and AppState, and
 * the fragment registers itself as the page's JavaScript object "Android". Callbacks from the page
 * set local flags, post codes on EventBus, run PremiumRunnable or AnalyticsRunnable on the UI
 * thread, or hand order data to the host's listeners. onKeyEvent later reads those flags to decide
 * what a back press does. Connectivity changes reach the fragment through ConnectivityReceiver
 * between onResume and onPause, and through ConnectivityLiveData while the view exists.
 */
package com.rentalio.msvgolive.presentation.fragments

import android.annotation.SuppressLint
import android.content.Context
import android.content.Intent
import android.content.IntentFilter
import android.content.pm.ApplicationInfo
import android.net.ConnectivityManager
import android.net.NetworkCapabilities
import android.os.Bundle
import android.util.Log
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
import androidx.lifecycle.lifecycleScope
import app.ui.callbacks.EventBusPoster
import app.ui.callbacks.ResultObserver
import app.ui.callbacks.TextBuilderUtils
import checkout.CheckoutBridge
import com.google.android.gms.tasks.OnSuccessListener
import com.google.android.gms.tasks.Task
import com.google.android.gms.tasks.TaskExecutors
import com.google.firebase.dynamiclinks.ShortDynamicLink
import app.firebase.CoreUtils
import com.google.firebase.ktx.Firebase
import com.google.gson.Gson
import com.rentalio.msvgolive.R
import com.rentalio.msvgolive.presentation.activities.HomeActivity
import app.prefs.AppFlags
import app.prefs.AppHelper
import app.prefs.AppState
import app.prefs.AppSession as CoreApp
import app.databinding.WebViewBaseBinding
import app.videoplayer.NoInternetDialog
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import app.DeepLinkAdapter
import app.model.JSPaymentSelected
import app.model.PaymentOrder
import app.navigation.NavigationListener
import org.greenrobot.eventbus.EventBus
import org.greenrobot.eventbus.Subscribe
import types.ContentType
import pages.PageType
import app.fragments.AnalyticsRunnable
import app.fragments.BaseFragment
import app.fragments.OrderDetailsCoroutine
import app.fragments.PremiumRunnable
import app.fragments.PremiumWebViewClient
import app.fragments.ShortLinkBuilderLambda
import app.analytics.AnalyticsTracker
import app.analytics.ConnectivityLiveData
import app.analytics.ConnectivityReceiver
import app.analytics.DeepLinkRouter
import app.analytics.KeyEvent2
import app.analytics.WebViewEvent

/**
 * Implements ConnectivityListener so that, while resumed, the static ConnectivityReceiver.listener
 * can send network changes to onConnectivityChanged.
 */
class PremiumFragment: BaseFragment(), ConnectivityReceiver.ConnectivityListener{
    companion object { const val DEFAULT_VALUE = 0 }
    /**
     * Set by onCancelledPageLoad. A connected back press with no earlier flag matched posts 230
     * and clears it.
     */
    private var cancelledPageLoad: Boolean = false
    private var successPageLoad: Boolean = false
    private var commonErrorDialogShown: Boolean = false
    /**
     * Parsed from page JSON by formData() and later passed to navigateToPayment; it stays null
     * until the page sends it.
     */
    var formData: PaymentOrder? = null
    var urlLoadFailed: Boolean = false
    /**
     * Set by loadCheckoutUrl and never cleared in this class. Once it is true, every connected
     * back press with WebView history posts 210 before any other flag is checked.
     */
    private var checkoutUrlLoaded: Boolean = false
    private var shippingPageLoaded: Boolean = false
    var fullScreenRequested: Boolean = false
    /**
     * Guards openSharePopup. Nothing in this class resets it, so only the first share request of
     * this instance opens a chooser.
     */
    var sharePopupShown:Boolean = false
    /**
     * reloadWebView dismisses this dialog when it is present; this class never assigns it.
     */
    var loadingDialog: NoInternetDialog? = null
    @JvmField var analyticsTracker: CheckoutBridge? = null
    /**
     * Read from the arguments in onCreate. These values are used only by the live branch of
     * checkoutUrl.
     */
    private var isMsvgoLive: Boolean = false
    private var gradeName: String = ""
    private var gradeId: String = ""
    private var teacherName: String = ""
    private var teacherId: String = ""

    /**
     * Inflated in onCreateView. onKeyEvent and the bridge methods reach the WebView through it.
     */
    lateinit var binding: WebViewBaseBinding
    private val connectivityReceiver: ConnectivityReceiver = ConnectivityReceiver()
    /**
     * Empty until the short dynamic link started in onViewCreated completes, so a share sent
     * before then carries only the page's text and a trailing space.
     */
    var shareSuffix = ""
    lateinit var sharedDataListener: SharedDataListener
    /**
     * Must be filled before checkoutUrl is first read, because the lazy value reads it only once.
     */
    private var whichPlan:String = ""

    /**
     * Computed once, on first access in onViewCreated, and cached for the life of the fragment.
     * The live branch formats live_payment_url with the token, teacherId, teacherName, gradeId,
     * gradeName and planCode, in that order, and prepends CoreApp.baseUrl.
     */
    private val checkoutUrl: String by lazy {
        return@lazy if (isMsvgoLive) {
            "${CoreApp.baseUrl}${String.format(
                resources.getString(R.string.live_payment_url),
                AppState.userToken, teacherId, teacherName, gradeId, gradeName, AppFlags.planCode
            )}"
        } else if (AppFlags.navigateTokenPending && AppState.userInfo != null && AppState.userInfo!!.userAdsFlag == 1) {
            // The flag is cleared while the URL is built, so the navigate-token branch is chosen
            // only for the first instance that reads it. Later instances fall through to the plan
            // branch.
            AppFlags.navigateTokenPending = false
            // Only the first entry of userAds is consulted. A null or empty action falls back to
            // payment_token_url with the token alone.
            val action: String? = AppState.userInfo?.userAds?.get(0)?.ligaTexts?.action
            if (action?.isNotEmpty() == true) {
                "${CoreApp.baseUrl}${String.format(getString(R.string.navigate_token_url),action,AppState.userToken)}"
            } else {
                "${CoreApp.baseUrl}${String.format(getString(R.string.payment_token_url),AppState.userToken)}"
            }
        }else{
            var urlString = ""
            // A non-empty WHICH_PLAN argument takes the action slot of navigate_token_url;
            // otherwise the plain payment_token_url is used.
            urlString = if(whichPlan.isNotEmpty()){
                "${CoreApp.baseUrl}${String.format(getString(R.string.navigate_token_url), whichPlan, AppState.userToken)}"
            } else {
                "${CoreApp.baseUrl}${String.format(getString(R.string.payment_token_url), AppState.userToken)}"
            }
            // The query tail starts with "&plan=" and ends with the coupon value. The appendPair
            // calls in between join planCode, userDetailsPage and term to the keys
            // userDetailsPage, term and coupon using '&' and '='.
            StringBuilder(urlString).apply {
                append("&plan=")
                TextBuilderUtils.appendPair(this, AppFlags.planCode, '&', "userDetailsPage", '=')
                TextBuilderUtils.appendPair(this, AppFlags.userDetailsPage, '&', "term", '=')
                TextBuilderUtils.appendPair(this, AppFlags.term, '&', "coupon", '=')
                append(AppFlags.coupon)
            }.toString()
        }
    }

    private val defaultUrl by lazy {
        "https://stag-pay.example/subscription/pay_demo"
    }

    /**
     * Set to "CHECKOUT_LOADED" or "PREMIUM_LOADED" by the page. Only "PREMIUM_LOADED" changes back
     * handling.
     */
    private var checkoutState = ""

    lateinit var fragmentChangeListener: NavigationListener

    /**
     * Both casts throw ClassCastException unless the host activity implements NavigationListener
     * and SharedDataListener.
     */
    override fun onAttach(context: Context) {
        fragmentChangeListener = context as NavigationListener
        sharedDataListener = context as SharedDataListener
        super.onAttach(context)
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // Missing arguments give false or empty strings, which selects the non-live URL branches.
        isMsvgoLive = arguments?.getBoolean("is_msvgo_live") ?: false
        gradeName = arguments?.getString("grade_name")?: ""
        gradeId = arguments?.getString("grade_id")?: ""
        teacherName = arguments?.getString("teacher_name")?: ""
        teacherId = arguments?.getString("teacher_id")?: ""
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {

        // Paired with the unregister in onDestroyView, so onKeyEvent is delivered only while
        // binding holds a view.
        org.greenrobot.eventbus.EventBus.getDefault().register(this)
        binding = DataBindingUtil.inflate(inflater, R.layout.fragment_premium, container, false)
        return binding.root
    }

    override fun onDestroy() {
        // onPause has normally unregistered the receiver already. The second attempt then throws,
        // and the exception is only logged.
        try {
            requireActivity().unregisterReceiver(connectivityReceiver)
        } catch (e: Exception) {
            Log.d("RECEIVEREXCEPTION",e.toString())
        }
        super.onDestroy()
    }

    override fun onDestroyView() {
        super.onDestroyView()
        org.greenrobot.eventbus.EventBus.getDefault().unregister(this)
    }

    override fun onDetach() {
        // Clears the global plan, term and coupon values that checkoutUrl reads, so the next
        // instance does not reuse them.
        AppFlags.userDetailsPage = ""
        AppFlags.term = ""
        AppFlags.coupon = ""
        AppFlags.planCode = ""
        super.onDetach()
    }

    /**
     * Registered as a field initializer because registerForActivityResult must be called before
     * the fragment is created. The share result is ignored.
     */
    val shareLauncher: ActivityResultLauncher<Intent> =
        registerForActivityResult(ActivityResultContracts.StartActivityForResult()) { result ->
        }

    @SuppressLint("SetJavaScriptEnabled")
    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        val link = "?campaign_name=${"ace_page"}"

        // Runs asynchronously. The success listener runs on the main thread and stores the short
        // link for openSharePopup.
        val dynamicLink: Task<ShortDynamicLink> =
            CoreUtils.buildShortDynamicLink(null, ShortLinkBuilderLambda(link))
        dynamicLink.addOnSuccessListener(TaskExecutors.MAIN_THREAD, object : OnSuccessListener<ShortDynamicLink?> {
            override fun onSuccess(bitmap: ShortDynamicLink?) {
                shareSuffix = bitmap?.shortLink.toString()
            }
        }).addOnFailureListener(TaskExecutors.MAIN_THREAD, DeepLinkAdapter.failureListener)

        // Runs before checkoutUrl is first read at the loadUrl call below, so a WHICH_PLAN
        // argument reaches the URL.
        if (arguments != null && arguments!!.containsKey("WHICH_PLAN")) {
            whichPlan = arguments?.getString("WHICH_PLAN").toString()
        }

        AppFlags.contentType = ContentType.PREMIUM

        fragmentChangeListener.openPage(PageType.PREMIUM)
        // The first access to checkoutUrl here evaluates the lazy block, including its side effect
        // on AppFlags.navigateTokenPending.
        binding.webView.loadUrl(checkoutUrl)

        //set webview properties
        with(binding.webView) {
            // Any exception while configuring settings is swallowed. The webViewClient assignment
            // sits outside the try, so it still runs.
            try {
                // Remote debugging of WebView contents is turned on only for builds whose
                // application info is marked debuggable.
                WebView.setWebContentsDebuggingEnabled((context.applicationInfo.flags and ApplicationInfo.FLAG_DEBUGGABLE) != 0)
                settings.javaScriptEnabled = true
                settings.javaScriptCanOpenWindowsAutomatically = true
                // Every @JavascriptInterface method below becomes callable as window.Android from
                // the page. WebView calls them on a background thread, which is why the UI work is
                // posted with runOnUiThread or launched on Dispatchers.Main.
                addJavascriptInterface(this@PremiumFragment, "Android")
                settings.loadWithOverviewMode = true
                settings.allowFileAccessFromFileURLs = false
                settings.allowUniversalAccessFromFileURLs = false
                settings.allowContentAccess = true
                settings.allowFileAccess = true
                settings.pluginState = WebSettings.PluginState.ON
                settings.javaScriptCanOpenWindowsAutomatically

                settings.setRenderPriority(WebSettings.RenderPriority.HIGH)
                // Together with clearCache(true) and clearHistory(), this makes each load fetch
                // from the network and leaves no back history from a previous page.
                settings.cacheMode = WebSettings.LOAD_NO_CACHE

                settings.loadsImagesAutomatically = true
                settings.domStorageEnabled = true

                //disabling zoom as the image and webpage goes out of bounds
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

                settings.builtInZoomControls = true
                settings.displayZoomControls = false
                clearCache(true)
                clearHistory()
                // Combined with loadWithOverviewMode and useWideViewPort, an initial scale of 1
                // lets the WebView fit the page to its width.
                setInitialScale(1)
                isVerticalScrollBarEnabled = false
                isHorizontalScrollBarEnabled = true
                scrollBarStyle = View.SCROLLBARS_INSIDE_OVERLAY
                scrollBarStyle = View.SCROLLBARS_OUTSIDE_OVERLAY
                isScrollbarFadingEnabled = true
                this.isFocusable = true
                isFocusableInTouchMode = true

            } catch (e: Exception) {
// ignore
            }
            webViewClient = PremiumWebViewClient(this@PremiumFragment)
        }

        try {
            // An analytics failure is printed and does not stop the rest of view setup.
            AnalyticsTracker.AnalyticsLogger.sendEvent("ACE-NavBar", mutableMapOf())
            DeepLinkRouter.instance.logEvent(AnalyticsTracker.AnalyticsLogger.context, "ACE-NavBar")
        } catch (e: Exception) {
            e.printStackTrace()
        }

        // Cleared after checkoutUrl has been built, so the old value can affect only this
        // instance's URL.
        AppFlags.userDetailsPage = ""

        // Tied to viewLifecycleOwner, so the observer is removed when the view is destroyed.
        ConnectivityLiveData(requireContext()).observe(viewLifecycleOwner,
            ResultObserver(this))

        // Stores the current grade and board names in separate preference files. A null name
        // removes the stored key.
        saveOldGradeName(requireContext(),AppState.userInfo?.gradeName)
        saveOldBoardName(requireContext(),AppState.userInfo?.boardName)

    }

    private fun saveOldGradeName(context: Context, oldGradeName: String?) {
        try {
            val preferences = context.getSharedPreferences("gradeName", Context.MODE_PRIVATE)
            val editor = preferences.edit()
            editor.putString("oldGradeName", oldGradeName)
            // commit writes synchronously on the calling thread and its boolean result is ignored.
            editor.commit()
        } catch (e: Exception) {
            e.printStackTrace()
        }
    }

    private fun saveOldBoardName(context: Context, oldBoardName: String?) {
        try {
            val preferences = context.getSharedPreferences("boardName", Context.MODE_PRIVATE)
            val editor = preferences.edit()
            editor.putString("oldBoardName", oldBoardName)
            editor.commit()
        } catch (e: Exception) {
            e.printStackTrace()
        }
    }

    @Subscribe
    fun onKeyEvent(event: KeyEvent2) {
        if (event.keyCode == KeyEvent.KEYCODE_BACK && binding.webView.canGoBack()) {
            val activeNetwork = (requireContext().getSystemService(Context.CONNECTIVITY_SERVICE) as ConnectivityManager)
            // On Android Q and later a network counts as connected only with a cellular, Wi-Fi or
            // ethernet transport. Older versions use NetworkInfo.isConnectedOrConnecting.
            val isConnected: Boolean = if (android.os.Build.VERSION.SDK_INT >= android.os.Build.VERSION_CODES.Q) {
                val networkCapabilities = activeNetwork.getNetworkCapabilities(activeNetwork.activeNetwork)
                networkCapabilities != null && (networkCapabilities.hasTransport(NetworkCapabilities.TRANSPORT_CELLULAR)
                        || networkCapabilities.hasTransport(NetworkCapabilities.TRANSPORT_WIFI)
                        || networkCapabilities.hasTransport(NetworkCapabilities.TRANSPORT_ETHERNET))
            } else {
                val activeNetworkInfo = activeNetwork.activeNetworkInfo
                activeNetworkInfo != null && activeNetworkInfo.isConnectedOrConnecting
            }
            if (isConnected) {
                // The checks run in priority order and only the first match runs. For example,
                // with checkoutUrlLoaded and successPageLoad both true, 210 is posted and
                // successPageLoad stays true.
                if (checkoutUrlLoaded || shippingPageLoaded) {
                    EventBusPoster.post(210, EventBus.getDefault())
                } else if (checkoutState == "PREMIUM_LOADED") {
                    EventBus.getDefault().post(WebViewEvent(240))
                    // On the premium page, back posts WebViewEvent(240) and also passes the press
                    // to the activity.
                    activity?.onBackPressed()
                } else if (successPageLoad) {
                    EventBusPoster.post(210, EventBus.getDefault())
                    successPageLoad = false
                } else if (cancelledPageLoad) {
                    EventBusPoster.post(230, EventBus.getDefault())
                    cancelledPageLoad = false
                } else if (commonErrorDialogShown) {
                    EventBusPoster.post(230, EventBus.getDefault())
                    commonErrorDialogShown = false
                } else {
                    // Only when no flag matched does back move through the WebView's own history.
                    binding.webView.goBack()
                }
            } else {
                showNoInternetDialog()
            }
        } else {
            val activeNetwork = (requireContext().getSystemService(Context.CONNECTIVITY_SERVICE) as ConnectivityManager)
            val isConnected: Boolean = if (android.os.Build.VERSION.SDK_INT >= android.os.Build.VERSION_CODES.Q) {
                val networkCapabilities = activeNetwork.getNetworkCapabilities(activeNetwork.activeNetwork)
                networkCapabilities != null && (networkCapabilities.hasTransport(NetworkCapabilities.TRANSPORT_CELLULAR)
                        || networkCapabilities.hasTransport(NetworkCapabilities.TRANSPORT_WIFI)
                        || networkCapabilities.hasTransport(NetworkCapabilities.TRANSPORT_ETHERNET))
            } else {
                val activeNetworkInfo = activeNetwork.activeNetworkInfo
                activeNetworkInfo != null && activeNetworkInfo.isConnectedOrConnecting
            }
            if (isConnected) {
                // Lets the page decide what back means when there is no history to go back to. The
                // script's return value is ignored.
                binding.webView.evaluateJavascript("javascript:onAndroidBackButtonPress();", null)
            } else {
                showNoInternetDialog()
            }
        }
    }

    /**
     * Once this has run, back presses post 210 instead of walking the WebView history.
     */
    fun loadCheckoutUrl(url: String) {
        binding.webView.loadUrl(url)
        checkoutUrlLoaded = true
    }

    fun showLoadingDialog() {
        // Posted to the UI thread because JavaScript bridge methods such as refreshAcePage call
        // this from a background thread.
        requireActivity().runOnUiThread(PremiumRunnable(this,  0));
    }

    fun reloadWebView() {
        // Does something only when HomeActivity reports that its network error is showing. It then
        // hides the error, reloads the page and dismisses any loading dialog. The cast fails if
        // the host is not a HomeActivity.
        if ((context as HomeActivity).isNetworkErrorShown()) {
            (context as HomeActivity).hideNetworkError()
            binding.webView.reload()
            loadingDialog?.dialog?.dismiss()
        }
    }

    private fun showNoInternetDialog() {
        requireActivity().runOnUiThread(PremiumRunnable(this,  4));
    }

    /**
     * Called through ConnectivityReceiver while this fragment is its listener: offline shows the
     * dialog, and online tries reloadWebView.
     */
    override fun onConnectivityChanged(isConnected: Boolean) {
        if (!isConnected) {
            showNoInternetDialog()
        } else {
            reloadWebView()
        }
    }

    override fun onPause() {
        try {
            activity?.unregisterReceiver(connectivityReceiver)
        } catch (e: Exception) {
            Log.d("RECEIVEREXCEPTION",e.toString())
        }
        // Clears the static listener only if it still points here, so a listener registered later
        // by another screen is left alone.
        if (ConnectivityReceiver.listener === this) ConnectivityReceiver.listener = null
        super.onPause()
    }

    override fun onResume() {
        super.onResume()
        // Registered on each resume and removed on each pause, matching the static listener set
        // below.
        activity?.registerReceiver(
            connectivityReceiver,
            IntentFilter(ConnectivityManager.CONNECTIVITY_ACTION)
        )
        ConnectivityReceiver.listener = this
        try {
            if (activity is HomeActivity) {
                (activity as HomeActivity)
            }
        } catch (e: Exception) {
            e.printStackTrace()
        }
    }

    @JavascriptInterface
    fun invokeBackPress() {
        requireActivity().runOnUiThread(PremiumRunnable(this,  3));
    }

    @JavascriptInterface
    fun commonErrorDialog() {
        println("JavaScript Called commonErrorDialog")
        // Only records the flag; the next connected back press with history posts 230 and clears
        // it.
        commonErrorDialogShown = true
    }

    @JavascriptInterface
    fun onCancelledPageLoad() {
        println("JavaScript Called onCancelledPageLoad")
        cancelledPageLoad = true
    }

    @JavascriptInterface
    fun fullScreen() {
        fullScreenRequested = true
        println("JavaScript Called fullScreen")
        EventBusPoster.post(200, EventBus.getDefault())
    }

    @JavascriptInterface
    fun openSharePopup(shareText: String) {
        // The share text is the page's text, a space, then shareSuffix.
        if (!sharePopupShown) {
            val shareIntent = Intent(Intent.ACTION_SEND)
            shareIntent.type = "text/html"

            shareIntent.putExtra(Intent.EXTRA_SUBJECT, resources.getString(R.string.msvgo))

            shareIntent.putExtra(Intent.EXTRA_TEXT, "$shareText $shareSuffix")

            // The launcher is called with null launch options. Its result callback does nothing.
            shareLauncher.launch(
                Intent.createChooser(
                    shareIntent,
                    resources.getString(R.string.share_via_text)
                ), null
            )
            sharePopupShown = true
        }
    }

    @JavascriptInterface
    fun shippingPageLoadEvent() {
        println("JavaScript Called shippingPageLoadEvent")
        // Reuses the bridge method directly, so loading the shipping page also posts 260.
        showBottomBar()
        shippingPageLoaded = true
    }

    @JavascriptInterface
    fun success() {
        println("JavaScript Called success")
        EventBusPoster.post(210, EventBus.getDefault())
    }

    fun showPaymentDialog() {
        requireActivity().runOnUiThread(PremiumRunnable(this,  5));
    }

    fun handlePaymentResult(paymentSelected: JSPaymentSelected) {
        if (AppHelper.isInternetConnected(requireContext())) {
            fragmentChangeListener.prepareForPayment()
            fragmentChangeListener.navigateToPayment(paymentSelected, formData)
        }
    }

    @JavascriptInterface
    fun formData(item: String) {
        // Gson returns null for a null string, and a null form leads to cancel() below.
        this.formData = Gson().fromJson(item, PaymentOrder::class.java)
        // An order id must be non-null, non-empty and not the literal "false". For example,
        // {"orderId":"false"} posts 230 through cancel() instead of reaching the listener.
        if (this.formData?.orderId != null && this.formData?.orderId?.isNotEmpty() == true && this.formData?.orderId != "false") {
            sharedDataListener.onFormDataReceived(this.formData)
        } else {
            cancel()
        }
    }

    @JavascriptInterface
    fun onPayNowButtonClick(item: String) {
        if (AppHelper.isInternetConnected(requireContext())) {
            // Moves to the main thread from the bridge thread. lifecycleScope cancels the work if
            // the fragment is destroyed first.
            lifecycleScope.launch(Dispatchers.Main) {
                OrderDetailsCoroutine(this@PremiumFragment, item).execute()
            }
        }
    }

    @JavascriptInterface
    fun isInternet(isConnected: Boolean) {
        if (isConnected){
            // reloadWebView touches views, so it is posted to the UI thread; showNoInternetDialog
            // posts its own work.
            requireActivity().runOnUiThread { reloadWebView() }
        }else{
            showNoInternetDialog()
        }
    }

    @JavascriptInterface
    fun tryAgain() {
        println("JavaScript Called tryAgain")
        EventBusPoster.post(250, EventBus.getDefault())
    }

    @JavascriptInterface
    fun showBottomBar() {
        println("JavaScript Called showBottomBar")
        EventBusPoster.post(260, EventBus.getDefault())
    }

    @JavascriptInterface
    fun failure() {
        println("JavaScript Called failure")
        EventBusPoster.post(220, EventBus.getDefault())
    }

    @JavascriptInterface
    fun onSuccessPageLoad() {
        println("JavaScript Called onSuccessPageLoad")
        // Set before the runnable is posted, so a back press that arrives afterwards already sees
        // it.
        successPageLoad = true
        requireActivity().runOnUiThread(PremiumRunnable(this,  2));
    }

    @JavascriptInterface
    fun cancel() {
        println("JavaScript Called cancel")
        // Posts 230, then reports a failed payment with an amount of 0f. A tracking error is only
        // printed.
        EventBusPoster.post(230, EventBus.getDefault())
        try {
            AnalyticsTracker.AnalyticsLogger.trackPaymentFailed(0f)
        } catch (e: Exception) {
            e.printStackTrace()
        }
    }

    @JavascriptInterface
    fun postpaidSuccess(mobile: String, email: String) {
        // Shows the loading dialog, posts WebViewEvent(280) and queues analytics with selector 0.
        // The linked map keeps the mobile, email, PAGE order.
        showLoadingDialog()

        org.greenrobot.eventbus.EventBus.getDefault().post(WebViewEvent(280))

        requireActivity().runOnUiThread(AnalyticsRunnable(linkedMapOf<String, String?>().apply {
            put("mobile", mobile)
            put("email", email)
            put("PAGE","Details Page")

        },  0));
    }

    @JavascriptInterface
    fun postpaidPaySuccess(mobile: String, email: String) {
        // Same analytics path with selector 1 and no PAGE entry.
        requireActivity().runOnUiThread(AnalyticsRunnable(linkedMapOf<String, String?>().apply {
            put("mobile", mobile)
            put("email", email)
        },  1));
    }

    @JavascriptInterface
    fun checkoutLoaded(){

        checkoutState = "CHECKOUT_LOADED"
        println("JavaScript Called checkoutLoaded")
    }


    @JavascriptInterface
    fun premiumLoaded(){
        checkoutState = "PREMIUM_LOADED"
        println("JavaScript Called premiumLoaded")
    }

    @JavascriptInterface
    fun refreshAcePage(){
        showLoadingDialog()
        EventBusPoster.post(300, EventBus.getDefault())
    }

    @JavascriptInterface
    fun billingContinuePayment() {
        // Tries a reload only when online. reloadWebView still does nothing unless the network
        // error is showing.
        if (AppHelper.isInternetConnected(requireContext()))
            reloadWebView()
    }



    @JavascriptInterface
    fun checkIsInternetAvailable() {
        requireActivity().runOnUiThread(PremiumRunnable(this,  1));
    }

    @JavascriptInterface
    fun setPreviousUrl(string: String) {

    }


    /**
     * Implemented by the host activity and obtained in onAttach. onFormDataReceived is called only
     * for a form whose order id passes the check in formData(). This class never calls
     * onSharedDataCleared.
     */
    interface SharedDataListener{
        fun onSharedDataCleared()

        fun onFormDataReceived(paymentForm: PaymentOrder?)
    }
}
