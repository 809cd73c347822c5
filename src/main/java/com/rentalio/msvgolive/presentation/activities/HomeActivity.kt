package com.rentalio.msvgolive.presentation.activities

import android.app.Dialog
import android.content.Intent
import android.os.Bundle
import android.os.Handler
import android.os.Looper
import android.view.Gravity
import android.view.KeyEvent
import android.view.View
import android.view.ViewGroup
import android.view.inputmethod.InputMethodManager
import android.widget.PopupWindow
import androidx.activity.result.contract.ActivityResultContracts
import androidx.core.content.ContextCompat
import androidx.core.os.bundleOf
import androidx.core.view.WindowInsetsControllerCompat
import androidx.databinding.DataBindingUtil
import androidx.fragment.app.Fragment
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.lifecycleScope
import androidx.navigation.NavController
import androidx.navigation.fragment.NavHostFragment
import app.DeepLinkAdapter
import app.analytics.ActivityEvent
import app.analytics.KeyEvent2
import app.analytics.WebViewEvent
import app.databinding.HomeActivityBinding
import app.fragments.ProcessingDialogFragment
import app.learn.dialogs.AppExitDialog
import app.listeners.FragmentInteraction
import app.model.HomeApiResponse
import app.model.JSPaymentSelected
import app.model.PaymentOrder
import app.model.RazorPayErrorResponse
import app.navigation.NavigationListener
import app.prefs.AppFlags
import app.prefs.AppState
import app.prefs.AppState2
import app.prefs.Globals
import app.ui.callbacks.BaseActivity
import app.ui.callbacks.BottomNavListener
import app.ui.callbacks.ContentDetailsCoroutine
import app.ui.callbacks.FragmentNetworkLambda
import app.ui.callbacks.HomeActionRunnable
import app.ui.callbacks.HomeActionTask
import app.ui.callbacks.HomeActivityObserver
import app.ui.callbacks.HomePaymentRunnable
import app.ui.callbacks.HomePaymentTimerTask
import app.ui.callbacks.HomeResultCallback
import app.ui.callbacks.FreeTrialActivationJob
import app.analytics.DeepLinkRouter
import app.enums.PaymentStatus
import app.fragments.PaymentStatusDialog
import app.fragments.ShortLinkBuilderLambda
import com.google.firebase.dynamiclinks.FirebaseDynamicLinks
import org.greenrobot.eventbus.ThreadMode
import app.ui.callbacks.PopupSizeCallback
import app.ui.callbacks.callCapturePaymentApi
import app.videoplayer.MoreMenuPopup
import app.videoplayer.NoInternetDialog
import com.google.firebase.dynamiclinks.PendingDynamicLinkData
import com.google.gson.Gson
import com.rentalio.msvgolive.R
import com.rentalio.msvgolive.application.MSVGoApplication
import com.rentalio.msvgolive.presentation.dialogs.FreeTrialActivatedDialog
import com.rentalio.msvgolive.presentation.dialogs.FreeTrialExpireAlertDialog
import com.rentalio.msvgolive.presentation.fragments.ChapterResourceFragment
import com.rentalio.msvgolive.presentation.fragments.FragmentHome
import com.rentalio.msvgolive.presentation.fragments.FragmentSearch
import com.rentalio.msvgolive.presentation.fragments.PremiumFragment
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext
import org.greenrobot.eventbus.EventBus
import org.greenrobot.eventbus.Subscribe
import pages.PageType
import java.util.Timer

/**
 * The main screen: a header, the navigation host that shows the content fragments
 * (res/xml/home_navigation.xml, FragmentHome first) and the bottom navigation. The hosted
 * fragments, dialogs and rows reach it through `context as HomeActivity`, NavigationListener,
 * FragmentInteraction and PremiumFragment.SharedDataListener.
 */
class HomeActivity : BaseActivity(), NavigationListener, FragmentInteraction,
    PremiumFragment.SharedDataListener, MoreMenuPopup.MoreMenuListener, PopupSizeCallback {

    companion object HomeActivityCompanion {
        // The companion is read under three more names.
        @JvmField val COMPANION = this
        @JvmField val Companion = this
        @JvmField val companion = this

        // Board and grade of the signed-in user, written by the profile and login screens.
        var boardId = ""
        var gradeId = ""

        // Board and grade the home page was last loaded for.
        var selectedBoardId = ""
        var selectedGradeId = ""

        var isScrollRestored = false

        @JvmStatic
        fun hideProgress(activity: HomeActivity) = activity.hideProgress()

        @JvmStatic
        fun openTests(activity: HomeActivity) {
            activity.navController?.navigate(R.id.tests)
        }

        // Shows the More menu above the bottom navigation.
        @JvmStatic
        fun openMore(activity: HomeActivity) {
            val popup = MoreMenuPopup(activity, activity)
            popup.width = ViewGroup.LayoutParams.WRAP_CONTENT
            popup.height = ViewGroup.LayoutParams.WRAP_CONTENT
            popup.isFocusable = true
            activity.menuPopUp = popup
            popup.setOnDismissListener { activity.updateNavigation() }
            popup.showAsDropDown(
                activity._view.navBottom,
                0,
                -(activity.moreMenuHeight + activity._view.navBottom.height),
                Gravity.END
            )
        }

        // The Tests and More tabs when startProgress answers 200 (HomeActionRunnable 15 and 17).
        @JvmStatic
        fun runQueuedAction(activity: HomeActivity) = openTests(activity)

        @JvmStatic
        fun runPendingAction(activity: HomeActivity) = openMore(activity)

        // HomeActionRunnable 13 calls this; nothing posts that mode and the tree holds no body.
        @JvmStatic
        fun runDeferredAction(activity: HomeActivity) {
        }
    }

    lateinit var _view: HomeActivityBinding

    @JvmField var hostFragment: NavHostFragment? = null
    @JvmField var navController: NavController? = null

    // The status bar as the theme draws it, before any page gives it a colour of its own.
    private var themeStatusColor = 0
    private var themeLightStatusBar = false

    // The page the shown fragment reported; HomeActionTask 3 sets the header for it.
    private var currentPage = PageType.HOME
    val pageType: PageType get() = currentPage

    @JvmField var processingDialog: ProcessingDialogFragment? = null
    var noInternetDialog: NoInternetDialog? = null
    var menuPopUp: PopupWindow? = null
    private var moreMenuHeight = 0

    // Set while the loader overlay shows.
    @JvmField var isLoading = false

    // Set by HomeActionTask 14 before premium opens; HomeActionTask 18 then opens the profile
    // screen once.
    var premiumPending = false

    // Checkout address handed to PremiumFragment (HomeActionTask 9).
    val checkoutUrl = MutableLiveData<String>()

    // Payment form the premium page reported (PremiumFragment.SharedDataListener).
    var paymentOrder: PaymentOrder? = null

    var chapterResourceFragment: ChapterResourceFragment? = null

    // The shown page's host: UserDetailsSuccessHandler looks the premium page up in it.
    val currentFragment: Fragment? get() = hostFragment

    // Sources after which UserDetailsSuccessHandler opens premium with the payment dialog
    // (HomeActionTask 11); nothing in the tree sets them, so that branch stays unreached.
    var fromSubscription: String? = null
    var fromRegistration: String? = null

    // The free-trial trigger UserDetailsSuccessHandler switches off once the trial has started.
    var freeTrialId = 0
    var freeTrialDialog: FreeTrialActivatedDialog? = null

    // The value of the last sign-in event (HomeActivityObserver 0).
    var signInCompleted = 0

    // Shown and dismissed by HomeActivityObserver 4; nothing in the tree creates it.
    var loadingDialog: Dialog? = null

    // Set when the checkout reported its own error, so the cancelled dialog that follows the
    // closing checkout is skipped once (HomeResultCallback).
    @JvmField var skipCancelledDialog = false

    // Activity results: kind 0 opens premium for MESSAGE=OPEN_PREMIUM, kind 2 opens premium for an
    // upgrade (CALL_FROM=LIGA_UPGRADE / OPEN_PREMIUM), kind 3 is the checkout (RazorPayActivity).
    val premiumResultLauncher = registerForActivityResult(ActivityResultContracts.StartActivityForResult(), HomeResultCallback(this, 0)::onActivityResult)
    val upgradeResultLauncher = registerForActivityResult(ActivityResultContracts.StartActivityForResult(), HomeResultCallback(this, 2)::onActivityResult)
    val paymentLauncher = registerForActivityResult(ActivityResultContracts.StartActivityForResult(), HomeResultCallback(this, 3)::onActivityResult)

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        _view = DataBindingUtil.setContentView(this, R.layout.activity_home)
        themeStatusColor = window.statusBarColor
        themeLightStatusBar = WindowInsetsControllerCompat(window, window.decorView).isAppearanceLightStatusBars

        val host = if (savedInstanceState == null) {
            NavHostFragment.create(R.xml.home_navigation).also {
                supportFragmentManager.beginTransaction()
                    .replace(R.id.nav_host_fragment, it)
                    .setPrimaryNavigationFragment(it)
                    .commitNow()
            }
        } else {
            supportFragmentManager.findFragmentById(R.id.nav_host_fragment) as NavHostFragment
        }
        hostFragment = host
        navController = host.navController

        _view.navBottom.inflateMenu(R.menu.home_bottom_navigation)
        _view.navBottom.setOnNavigationItemSelectedListener(BottomNavListener(this))
        _view.tvPronouncation.setOnClickListener { navController?.navigate(R.id.search) }

        // The header: the user's name, the profile screen, search, the user's ranking and chat support.
        refreshUserState()
        _view.tvGoals.setOnClickListener { startActivity(Intent(this, ProfileActivity::class.java)) }
        _view.tvPronouncation.setOnClickListener { navController?.navigate(R.id.search) }
        findViewById<View>(R.id.tvBadge).setOnClickListener { navController?.navigate(R.id.ranking) }
        _view.view3.setOnClickListener { startActivity(Intent(this, ProfileActivity::class.java).putExtra("callFrom", "OPEN_CHAT")) }

        // Opens premium when the launching screen asked for it.
        HomeActionTask(this, 13).run()

        // The content pages post HIDE_NAV_BAR on the activity after a login-gated video.
        supportFragmentManager.setFragmentResultListener("HIDE_NAV_BAR", this, HomeResultCallback(this, 0))
        // The shared view model's loading flags drive the loading dialog.
        getViewModel().settingsLoading.observe(this, HomeActivityObserver(this, 4))
        getViewModel().gradeBoardUpdating.observe(this, HomeActivityObserver(this, 4))
        // The login dialog's outcome: a completed sign-in, or the dialog closed from its phone panel.
        getViewModel().navigationEvent.observe(this, HomeActivityObserver(this, 0))
        getViewModel().closeLoginPopup.observe(this, HomeActivityObserver(this, 1))
        // Checkout outcomes arrive while the checkout screen is on top, so the screen listens
        // from creation to destruction.
        EventBus.getDefault().register(this)

        // The one-time feedback dialog; the app update check runs in onResume.
        HomeActionTask(this, 7).run()

        // A push or link naming a page (Splash, DeepLinkRouter) opens that page once; a dynamic
        // link handed on by the launcher is routed by its campaign_name.
        openDeepLinkPage()
        DeepLinkRouter.navigationTrigger.observe(this) { openDeepLinkPage() }
        DeepLinkRouter.navigationData.observe(this) { openDeepLinkPage() }
        FirebaseDynamicLinks.getInstance().getDynamicLink(intent)
            .addOnSuccessListener(this, DeepLinkAdapter(0)).addOnFailureListener(this, DeepLinkAdapter.failureListener)
        // The app's share link for the share rows: the long link at once, the short one when built.
        val shareLink = FirebaseDynamicLinks.getInstance().createDynamicLink().apply(ShortLinkBuilderLambda("?campaign_name=home_page"))
        AppFlags.appShareLink = shareLink.buildDynamicLink().uri.toString()
        AppFlags.shareUrl = AppFlags.appShareLink
        shareLink.buildShortDynamicLink().addOnSuccessListener(this) {
            AppFlags.appShareLink = it.shortLink.toString()
            AppFlags.shareUrl = AppFlags.appShareLink
        }
        // A running trial's days-left alert, once a start.
        val trial = AppState2.userInfo?.freeTrialValidity
        if (savedInstanceState == null && trial?.isActive == 1 && (trial.daysLeft?.toIntOrNull() ?: 0) > 0)
            FreeTrialExpireAlertDialog().show(supportFragmentManager, "FreeTrialExpireAlertDialog")
    }

    // Opens the page the pending link or push names, once.
    fun openDeepLinkPage() {
        if (AppFlags.openChapter) {
            AppFlags.openChapter = false
            AppFlags.deepLinkPending = false
            showProgress()
            lifecycleScope.launch(Dispatchers.IO) { ContentDetailsCoroutine(this@HomeActivity)() }
        }
        if (!AppFlags.deepLinkPending) return
        AppFlags.deepLinkPending = false
        when (AppFlags.deepLinkPage) {
            "ace_page", "ace_page_details" -> openPremium()
            "MATH_GYM" -> navController?.navigate(R.id.action_open_math_gym)
            "progress_page" -> navController?.navigate(R.id.action_open_progress)
            "home_page" -> navController?.navigate(R.id.action_open_home)
            "open_s2s_page", "S2S_QUESTION_LISTING" -> navController?.navigate(R.id.snap_to_solve)
            "tests_series_page" -> navController?.navigate(R.id.tests)
            "is_landing_Page", "is_game_page", "liga_landing_page", "liga_math_in_90_sec_game_page",
            "liga_algebra_in_120_sec_game_page", "liga_super_over_game_page" ->
                startActivity(Intent(this, MSVInterSchoolChallenge::class.java))
            "board_details_page" -> startActivity(Intent(this, BoardDetailsActivity::class.java))
            "reward_page" -> navController?.navigate(R.id.free_book)
            "page_msvgo_live" -> navController?.navigate(R.id.live_learning)
        }
    }

    // The app update check (a forced update blocks the app), again on each return until the
    // server said no update is needed.
    override fun onResume() {
        super.onResume()
        if (!AppFlags.updateNotRequired) HomeActionTask(this, 8).run()
    }

    override fun onDestroy() {
        EventBus.getDefault().unregister(this)
        super.onDestroy()
    }

    // Back goes first to a shown web page that keeps its own history (it subscribes to
    // KeyEvent2); the page goes back in it, or calls onBackPressed.
    override fun onKeyDown(keyCode: Int, event: KeyEvent?): Boolean {
        val shown = hostFragment?.childFragmentManager?.primaryNavigationFragment
        val pages = listOfNotNull(shown) + (shown?.childFragmentManager?.fragments ?: emptyList())
        if (keyCode == KeyEvent.KEYCODE_BACK && pages.any { it.isResumed && handlesKeys(it) }) {
            EventBus.getDefault().post(KeyEvent2(keyCode))
            return true
        }
        return super.onKeyDown(keyCode, event)
    }

    private fun handlesKeys(page: Fragment) = EventBus.getDefault().isRegistered(page) &&
        page.javaClass.methods.any { it.isAnnotationPresent(Subscribe::class.java) && it.parameterTypes.contentEquals(arrayOf(KeyEvent2::class.java)) }

    // Back on home's start page asks before leaving the app.
    @Deprecated("Deprecated in Java")
    override fun onBackPressed() {
        if (navController?.currentDestination?.id == R.id.home) AppExitDialog().show(supportFragmentManager, "AppExitDialog")
        else super.onBackPressed()
    }

    // A board or grade edited on the profile screen (150): home reloads for it on return.
    @Subscribe(threadMode = ThreadMode.MAIN)
    fun onKeyEvent(event: KeyEvent2) {
        if (event.keyCode == 150) {
            AppFlags.forceRefresh = true
            AppFlags.home = null
        }
    }

    // Progress bar over the content.
    fun showProgress() = runOnUiThread(HomeActionRunnable(this, 7))

    // HomeActionTask answers every kind it does not list by hiding the progress bar.
    override fun hideProgress() = runOnUiThread(HomeActionTask(this, 29))

    // Closes the processing dialog of a payment (HomeActionRunnable 11) and the progress bar.
    fun hideProgressDialog() {
        processingDialog?.dismissAllowingStateLoss()
        processingDialog = null
        hideProgress()
    }

    // Loader overlay with a message.
    fun showLoader(show: Boolean, message: String) {
        isLoading = show
        _view.tvDomain.text = message
        _view.illustration.visibility = if (show) View.VISIBLE else View.GONE
    }

    fun hideLoader() = showLoader(false, "")

    // Offline banner: the "no internet" text shows while offline; on return the "back online"
    // text shows for two seconds.
    fun showOfflineMessage() = runOnUiThread(HomeActionTask(this, 6))

    fun hideOfflineMessage() {
        if (!isOfflineMessageShown()) return
        _view.txtVwDaysStreak.visibility = View.GONE
        _view.txtVwWeekSubjectName.visibility = View.VISIBLE
        Handler(Looper.getMainLooper()).postDelayed(HomeActionTask(this, 26), 2000)
    }

    fun isOfflineMessageShown() = _view.txtVwDaysStreak.visibility == View.VISIBLE

    // The fragments and rows call the banner under these names.
    fun onInternetLost() = showOfflineMessage()
    fun onNetworkUnavailable() = showOfflineMessage()
    fun showNoInternetView() = showOfflineMessage()
    fun showNoInternetDialog() = showOfflineMessage()
    fun updateNetworkState() = showOfflineMessage()
    fun refreshNetworkState() = showOfflineMessage()
    fun showNoInternetMessage() = showOfflineMessage()
    fun showOfflineState() = showOfflineMessage()
    fun handleNetworkUnavailable() = showOfflineMessage()
    fun showNetworkUnavailable() = showOfflineMessage()
    fun handleNoInternet() = showOfflineMessage()
    fun showNoInternet() = showOfflineMessage()
    fun showNetworkError() = showOfflineMessage()
    fun onNetworkLost() = showOfflineMessage()
    fun onConnectionLost() = showOfflineMessage()
    fun resetHome() = showOfflineMessage()
    fun onPremiumDialogShown() = showOfflineMessage()

    fun onInternetRestored() = hideOfflineMessage()
    fun onNetworkAvailable() = hideOfflineMessage()
    fun hideNoInternetView() = hideOfflineMessage()
    fun hideNoInternetDialog() = hideOfflineMessage()
    fun hideNetworkError() = hideOfflineMessage()
    fun onInternetAvailable() = hideOfflineMessage()
    fun onConnectionRestored() = hideOfflineMessage()
    fun refreshHome() = hideOfflineMessage()

    fun isOnline() = isOfflineMessageShown()
    fun isInternet() = isOfflineMessageShown()
    fun isNetworkErrorShown() = isOfflineMessageShown()

    override fun openPremium() {
        navController?.navigate(R.id.premium)
    }

    // The home trial tile, the popups' and the hosted pages' upgrade buttons.
    override fun onUpgradeClick() = openPremium()

    override fun onUpgradeRequested() = openPremium()

    // What the web pages and payment dialogs post for the screen: 200 (full screen) hides the
    // bottom bar, 240 (leaving a web page) and 260 show it again; 210 the payment is done (back
    // to home), 220 it failed, 230 it was cancelled, 250 try again, 280 a postpaid order placed,
    // 300 the page asks for fresh details.
    @Subscribe(threadMode = ThreadMode.MAIN)
    fun onWebViewEvent(event: WebViewEvent) {
        when (event.event) {
            200 -> _view.navBottom.visibility = View.GONE
            240, 260 -> _view.navBottom.visibility = View.VISIBLE
            250 -> HomeActionTask(this, 21).run()
            280 -> HomeActionTask(this, 20).run()
            210 -> {
                hideProgressDialog()
                navController?.navigate(R.id.action_open_home)
            }
            220 -> {
                hideProgressDialog()
                PaymentStatusDialog.newInstance(PaymentStatus.PAYMENT_FAILED).show(supportFragmentManager, "PaymentStatusDialogFragment")
            }
            230 -> hideProgressDialog()
            300 -> loadHomeData(true, "")
        }
    }

    // The premium page shows the payment's success page: the success dialog over it.
    override fun onWebViewShown() =
        PaymentStatusDialog.newInstance(PaymentStatus.PAYMENT_SUCCESS).show(supportFragmentManager, "PaymentStatusDialogFragment")

    // The threshold popup's upgrade button.
    override fun handleUpgradeClick() = openPremium()

    // The paywall popup's plan choice opens premium on that plan (WHICH_PLAN).
    override fun onPlanSelected(bundle: Bundle) {
        navController?.navigate(R.id.action_open_premium, bundle)
    }

    // Pay now on the premium page: the processing dialog, then the checkout screen.
    override fun prepareForPayment() = runOnUiThread(HomeActionRunnable(this, 2))

    override fun navigateToPayment(paymentSelected: JSPaymentSelected, formData: PaymentOrder?) {
        val bundle = Bundle()
        bundle.putSerializable("PAYMENT_CONFIGURATION", formData)
        bundle.putSerializable("PAYMENT_DATA", paymentSelected)
        paymentLauncher.launch(Intent(this, RazorPayActivity::class.java).putExtra("BUNDLE", bundle))
    }

    // The checkout's outcome: 101 paid (the payment is captured, then HomePaymentTimerTask reloads
    // the user's details), 102 failed (the failed dialog with the checkout's error).
    @Subscribe
    fun onPaymentEvent(event: RazorPayActivity.PaymentEvent) {
        when (event.event) {
            101 -> lifecycleScope.launch(Dispatchers.IO) {
                callCapturePaymentApi(event.paymentData)
                val timer = Timer()
                timer.schedule(HomePaymentTimerTask(this@HomeActivity, timer), 0)
            }
            102 -> {
                skipCancelledDialog = true
                val error = try {
                    Gson().fromJson(event.msg, RazorPayErrorResponse::class.java)
                } catch (e: Exception) {
                    null
                }
                lifecycleScope.launchWhenStarted { HomePaymentRunnable(this@HomeActivity, error, 0).run() }
            }
        }
    }

    // A failed or cancelled checkout closes the processing dialog.
    fun handlePaymentFailure() = hideProgressDialog()

    // Reloads the user's details (the flag is getUserDetails' type: true skips the server cache)
    // and hands them to UserDetailsSuccessHandler, which acts on the source.
    fun loadHomeData(type: Boolean, source: String) {
        showProgress()
        lifecycleScope.launch(Dispatchers.IO) {
            try {
                val response = MSVGoApplication.getAppComponent(application as MSVGoApplication)!!
                    .getUserDetails(AppState2.refreshToken, type)
                withContext(Dispatchers.Main) {
                    if (response != null) UserDetailsSuccessHandler(this@HomeActivity, response, source)()
                    else hideProgressDialog()
                }
            } catch (e: Exception) {
                withContext(Dispatchers.Main) { UserDetailsErrorHandler(e, this@HomeActivity)() }
            }
        }
    }

    fun updateFreeTrialStatus(type: Boolean, source: String) = loadHomeData(type, source)

    fun handleFreeTrialFlow(type: Boolean, source: String) = loadHomeData(type, source)

    // Tells the home page what happened (KEY_ACTION, KEY_EXTRA_ACTION) through the activity-event
    // result it listens to.
    fun putFlag(action: String, extra: Int) {
        supportFragmentManager.setFragmentResult(
            "KEY_ACTIVITY_EVENT",
            bundleOf("KEY_ACTION" to action, "KEY_EXTRA_ACTION" to extra)
        )
    }

    // A dynamic link is routed by its campaign_name.
    fun handleDynamicLink(link: PendingDynamicLinkData) = DeepLinkAdapter(0).onSuccess(link)

    // The attribution SDK is not part of the build, so the capture request carries no id.
    fun getAppsFlyerId(): String = ""

    override fun onPageChanged(page: PageType) {
        currentPage = page
        runOnUiThread(HomeActionTask(this, 3))
    }

    // Checks the bottom item of the shown fragment.
    fun updateNavigation() = runOnUiThread(HomeActionRunnable(this, 9))

    fun clearPending() {
        premiumPending = false
    }

    fun setStatusColor(colorRes: Int, lightStatusBar: Boolean) {
        window.statusBarColor = ContextCompat.getColor(this, colorRes)
        WindowInsetsControllerCompat(window, window.decorView).isAppearanceLightStatusBars = lightStatusBar
    }

    fun hideKeyboard() {
        val imm = getSystemService(INPUT_METHOD_SERVICE) as InputMethodManager
        imm.hideSoftInputFromWindow((currentFocus ?: _view.root).windowToken, 0)
    }

    // Opens snap-to-solve with a captured image: its path (empty for a question seen before), the
    // rail flag and query, and the subject to preselect.
    fun processImage(image: Any?, loadRail: Boolean, query: String, subject: String) {
        val bundle = Bundle()
        bundle.putString("PROCESSED_BITMAP", image as String?)
        bundle.putBoolean("LOAD_S2S_RAIL", loadRail)
        bundle.putString("TOKEN_ID_IMAGE", query)
        bundle.putString("DEFAULT_SUBJECT", subject)
        navController?.navigate(R.id.snap_to_solve, bundle)
    }

    fun updateProfile(image: Any?, loadRail: Boolean, query: String, subject: String) =
        processImage(image, loadRail, query, subject)

    fun openCapturedImage(image: Any?, loadRail: Boolean, query: String, subject: String) =
        processImage(image, loadRail, query, subject)

    // A shared asset is reported to the server.
    fun onAssetShared(assetId: String, assetType: String) = callShareAssetAPI(assetId, assetType)

    fun setSharedAsset(assetId: String, assetType: Int) = callShareAssetAPI(assetId, assetType.toString())

    override fun onSharedDataCleared() {
        paymentOrder = null
    }

    override fun onFormDataReceived(paymentForm: PaymentOrder?) {
        paymentOrder = paymentForm
    }

    // Solve doubts: today's questions are checked against the daily limits before the camera opens.
    override fun openSolveDoubts() {
        val home = hostFragment?.childFragmentManager?.fragments?.firstOrNull { it is FragmentHome } ?: return
        FragmentNetworkLambda(home)(this)
    }

    // A search result was opened (333): its chapter's details load, then the topic page or the
    // chapter's resources open (ContentDetailsCoroutine, by the row's content type). Search keeps
    // the tab it was opened from, which back returns to.
    override fun onFragmentInteraction(code: Int) {
        if (code != 333) return
        (hostFragment?.childFragmentManager?.primaryNavigationFragment as? FragmentSearch)?.run { viewModel.selectedTab = binding.viewPagerOne.currentItem }
        showProgress()
        lifecycleScope.launch(Dispatchers.IO) { ContentDetailsCoroutine(this@HomeActivity)() }
    }

    override fun openScreen(code: Int) = onFragmentInteraction(code)

    override fun onSearchResult(code: Int) = onFragmentInteraction(code)

    override fun onHeightMeasured(height: Int) {
        moreMenuHeight = height
    }

    // More → Math IQ and the MATH_IQ tile: the inter-school challenge, whose games icon opens the game list.
    override fun openMathIq() {
        startActivity(Intent(this, MSVInterSchoolChallenge::class.java))
        overridePendingTransition(R.anim.slide_in_right, R.anim.slide_out_left)
    }

    override fun onGymClick() = runOnUiThread(HomeActionRunnable(this, 12))

    override fun onIqClick() = openMathIq()

    // The More menu's share row: the app's share link.
    override fun onShareClick() {
        val share = Intent(Intent.ACTION_SEND).setType("text/plain")
            .putExtra(Intent.EXTRA_SUBJECT, getString(R.string.msvgo))
            .putExtra(Intent.EXTRA_TEXT, getString(R.string.share_text) + " " + AppFlags.appShareLink)
        startActivity(Intent.createChooser(share, getString(R.string.share_via_text)))
    }

    // The tree holds no body for this More menu row.
    override fun onExtraItemClick() {
    }

    // A resource tile (video, quiz, tests, solutions) or the progress page opens the chapter
    // listing of the user's first book with that resource (navigate_to).
    override fun onNavigate(item: String, requestCode: Int) = navigate(item, requestCode)

    override fun navigate(page: String, requestCode: Int) {
        val books = homePage?.books
        if (books.isNullOrEmpty()) return
        navController?.navigate(
            R.id.chapter_listing,
            bundleOf("navigate_to" to page, "isBook" to true, "book" to books[0], "book_list" to ArrayList(books))
        )
    }

    // The home page's data arrived: the loader goes; its books stay for the resource tiles.
    private var homePage: HomeApiResponse? = null
    override fun onDataLoaded(response: HomeApiResponse?) = hideLoader().also { homePage = response }

    // Called by helper code whose body for them the tree does not hold (HomeActionTask 3, 5-21,
    // HomeActionRunnable 1, 6, 10, BottomNavListener, FragmentHomeRunnable 5); nothing reaches
    // most of them today.
    @JvmField var firstPendingState = false
    @JvmField var secondPendingState = false

    fun applyState(apply: Boolean, state: Boolean) {
    }

    fun runDelayedAction() {
    }

    fun clearNavigationState() {
    }

    // Closes the More menu.
    fun hideAllSections() = HomeActionTask(this, 5).run()

    // Pages without a status bar colour of their own (HomeActionTask 3) give the bar back its
    // theme look after a page that set one (the topic and chapter resource pages, the profile).
    fun hideTopBar() {
        window.statusBarColor = themeStatusColor
        WindowInsetsControllerCompat(window, window.decorView).isAppearanceLightStatusBars = themeLightStatusBar
    }

    fun closeDrawer() {
    }

    fun showMessage(message: String?) {
    }

    fun onPremiumContentShown() {
    }

    fun notifyPremiumClosed() {
    }

    fun handleHomeRequest() {
    }

    // Called by UserDetailsSuccessHandler, ConceptVideoTopicsSuccessHandler, HomeActivityObserver,
    // HomeResultCallback and HomeTouchListener; the tree holds no body for them.
    fun refreshUserState() {
        _view.textThree56.text = AppState2.userInfo?.firstName
    }

    // The trial dialogs tell the home page: the activated one to recount the trial's days, the
    // days-left alert to resume the top video.
    override fun onDialogDismissed(tag: String) {
        if (tag == "TrialActivated") putFlag("KEY_CALCULATE_FREE_TRIAL", -1)
        if (tag == "DaysLeft") putFlag("KEY_DAYS_LEFT_DIALOG_DISMISSED", -1)
    }

    // After a sign-in from the trial source: the trial is activated on the server, then the
    // details reload (FROM_ACTIVATE_FREE_TRIAL_API) shows the activated dialog.
    fun openFreeTrialScreen() {
        showProgress()
        lifecycleScope.launch(Dispatchers.IO) { FreeTrialActivationJob(this@HomeActivity).fetch() }
    }

    fun setFreeTrialActive(id: Int, active: Boolean) {
    }

    fun onFreeTrialStarted() {
    }

    fun refreshMenu() {
    }

    fun openChapterView() {
    }

    // A sign-in from the login dialog completed: the home page reloads (for the account's board
    // and grade when they differ from the guest's, code 930) and the gated section the guest
    // asked for goes on (ResultObserver 0).
    fun onSignInCompleted() {
        putFlag("KEY_RELOAD_HOME_SCREEN", signInCompleted)
        getViewModel().networkAvailable.value = true
    }

    // The login dialog was closed without a sign-in: the bottom item follows the shown page again.
    fun showHomeContent() = updateNavigation()

    fun showErrorState() {
    }

    fun onFeatureEnabled() {
    }

    fun clearSessionData() {
    }

    fun refreshHomeScreen() {
    }

    fun refreshSession() {
    }

    fun updateBottomBar() {
    }

    fun handleUpgradeResult() {
    }

    // The profile's Upgrade (ActivityEvent 600) opens premium once this screen is back in front.
    @Subscribe
    fun onActivityEvent(event: app.analytics.ActivityEvent) {
        if (event.event == 600) lifecycleScope.launchWhenResumed { openPremium() }
    }

    // The tests page's startLiga (TestsSeriesTask 1): the challenge the liga pages open.
    override fun onNavigationRequested() = openMathIq()
}
