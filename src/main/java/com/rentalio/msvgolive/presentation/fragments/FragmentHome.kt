/*
 * Drives the home screen. It gets the home payload from the AppFlags.home cache or
 * CloudRepository, binds a randomly picked top video into a child VideoPlayerFragment, and builds
 * the banner pager, quick-access tiles, tutor row and extra-grades picker. Network calls run in
 * lifecycleScope on Dispatchers.IO and switch back to Main before touching binding.
 * FragmentHomeTasks holds small run() steps that feed request results back into the fragment's
 * loader, handleBoardResponse and grade-settings flow. The grade picker, loadSelectedGrades and
 * updateUserSettingsForGrades take turns rewriting gradeMap, gradeList and selectedGradeList, and
 * much state lives in the AppState, AppFlags, Globals and GradeSelection singletons.
 */
package com.rentalio.msvgolive.presentation.fragments

import android.content.Context
import android.net.ConnectivityManager
import android.net.NetworkCapabilities
import android.net.NetworkInfo
import android.os.Build
import android.os.Handler
import android.os.Looper
import android.provider.Settings
import androidx.lifecycle.lifecycleScope
import com.rentalio.msvgolive.presentation.activities.HomeActivity
import app.fragments.BaseFragment
import app.fragments.HomeResultListener
import app.fragments.loadContinueLearning
import app.fragments.ContextToastTask
import app.fragments.FragmentHomeRunnable
import app.fragments.UserDetailsCoroutine
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import app.model.HomeApiResponse
import app.model.StatusResponse
import app.prefs.AppHelper
import app.videoplayer.SystemErrorPopup
import app.chapterlist.BannerPagerAdapter
import app.chapterlist.HomeBookAdapter
import app.chapterlist.QuickAccessAdapter
import app.chapterlist.ClassListAdapter2
import app.chapterlist.TutorAdapter
import app.learn.dialogs.AnalyticsParams
import android.Manifest
import android.app.Activity
import android.content.DialogInterface
import android.content.Intent
import android.content.pm.ActivityInfo
import android.content.pm.PackageManager
import android.content.res.ColorStateList
import android.graphics.Color
import android.graphics.Rect
import android.graphics.Typeface
import android.graphics.drawable.Drawable
import android.net.Uri
import android.os.Bundle
import android.text.SpannableString
import android.text.Spanned
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.activity.result.ActivityResultLauncher
import androidx.activity.result.contract.ActivityResultContracts
import androidx.appcompat.app.AlertDialog
import androidx.core.content.ContextCompat
import androidx.databinding.DataBindingUtil
import androidx.navigation.Navigation
import androidx.recyclerview.widget.DefaultItemAnimator
import androidx.recyclerview.widget.GridLayoutManager
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.viewpager.widget.ViewPager
import app.cloud.CloudRepository
import app.ui.callbacks.BaseActivity
import app.ui.callbacks.ResultObserver
import com.google.android.material.tabs.TabLayout
import com.google.gson.Gson
import com.rentalio.msvgolive.R
import com.rentalio.msvgolive.application.MSVGoApplication
import app.model.AppLink as Banner
import app.model.GradeBooks
import app.model.QuickAccessDetails
import app.model.GradeBoard as SettingsRequest
import app.model.Tutor
import com.rentalio.msvgolive.presentation.activities.ProfileActivity
import com.rentalio.msvgolive.utils.imagecamerapreview.cropcontrol.camera.CarmeraActivity
import app.databinding.MainScreenBindingBase
import app.videoplayer.NoInternetDialog
import app.videoplayer.PremiumPopupDialog
import app.fragments.VideoPlayerFragment
import app.analytics.AnalyticsTracker
import app.analytics.ConnectivityLiveData
import app.analytics.BadgeSpan
import app.analytics.Typefaces
import kotlinx.coroutines.withContext
import listeners.CameraListener
import listeners.ProfileListener as ErrorPopupListener
import app.navigation.NavigationListener
import app.listeners.BoardRequest as PremiumDialogListener
import app.listeners.TileClickListener as QuickAccessListener
import listeners.TutorListener
import app.player.VideoEventListener
import app.requests.SettingsRequest as UserSettingsRequest
import types.ContentType
import pages.PageType
import app.prefs.AppFlags
import app.prefs.AppState
import app.ui.callbacks.HomeActionRunnable
import app.prefs.Globals
import app.prefs.GradeSelection
import kotlin.random.Random

/**
 * Groups run() steps that act on a FragmentHome once a request finishes;
 * updateUserSettingsForGrades runs the grade-settings pair inside withContext(Dispatchers.Main).
 */
class FragmentHomeTasks {
    /**
     * Passes a home response to handleBoardResponse with its source tag, then hides the loader;
     * context must be a HomeActivity or the cast throws ClassCastException.
     */
    internal class HomeDataUpdate(
        private val fragment: FragmentHome,
        private val response: HomeApiResponse,
        private val source: String,
        private val context: Context
    ) {
        fun run() {
            fragment.handleBoardResponse(response, source)
            val home = context as HomeActivity
            home.hideLoader()
        }
    }

    /**
     * Hides the loader and logs the exception; once the fragment has no context, the step returns
     * without doing either.
     */
    internal class HomeDataErrorHandler(
        private val fragment: FragmentHome,
        private val t: Exception
    ) {
        fun run() {
            val ctx: Context = fragment.context ?: return
            val home = ctx as HomeActivity
            home.hideLoader()
            AppHelper.logException(t, ctx)
        }
    }

    /**
     * Follows a grade-settings save: on code 200 it refreshes user details through
     * UserDetailsCoroutine when a network is up, otherwise it shows the response message in
     * SystemErrorPopup.
     */
    internal class GradesSettingsUpdate(
        private val statusResponse: StatusResponse,
        private val fragment: FragmentHome
    ) {
        fun run() {
            if (statusResponse.code == 200) {
                var isNetworkConnected = false
                // requireActivity throws IllegalStateException if the fragment is no longer
                // attached when this runs.
                val act: Context = fragment.requireActivity()

                // Airplane mode: show the offline message
                if (Settings.Global.getInt(act.contentResolver, Settings.Global.AIRPLANE_MODE_ON, 0) != 0) {
                    Handler(Looper.getMainLooper()).post(ContextToastTask(act, 1))
                } else {
                    // Same test as FragmentHome.isNetworkConnected, which is private and so cannot
                    // be called from here: on API 29+ a cellular, Wi-Fi or Ethernet transport
                    // counts as connected, and older versions use the deprecated NetworkInfo.
                    val connMgr = act.getSystemService(Context.CONNECTIVITY_SERVICE) as ConnectivityManager
                    if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.Q) {
                        val networkCapabilities: NetworkCapabilities? =
                            connMgr.getNetworkCapabilities(connMgr.activeNetwork)
                        isNetworkConnected = networkCapabilities != null && (
                                networkCapabilities.hasTransport(NetworkCapabilities.TRANSPORT_CELLULAR) ||
                                        networkCapabilities.hasTransport(NetworkCapabilities.TRANSPORT_WIFI) ||
                                        networkCapabilities.hasTransport(NetworkCapabilities.TRANSPORT_ETHERNET)
                                )
                    } else {
                        @Suppress("DEPRECATION")
                        val networkInfo: NetworkInfo? = connMgr.activeNetworkInfo
                        isNetworkConnected = networkInfo != null && networkInfo.isConnectedOrConnecting
                    }
                }

                // With no network the user refresh is skipped; in airplane mode the posted toast
                // is the only feedback.
                if (isNetworkConnected) {
                    // Tied to the fragment's lifecycleScope, so the coroutine is cancelled if the
                    // fragment is destroyed first.
                    fragment.lifecycleScope.launch(Dispatchers.IO) {
                        UserDetailsCoroutine(fragment).execute()
                    }
                }
            } else {
                // A non-200 status with a null message shows nothing.
                val message = statusResponse?.message
                if (message != null) SystemErrorPopup(fragment.requireContext(), message, fragment)
            }
        }
    }

    /**
     * Logs a failed grade-settings request; does nothing once the fragment has lost its context.
     */
    internal class GradesSettingsErrorHandler(
        private val fragment: FragmentHome,
        private val t: Exception
    ) {
        fun run() {
            val ctx: Context = fragment.context ?: return
            AppHelper.logException(t, ctx)
        }
    }
}

/**
 * The fragment is its own click, tab, video, camera, tutor, premium-dialog and grade-picker
 * listener, so each callback below is wired by passing this.
 */
class FragmentHome : BaseFragment(),
    View.OnClickListener, ErrorPopupListener, VideoEventListener, QuickAccessListener,
    PremiumDialogListener, ClassListAdapter2.OnClassClickListener,
    TabLayout.OnTabSelectedListener, CameraListener, TutorListener {
    lateinit var binding: MainScreenBindingBase
    /**
     * Copy of the last response's otherGrades; loadSelectedGrades filters it by the user's
     * entitleGrades to build gradeList.
     */
    private var selectedGrades: ArrayList<GradeBooks> = ArrayList()

    companion object {
        const val REQUEST_CODE_DEFAULT = 0
    }

    /**
     * Grades offered in the picker grid; loadSelectedGrades refills it and updateGradeList marks
     * entries as selected.
     */
    val gradeList = ArrayList<GradeBooks>()
    /**
     * Grades already picked, matched from gradeMap keys; they set the grid's initial marks and
     * feed the mainList adapter.
     */
    val selectedGradeList = ArrayList<GradeBooks>()
    /**
     * Picked extra grades as gradeId to gradeName; this map is what gets sent as the active_grades
     * JSON, and its emptiness enables or disables the confirm controls.
     */
    private var gradeMap: HashMap<String, String> = HashMap()
    /**
     * Holds the one pending auto-slide; scheduleBannerSlide replaces it and onDestroyView clears
     * it.
     */
    private var bannerHandler: Handler? = null
    /**
     * Number of banners, used as the modulus for wrap-around; at zero the slide does nothing.
     */
    var bannerCount = 0
    /**
     * Time between automatic banner slides, in milliseconds.
     */
    private val bannerDelay: Long = 3000
    var loadingDialog: NoInternetDialog? = null
    private lateinit var listener: NavigationListener
    /**
     * Set when the share chooser opens and cleared by cameraLauncher's callback, so repeated SHARE
     * taps open only one chooser.
     */
    @JvmField var shareInProgress = false
    /**
     * Request code shared by requestPermissions and the check in onRequestPermissionsResult.
     */
    @JvmField val permissionRequestCode = 200

    private var typeface: Typeface? = null
    @JvmField var bannerAspectRatio: Float = 0f

    /**
     * Edge flags for checkTopVideoVisibility; after any check at most one of the pair is true, so
     * stopTopVideo fires once per exit from view.
     */
    private var topVideoVisible = false
    private var topVideoHidden = false
    /**
     * Passed to the player as shouldPlay; set true on view creation and on board/grade change, and
     * set false by stopTopVideo, so later binds do not autoplay.
     */
    @JvmField var firstLoad = true
    /**
     * Fragment tag of the embedded player: showVideoFragment adds it under this tag and
     * stopTopVideo looks it up by it.
     */
    @JvmField val TAG = "VideoPlayerFragment"

    /**
     * State sets for textColors: the first matches enabled views, and the negated attribute
     * matches views that are not enabled. ColorStateList picks the first matching set, so the
     * order matters.
     */
    private var gridColors = arrayOf(
        intArrayOf(android.R.attr.state_enabled),
        intArrayOf(-android.R.attr.state_enabled)
    )

    // Colors for each state in the gridColors array
    var gridColorValues = intArrayOf(
        Color.parseColor("#25BEC1"),  // for state_enabled
        Color.parseColor("#B4BBC6"),   // for state_disabled
    )
    /**
     * Applied in onViewCreated to the summaryValue text and the detailsCard stroke, so toggling
     * isEnabled in the grade picker also switches the colour.
     */
    private var textColors = ColorStateList(gridColors, gridColorValues)
    /**
     * Last applied full home response; loadSelectedGrades builds the mainList adapter only when it
     * is set.
     */
    var boardResponse: HomeApiResponse? = null

    /**
     * ErrorPopupListener callback that only hides the progress UI.
     */
    override fun onRetry() {
        reloadHome()
    }

    /**
     * Fills the trial card from AppState.user.freeTrialValidity and returns at once when that is
     * null. A daysLeft of "0" shows the title and the premium-now button. A value such as "5"
     * shows the buildAccessText message with 5 in the badge, plus the upgrade button. A
     * non-numeric daysLeft makes toInt throw before any card view changes, and the catch prints
     * it.
     */
    fun calculateFreeTrialUsed() {
        if (AppState.user?.freeTrialValidity == null) return
        try {
            val daysLeft = AppState.user?.freeTrialValidity?.daysLeft
            val validaity = AppState.user?.freeTrialValidity?.validity
            // Posted to the root view's queue, so the dialog is dismissed on a later pass of the
            // main looper rather than inline.
            binding.root.post({
                dismissProgressDialog()
            })
            // Both values must be present; a blank daysLeft or a null validity leaves the card as
            // it is.
            if (!daysLeft.isNullOrEmpty() && validaity != null) {
                if (daysLeft.toInt() == 0) {
                    binding.emptyState.titleView.visibility = View.VISIBLE
                    binding.emptyState.messageView.visibility = View.GONE
                    binding.emptyState.actionButton.text = getString(R.string.btn_get_premium_now)

                } else {
                    binding.emptyState.titleView.visibility = View.GONE
                    binding.emptyState.messageView.visibility = View.VISIBLE

                    binding.emptyState.actionButton.text = getString(R.string.btn_upgrade)

                    val premiumText = buildAccessText(daysLeft)
                    binding.emptyState.messageView.text = premiumText
                }
                FragmentHomeRunnable(this, 3).run()   // the card, filled, is shown
            }
        } catch (e: Exception) {
            e.printStackTrace()
        }
    }

    /**
     * Runs calculateFreeTrialUsed only when a network is up; the coroutine starts on IO and
     * switches straight to Main, so the card update still runs on the main thread, after one
     * dispatch.
     */
    fun checkInternetConnection() {
        val context = context ?: return
        if (isNetworkConnected(context)) {
            lifecycleScope.launch(Dispatchers.IO) {
                withContext(Dispatchers.Main) {
                    calculateFreeTrialUsed()
                }
            }
        }
    }

    /**
     * Returns null while the fragment is detached, because ContextCompat needs a context.
     */
    fun getColorValue(colorRes: Int): Int? {
        return context?.let { ContextCompat.getColor(it, colorRes) }
    }

    /**
     * Like getColorValue, returns null when there is no context.
     */
    fun getDrawableResource(drawableRes: Int): Drawable? {
        return context?.let { ContextCompat.getDrawable(it, drawableRes) }
    }

    /**
     * Gets the home payload. A cached AppFlags.home is reused unless callFrom is "CALL_FOR_VIDEO",
     * which always fetches. The fetch needs a network, a HomeActivity context and a non-null
     * AppState.user; it runs on IO and switches to Main for results. Code 200 goes to
     * handleBoardResponse. Other codes, a null response and any thrown exception, including a
     * failed !! check, end in reloadHome.
     */
    fun getHomePageDataFromService(callFrom: String) {
        if (AppFlags.home == null || callFrom == "CALL_FOR_VIDEO") {
            val context = context ?: return
            // Offline, nothing is fetched and the progress UI is never shown.
            if (isNetworkConnected(context)) {
                (context as HomeActivity).showProgress()
                lifecycleScope.launch(Dispatchers.IO) {
                    try {
                        val cloudRepository: CloudRepository =
                            MSVGoApplication.getAppComponent(activity?.application as MSVGoApplication)!!
                        // Board and grade come from the current user, so a board or grade change
                        // only takes effect once AppState.user holds the new ids.
                        val settingsRequest = SettingsRequest().also {
                            it.boardId = AppState.user!!.boardId
                            it.gradeId = AppState.user!!.gradeId
                        }
                        val response = cloudRepository.getHomePageDetails(settingsRequest)
                        response?.let {
                            when (it.code) {
                                200 -> {
                                    withContext(Dispatchers.Main) {
                                        (context as HomeActivity).hideProgress()
                                        handleBoardResponse(it, callFrom)
                                    }
                                }
                                else -> withContext(Dispatchers.Main) {
                                    // Non-200 replies hide the progress first, then show the
                                    // server message if there is one.
                                    reloadHome()
                                    it.message?.let { message ->
                                        SystemErrorPopup(
                                            requireContext(),
                                            message,
                                            this@FragmentHome
                                        )
                                    }
                                }
                            }
                        } ?: withContext(Dispatchers.Main) { reloadHome() }
                    } catch (e: Exception) {
                        withContext(Dispatchers.Main) {
                            e.printStackTrace()
                            reloadHome()
                        }
                    }
                }
            }
        } else {
            // Reached only when AppFlags.home is non-null and callFrom is not CALL_FOR_VIDEO, so
            // the cached response is rebound with no network call.
            handleBoardResponse(AppFlags.home, callFrom)
        }
    }

    /**
     * Applies a home response. A normal load caches it in AppFlags.home and boardResponse,
     * notifies the listener, records list icons in AppFlags.iconMap, binds the top video and
     * rebuilds the grade picker. A "CALL_FOR_VIDEO" load only rebinds the top video and caches
     * nothing. A null or non-200 response shows its message, if any, in SystemErrorPopup.
     */
    fun handleBoardResponse(
        boardResponse: HomeApiResponse?, callFrom: String
    ) {
        if (boardResponse != null && boardResponse.code == 200) {
            if (callFrom != "CALL_FOR_VIDEO") {
                AppFlags.home = boardResponse
                this.boardResponse = boardResponse
                listener.onDataLoaded(boardResponse)

                // Book ids and grade ids share iconMap as keys; a grade with no image stores an
                // empty string, and nothing is stored when iconMap is null.
                boardResponse.books.forEach {
                    AppFlags.iconMap?.put(
                        it.book_id,
                        it.image.listUrl
                    )
                }

                boardResponse.curriculum.forEach {
                    AppFlags.iconMap?.put(
                        it.gradeId,
                        it.image?.listUrl ?: ""
                    )
                }


                // Because this runs first, the video is bound even when the grade section below
                // returns early.
                bindTopVideo(boardResponse)
                selectedGrades.clear()
                // With no otherGrades the picker is left untouched.
                selectedGrades.addAll(boardResponse.otherGrades)

                if (!selectedGrades.isNullOrEmpty()) {
                    // A detached fragment stops here, after the cache and video are already set.
                    val context = context ?: return

                    // A board or grade change flagged in preferences throws away the saved extra
                    // grades. The active_grades pref is cleared, the picker is closed and gradeMap
                    // is emptied and sent, so the server receives an empty active_grades map. Both
                    // flags are then reset, so this runs once per change.
                    if (AppHelper.getBooleanPref(
                            context,
                            "isBoardUpdated",
                            false,
                            ""
                        ) || AppHelper.getBooleanPref(
                            context,
                            "isGradeUpdated",
                            false,
                            ""
                        )
                    ) {
                        AppHelper.clearPreferences(
                            context, arrayOf("active_grades")
                        )
                        binding.headerSearch.contentPanel.visibility = View.GONE
                        binding.headerSearch.footerView.visibility = View.GONE
                        gradeMap.clear()
                        updateUserSettingsForGrades()
                        AppHelper.putBooleanPref(context, "isBoardUpdated", false, "")
                        AppHelper.putBooleanPref(context, "isGradeUpdated", false, "")
                    } else {
                        // No pending change: rebuild the picker from the user's entitled and
                        // active grades.
                        loadSelectedGrades()
                    }
                }
            } else {
                bindTopVideo(boardResponse)
            }
        } else {
            boardResponse?.message?.let {
                SystemErrorPopup(requireContext(), it, this)
            }
        }
    }

    /**
     * Dismisses the loading dialog if one exists; a null loadingDialog or dialog skips the
     * dismiss. requireActivity throws if the fragment is detached.
     */
    fun dismissProgressDialog() {
        loadingDialog?.dialog?.dismiss()
        requireActivity().runOnUiThread {
        }
    }


    /**
     * getLocalVisibleRect returns false when no part of the top-video container is on screen, for
     * example once it is scrolled fully out of the viewport.
     */
    fun isTopVideoVisible(): Boolean {
        val scrollBounds = Rect()
        return binding.progressOverlay.rootLayout.getLocalVisibleRect(scrollBounds)
    }

    /**
     * Keeps at most one pending auto-advance: earlier posts are removed, then one slide is posted
     * after bannerDelay. onPageSelected calls this again after every page change, so each slide
     * schedules the next. Example with 3 banners on page 2: (2 + 1) % 3 = 0, so the pager wraps to
     * the first.
     */
    private fun scheduleBannerSlide(page: Int) {
        bannerHandler?.removeCallbacksAndMessages(null)
        bannerHandler = Handler().apply {
            postDelayed({
                if (bannerCount > 0) {
                    binding.viewPager.currentItem = (binding.viewPager.currentItem + 1) % bannerCount
                }
            }, bannerDelay)
        }
    }

    /**
     * Starts CarmeraActivity for result with code 700, which onActivityResult turns into a
     * processImage call with the PROCESSED_BITMAP extra, and applies a slide-in transition.
     */
    private fun openCamera() {
        val intent = Intent(requireActivity(), CarmeraActivity::class.java)
        intent.putExtra("showPreviousButton", true)
        intent.putExtra("checkPremium", true)
        try {
            Handler(Looper.getMainLooper()).postDelayed({}, 500)
        } catch (e: Exception) {
            e.printStackTrace()
        }

        startActivityForResult(intent, 700)
        requireActivity().overridePendingTransition(
            R.anim.slide_in_right, R.anim.slide_out_left
        )
    }

    // Activity result launcher
    private val cameraLauncher: ActivityResultLauncher<Intent> =
        registerForActivityResult(ActivityResultContracts.StartActivityForResult()) {
            shareInProgress = false
        }

    /**
     * From API 23 the camera opens only when read storage, camera and write storage are all
     * granted; otherwise all three are requested together and onRequestPermissionsResult
     * continues. Below 23 these permissions are granted at install, so the camera opens directly.
     */
    fun requestCameraPermissionsOrOpen() {
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {

            val readStorage = ContextCompat.checkSelfPermission(requireContext(), Manifest.permission.READ_EXTERNAL_STORAGE)
            val camera = ContextCompat.checkSelfPermission(requireContext(), Manifest.permission.CAMERA)
            val writeStorage = ContextCompat.checkSelfPermission(requireContext(), Manifest.permission.WRITE_EXTERNAL_STORAGE)

            if (readStorage == PackageManager.PERMISSION_GRANTED &&
                camera == PackageManager.PERMISSION_GRANTED &&
                writeStorage == PackageManager.PERMISSION_GRANTED ) {
                openCamera()
            } else {
                // The array order (read, camera, write) is the order in which
                // onRequestPermissionsResult reads grantResults.
                requestPermissions(
                    arrayOf(
                        Manifest.permission.READ_EXTERNAL_STORAGE, Manifest.permission.CAMERA,
                        Manifest.permission.WRITE_EXTERNAL_STORAGE
                    ), permissionRequestCode
                )
            }
        } else {
            try {
                openCamera()
            } catch (e: Exception) {
                android.util.Log.e("camera_permission_fragHome", e.toString())
            }
        }
    }

    /**
     * Shows the banner pager when AppState holds at least one app banner; otherwise it hides the
     * pager, its root layout and the divider.
     */
    private fun setupBanners() {
        val appBanners = if ((AppState.banners != null) && AppState.banners!!.appBanners != null &&
            AppState.banners!!.appBanners!!.banners != null
            && AppState.banners!!.appBanners!!.banners?.size!! > 0
        ) AppState.banners!!.appBanners!!.banners else null

        if (appBanners != null) {
            AnalyticsTracker.trackEvent("Home Banner Viewed")

            context?.let { context ->
                // Set height based on the current display width.
                val screenWidth = context.resources.displayMetrics.widthPixels
                val desiredHeight = (screenWidth * 0.47).toInt()  // 47% of width
                // Example: a 1080 px wide screen gives 1080 * 0.47 = 507.6, truncated to 507 px.
                binding.layoutRoot.layoutParams.height = desiredHeight
            }

            // A tab selection moves the pager (onTabSelected), and setupWithViewPager moves the
            // tabs with the pager, so the two stay in step.
            binding.tabLayout.addOnTabSelectedListener(this)

            binding.tabLayout.setupWithViewPager(binding.viewPager)
            binding.layoutRoot.visibility = View.VISIBLE
            binding.viewPager.visibility = View.VISIBLE
            binding.viewDivider.visibility = View.VISIBLE

            // If the fragment is detached at this point, the views are already shown but no
            // adapter is set.
            val banners = context ?: return
            val list = AppState.banners?.appBanners?.banners as ArrayList<Banner>
            // Must be set before scheduling, because the posted slide reads it for the
            // wrap-around.
            bannerCount = list.size
            val pagerAdapter =
                BannerPagerAdapter(banners, list)
            // Keeps three pages on each side of the current one alive, so nearby banners are not
            // rebuilt while sliding.
            binding.viewPager.offscreenPageLimit = 3
            binding.viewPager.adapter = pagerAdapter
            scheduleBannerSlide(0)

            // Every selected page, manual or automatic, restarts the timer, so a swipe gives the
            // new page a full bannerDelay.
            binding.viewPager.setOnPageChangeListener(object : ViewPager.OnPageChangeListener {
                override fun onPageScrolled(
                    position: Int, positionOffset: Float, positionOffsetPixels: Int
                ) {
                }

                override fun onPageSelected(position: Int) {
                    scheduleBannerSlide(position)
                }

                override fun onPageScrollStateChanged(state: Int) {}
            })
            return
        }

        binding.layoutRoot.visibility = View.GONE
        binding.viewPager.visibility = View.GONE
        binding.viewDivider.visibility = View.GONE
    }

    /**
     * Picks one random item from buckets[2] and shows it in the top-video card; a null buckets
     * list leaves the card as it is. Random.nextInt(0, n) yields 0 to n-1, so 5 items give an
     * index from 0 to 4, and each bind may show a different video. The player is embedded only
     * when isSyncAllowed() is false and the fragment is added, and it autoplays only while
     * firstLoad is true.
     */
    private fun bindTopVideo(boardResponse: HomeApiResponse) {
        val topVideo = boardResponse.buckets?.get(2) ?: return
        val itemCount = topVideo.items?.size
        val randomVideoCount = Random.nextInt(0, itemCount!!)
        val video = topVideo.items!![randomVideoCount]
        val videoView = binding.progressOverlay

        val isVisible = firstLoad

        if (!isSyncAllowed()) {
            if (isAdded) {
                try {
                    // The player reads these arguments; duration is multiplied by 1000, so 90
                    // becomes 90000.
                    val bundle = Bundle()
                    bundle.putString("asset_id", video.assetId)
                    bundle.putString("asset_type", video.assetType)
                    bundle.putString("book_name", video.bookName)
                    bundle.putString("image", video.image?.listUrl)
                    bundle.putLong("duration", video.duration * 1000)
                    bundle.putString("callFrom", "CALL_FROM_HOME_TOP_VIDEO")
                    bundle.putBoolean("shouldPlay", isVisible)
                    bundle.putBoolean("is_back_hide", true)

                    val fragment = VideoPlayerFragment()
                    // The player's VideoEventListener callbacks, such as
                    // onTopVideoVisibilityChanged, come back to this fragment.
                    fragment.setVideoEventCall(this)
                    fragment.arguments = bundle
                    showVideoFragment(fragment)
                } catch (e: Exception) {
                }
            }
            // Tracked only for the autoplaying bind, not for later rebinds.
            if (isVisible) {
                AnalyticsTracker.trackEvent("Most Watched Video Played")
            }
        }

        videoView.apply {
            labelTwo.text = resources.getString(R.string.text_quiz_topic) + " 1: " + video.chapterName
            labelThree.text = resources.getString(R.string.text_most_watched_video)

            val bookName = video.bookName
            val subjectName = video.subjectName
            // Uses the subject name when the book name is empty.
            val name = bookName.ifEmpty { subjectName }

            // A tap on rightIcon reaches onClick, which either shows the premium popup or rebinds
            // the video.
            rightIcon.setOnClickListener(this@FragmentHome)
            // Hidden on every bind; onTopVideoVisibilityChanged(false) shows it again.
            leftIcon.visibility = View.GONE

            labelOne.text = String.format(
                resources.getString(R.string.topic_chapter_desc),
                name,
                video.chapterNumber,
                video.chapterIndex
            )

            val imageUrl = video.image?.listUrl ?: ""
            AppHelper.loadImage(
                imageUrl,
                imageView,
                R.drawable.video_place_holder_full
            )

        }

    }

   /**
    * Pauses the embedded player and clears firstLoad, so any later bindTopVideo passes shouldPlay
    * = false; a missing player is skipped, and errors are printed instead of thrown.
    */
   fun stopTopVideo() {
        firstLoad = false
        try {
            // Looks up the player by `TAG` in this fragment's manager. It must match the
            // tag used in `showVideoFragment`, or the stop request finds nothing.
            val videoPlayerFragment =
                childFragmentManager.findFragmentByTag(TAG)
            videoPlayerFragment?.let { (it as VideoPlayerFragment).setPlaybackState(false) }
        } catch (e: Exception) {
            e.printStackTrace()
        }
    }

    /**
     * Player callback. If the player reports itself visible while its container is off screen,
     * playback stops; if it reports itself hidden, leftIcon is shown.
     */
    override fun onTopVideoVisibilityChanged(isVisible: Boolean) {
        if (isVisible) {
            if (!isTopVideoVisible()) {
                stopTopVideo()
            }
        } else {
            binding.progressOverlay.leftIcon.visibility = View.VISIBLE
        }
    }

    /**
     * Reloads the home screen when the user's board or grade differs from the ids last stored on
     * HomeActivity. Equal ids return at once, so repeated fragment results cost nothing. The new
     * ids are stored only after the reload has started.
     */
    fun onBoardOrGradeChanged() {
        if (HomeActivity.selectedBoardId == AppState.user?.boardId && HomeActivity.selectedGradeId == AppState.user?.gradeId) return

        GradeSelection.boardId = ""
        GradeSelection.gradeId = ""

        checkBannerVisibility()

        loadSubjectList()
        println("****Board Id or Grade Id changed")

        // Lets the new board's top video autoplay.
        firstLoad = true
        // Clearing the cache first makes getHomePageDataFromService fetch, rather than rebind the
        // old board's data.
        AppFlags.home = null
        getHomePageDataFromService("")
        checkInternetConnection()
        HomeActivity.selectedBoardId = AppState.user?.boardId.toString()
        HomeActivity.selectedGradeId = AppState.user?.gradeId.toString()
        updateGradeEditVisibility()
    }

    /**
     * Dispatches by comparing the view to binding views; a view not listed here does nothing.
     */
    override fun onClick(view: View?) {
        when (view) {
            binding.progressOverlay.rightIcon -> {
                AnalyticsTracker.trackEvent("Most Watched Video Clicked")

                // The same isSyncAllowed() test as in bindTopVideo: true shows the premium popup,
                // and false rebinds the cached response, which picks a new random video.
                if (isSyncAllowed()) {
                    PremiumPopupDialog(this, "Home Page")
                        .show(childFragmentManager, "PremiumDialog")
                } else {
                    AppFlags.home?.let { bindTopVideo(it) }
                }
            }

            binding.headerSearch.primaryText -> {
                AnalyticsTracker.trackEvent("Explore Grades Clicked")
                binding.headerSearch.primaryText.visibility = View.GONE
                binding.headerSearch.contentPanel.visibility = View.VISIBLE
            }

            // Closing the picker drops unsaved picks: every grade is unmarked, then
            // updateGradeList(false) re-marks only selectedGradeList and rebuilds gradeMap from
            // it.
            binding.headerSearch.emptyMessage -> {
                binding.headerSearch.contentPanel.visibility = View.GONE
                binding.headerSearch.primaryText.visibility = View.VISIBLE
                gradeList.forEach { grade ->
                    grade.isSelected = false
                }
                updateGradeList(false)
            }

            // Confirm. Offline it only hides the progress UI; online it reports the picks, closes
            // the panels and sends gradeMap with updateUserSettingsForGrades.
            binding.headerSearch.summaryValue -> {
                if (isNetworkConnected(requireActivity())) {
                    val trackingData = mutableMapOf<String, Any>()
                    AppState.user?.gradeName?.let {
                        trackingData["Primary Grade"] = it
                    }
                    // The map is passed as is, so the event carries the gradeId to gradeName
                    // pairs.
                    trackingData["Other Grades Added"] = gradeMap

                    AnalyticsTracker.sendEvent(
                        "Active Grades Modified", trackingData
                    )

                    binding.headerSearch.contentPanel.visibility = View.GONE
                    binding.headerSearch.footerView.visibility = View.GONE
                    binding.headerSearch.primaryText.visibility = View.GONE
                    binding.headerSearch.infoText?.text = AppState.user?.boardName
                    updateUserSettingsForGrades()
                } else {
                    reloadHome()
                }
            }

            // Opens ProfileActivity with callFrom set to OPEN_CHAT.
            binding.fabAction -> {
                val analyticsMap = AnalyticsParams.create("Home Screen", "")
                AnalyticsTracker.sendEvent(
                    "Talk to us clicked", analyticsMap
                )
                val intent = Intent(requireActivity(), ProfileActivity::class.java)
                intent.putExtra("callFrom", "OPEN_CHAT")
                startActivity(intent)
            }

            binding.emptyState.actionButton -> {
                val screenName = "Home Page"
                val userType = if (AppHelper.isPremiumActive()) {
                    "Expired"
                } else {
                    "Active"
                }

                val properties = mutableMapOf<String, Any>(
                    "Page" to screenName, "Type Of User" to userType
                )

                AnalyticsTracker.sendEvent(
                    "Upgrade Clicked to Premium Clicked",
                    properties
                )
                // A guest signs in first, and that sign-in activates the trial (HomeActivityObserver 0).
                if (AppState.authToken.isEmpty()) return HomeActionRunnable(context as HomeActivity, 5).run()
                // Users with an auth token go through the host's upgrade flow.
                listener.onUpgradeClick()
            }
        }
    }

    /**
     * Skips the transaction when not added, because childFragmentManager throws if the fragment is
     * not attached. commit() is asynchronous, so findFragmentByTag may not see the player until
     * the transaction has run.
     */
    fun showVideoFragment(videoPlayerFragment: VideoPlayerFragment) {
        if (isAdded && context != null) {
            childFragmentManager.beginTransaction().apply {
                // This fragment's own manager places the player into a container in its layout,
                // under `TAG`, so the player goes with the view it lives in.
                replace(binding.progressOverlay.rootLayout.id, videoPlayerFragment, TAG)
                commit()
            }
        }
    }

    /**
     * Same launch as openCamera without the showPreviousButton extra; its result also arrives with
     * code 700.
     */
    override fun openCameraPremium() {
        val intent = Intent(requireActivity(), CarmeraActivity::class.java)
        intent.putExtra("checkPremium", true)
        startActivityForResult(intent, 700)
        requireActivity().overridePendingTransition(
            R.anim.slide_in_right, R.anim.slide_out_left
        )
    }

    @Deprecated("Deprecated in Java")
    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)
        // Code 700 also needs a data Intent; without one the result is ignored.
        if (resultCode == Activity.RESULT_OK && requestCode == 700 && data != null) {
            val bundle = data.extras
            val extras = bundle?.get("PROCESSED_BITMAP")
            try {
                (context as HomeActivity).processImage(extras, false, "", "")
            } catch (e: Exception) {
            }

        }
        if (resultCode == Activity.RESULT_OK && requestCode == 901) {
            try {
                (context as HomeActivity).processImage("", false, "", "")
            } catch (e: Exception) {
            }
        }

        if (resultCode == Activity.RESULT_OK && requestCode == 706) {
            val extras = data?.extras
            val isPremium = extras?.get("callbackTo")
            if (isPremium != null && isPremium == "PREMIUM") {
                Navigation.findNavController(binding.root).navigate(R.id.premium, null, null)
            } else {
                try {
                    (context as HomeActivity).processImage("", false, "", "")
                } catch (e: Exception) {
                }
            }
        }
    }

    /**
     * Syncs the picker marks with selectedGradeList and resets the grid adapter. With isEdited
     * false, gradeMap is rebuilt from those picks; with true, the existing gradeMap is kept and
     * the panel collapses. Example: a selectedGradeList id " 7" trims to "7", marks gradeList's
     * "7" and, when not editing, adds "7" to gradeMap. This only sets marks and never clears them,
     * so callers clear them first when needed.
     */
    fun updateGradeList(isEdited: Boolean) {
        if (!isEdited) gradeMap.clear()

        selectedGradeList.forEach { s1 ->
            gradeList.forEach { oFilterItem ->
                if (s1.gradeId.trim() == oFilterItem.gradeId) {
                    oFilterItem.isSelected = true
                    if (!isEdited) {
                        gradeMap[s1.gradeId] = s1.gradeName
                    }
                }
            }
        }
        // Rebuilt on every call; AppState.user.gradeId must be non-null or the !! throws.
        val bookAdapter = ClassListAdapter2(
            gradeList,
            selectedGradeList, AppState.user?.gradeId!!, this
        )
        binding.headerSearch.detailsList.adapter = bookAdapter

        if (isEdited) {
            if (selectedGradeList.size > 0) {
                binding.headerSearch.footerView.visibility = View.VISIBLE
            } else {
                binding.headerSearch.footerView.visibility = View.GONE
            }
            binding.headerSearch.primaryText.visibility = View.VISIBLE
            binding.headerSearch.contentPanel.visibility = View.GONE
            binding.headerSearch.mainList.visibility = View.VISIBLE
        }
        // With an empty gradeMap the confirm text and card stay disabled.
        binding.headerSearch.summaryValue.isEnabled =
            gradeMap.isNotEmpty()
        binding.headerSearch.detailsCard.isEnabled =
            gradeMap.isNotEmpty()
    }

    /**
     * Grid tap: keeps gradeMap in line with the item's isSelected. Example: tapping an unselected
     * grade "6" adds "6", and tapping it again removes it.
     */
    override fun onClassClick(position: Int, oFlterItem: GradeBooks) {
        if (oFlterItem.isSelected) {
            gradeMap[oFlterItem.gradeId] = oFlterItem.gradeName
        } else {
            gradeMap.remove(oFlterItem.gradeId)
        }

        // An empty map still enables confirm when the user already has activeGrades, so clearing
        // every extra grade can be saved; with no saved grades, an empty map leaves nothing to
        // send.
        if (gradeMap.isEmpty() && AppState.user?.activeGrades?.isNotEmpty() == true) {
            binding.headerSearch.summaryValue.isEnabled = true
            binding.headerSearch.detailsCard.isEnabled = true
        } else {
            binding.headerSearch.summaryValue.isEnabled = gradeMap.isNotEmpty()
            binding.headerSearch.detailsCard.isEnabled = gradeMap.isNotEmpty()
        }
    }

    /**
     * OK runs the listener; Cancel only closes the dialog.
     */
    private fun showAlert(message: String, listener: DialogInterface.OnClickListener) {
        val builder = AlertDialog.Builder(requireContext())
        builder.setMessage(message)
        builder.setPositiveButton("OK", listener)
        builder.setNegativeButton("Cancel", null)
        builder.create().show()
    }

    /**
     * Sends the S2S visited event with the user's board and grade names as strings; with no user,
     * the templates produce the text "null".
     */
    fun trackS2sVisit(doubtSolvingState: String) {
        val properties = mutableMapOf<String, Any>()
        properties["Board"] = "${AppState.user?.boardName}"
        properties["Grade"] = "${AppState.user?.gradeName}"
        properties["Doubt solving state"] = doubtSolvingState

        AnalyticsTracker.sendEvent("S2S visited", properties)
    }

    /**
     * Premium dialog callback that hands the upgrade to the host.
     */
    override fun onPremiumClick() {
        listener.onUpgradeClick()
    }

    // The premium popup's Upgrade button.
    override fun onUpgradeClick() = onPremiumClick()

    /**
     * Pauses the top video before the fragment leaves the foreground.
     */
    override fun onPause() {
        stopTopVideo()
        super.onPause()
    }

    /**
     * Hides both progress indicators; the cast needs a HomeActivity host.
     */
    fun reloadHome() {
        (context as HomeActivity).hideProgress()
        dismissProgressDialog()
    }

    /**
     * Sets up the screen in this order: screen reporting, the picker grid and colours, scroll
     * tracking for the top video, home data and the trial card, click listeners, texts and
     * banners, the activity-event listener, focus handling, then quick access, tutors and continue
     * learning. listener must already be set by onAttach.
     */
    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        firstLoad = true

        listener.onScreenShown(PageType.HOME)

        Globals.currentScreen = ContentType.HOME

        typeface = Typefaces.getTypeface(requireActivity(), "msv_font.ttf")
        // Four columns in the grade picker grid.
        val layoutManager = GridLayoutManager(requireContext(), 4)
        binding.headerSearch.detailsList.layoutManager = layoutManager
        binding.headerSearch.detailsList.itemAnimator = DefaultItemAnimator()

        binding.headerSearch.summaryValue.setTextColor(textColors)
        binding.headerSearch.detailsCard.setStrokeColor(textColors)
        // View.setOnScrollChangeListener exists from API 23; older versions use the view tree's
        // scroll callback instead.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
            binding.scrollContent.setOnScrollChangeListener(
                View.OnScrollChangeListener { _, _, _, _, _ -> checkTopVideoVisibility() }
            )
        } else {
            binding.scrollContent.viewTreeObserver.addOnScrollChangedListener {
                checkTopVideoVisibility()
            }
        }
        // Loads from the cache when AppFlags.home is set, otherwise from the network.
        getHomePageDataFromService("")
        checkInternetConnection()
        binding.headerSearch.primaryText.setOnClickListener(this)
        binding.headerSearch.emptyMessage.setOnClickListener(this)
        binding.headerSearch.summaryValue.setOnClickListener(this)
        binding.fabAction.setOnClickListener(this)
        binding.emptyState.actionButton.setOnClickListener(this)
        setGradeTexts()
        checkBannerVisibility()
        Handler(Looper.getMainLooper()).postDelayed({}, 100)

        // The activity's events (KEY_ACTION) arrive through this result key and go to
        // HomeResultListener; board or grade changes made elsewhere trigger a reload only when
        // the ids differ.
        requireActivity().supportFragmentManager.setFragmentResultListener(
            "KEY_ACTIVITY_EVENT",
            viewLifecycleOwner
        ) { key, result ->
            HomeResultListener(this, 0).onFragmentResult(key, result)
            // Called after HomeResultListener for every event; the id check inside makes it a
            // no-op when board and grade are unchanged.
            onBoardOrGradeChanged()
        }

        // Window focus listener
        val windowFocusHandler: (Boolean) -> Unit = { hasFocus ->
            if (!hasFocus) stopTopVideo()
        }

        // Losing window focus, for example to a dialog or another window, pauses the top video.
        this.view?.viewTreeObserver?.addOnWindowFocusChangeListener { hasFocus ->
            windowFocusHandler(hasFocus)
        }

        setupQuickAccess(AppState.user?.quickActions)
        loadSubjectList()
        lifecycleScope.launch(Dispatchers.IO) { loadContinueLearning() }
    }

    /**
     * Shows the tutor row from AppState.user.msvgoLiveBanners, subscribed banners first and
     * promotional ones after; with no such banners the row is hidden.
     */
    fun loadSubjectList() {
        val userFreeTrial = AppState.user?.msvgoLiveBanners
        if (userFreeTrial != null && (userFreeTrial.promotionalBanners?.size!! > 0 ||
                    userFreeTrial.subscribedBanners?.size!! > 0)
        ) {
            val allData = ArrayList<Tutor>()

            userFreeTrial.subscribedBanners?.let { allData.addAll(it) }
            userFreeTrial.promotionalBanners?.let { allData.addAll(it) }

            if (allData.size > 0) {
                binding.layoutExtra.visibility = View.VISIBLE
            }

            val gradeBooksAdapter = TutorAdapter(allData, this )
            binding.recyclerMain.adapter = gradeBooksAdapter
            return
        }
        binding.layoutExtra.visibility = View.GONE
    }

    /**
     * Saves gradeMap on the server as the active_grades setting and returns at once when offline.
     * The map is sent as JSON, so "8" to "Grade 8" becomes {"8":"Grade 8"}. On 200 the home cache
     * is dropped, a CALL_FOR_VIDEO load rebinds the top video and GradesSettingsUpdate refreshes
     * the user; other codes show the message. A null response does nothing, and exceptions go to
     * GradesSettingsErrorHandler on Main.
     */
    fun updateUserSettingsForGrades() {
        if (!isNetworkConnected(requireActivity())) {
            return
        }

        lifecycleScope.launch(Dispatchers.IO) {
            try {
                val setting = UserSettingsRequest.Setting("active_grades", Gson().toJson(gradeMap).toString())
                val settings = ArrayList<UserSettingsRequest.Setting>()
                settings.add(setting)
                val request = UserSettingsRequest(settings)
                val cloudRepository: CloudRepository =
                    MSVGoApplication.getAppComponent(activity?.application as MSVGoApplication)!!

                // The request is authorised with AppState.token as a bearer token.
                cloudRepository.updateUserSettings("Bearer ${AppState.token}", request)?.let {
                    withContext(Dispatchers.Main) {
                        if (it.code == 200) {
                            AppFlags.home = null
                            // A CALL_FOR_VIDEO load does not refill AppFlags.home, so the next
                            // normal load fetches again.
                            getHomePageDataFromService("CALL_FOR_VIDEO")
                            FragmentHomeTasks.GradesSettingsUpdate(it, this@FragmentHome).run()   // the profile with the new picks
                        } else {
                            it.message?.let { message ->
                                SystemErrorPopup(
                                    requireContext(),
                                    message,
                                    this@FragmentHome
                                )
                            }
                        }
                    }
                }
            } catch (e: Exception) {
                withContext(Dispatchers.Main) { FragmentHomeTasks.GradesSettingsErrorHandler(this@FragmentHome, e).run() }
            }
        }
    }

    /**
     * Runs on every scroll but acts only on transitions. Example: three scroll events with the
     * container off screen call stopTopVideo once, on the first; scrolling back resets the hidden
     * flag, so the next exit stops it again.
     */
    fun checkTopVideoVisibility() {
        if (isTopVideoVisible()) {
            if (!topVideoVisible) {
                topVideoVisible = true
                topVideoHidden = false
            }
        } else if (!topVideoHidden) {
            topVideoHidden = true
            topVideoVisible = false
            stopTopVideo()
        }
    }

    /**
     * Also reports onLoadingStarted to the host before setting the picker texts; errors are
     * printed instead of thrown.
     */
    fun setGradeTexts() {
        try {
            listener.onLoadingStarted()
            binding.headerSearch.emptyMessage.apply {
                typeface = this@FragmentHome.typeface
                isAllCaps = false
                text = "X"
            }
            binding.headerSearch.primaryText.text = resources.getString(R.string.text_easy_explore_grades)
            binding.headerSearch.summaryValue.text = resources.getString(R.string.text_confirm_selection)
            binding.headerSearch.secondaryText.text = resources.getString(R.string.select_more_grades_to_explore)
        } catch (e: Exception) {
            e.printStackTrace()
        }
    }

    /**
     * Outside the country given by INDIA_COUNTRY_CODE, banner-restricted users get banners only on
     * a free subscription (isFree == 1). For such a user with another subscription, setupBanners
     * is skipped and the banner views keep their current visibility. Every other user gets
     * setupBanners.
     */
    fun checkBannerVisibility() {
        val context = context ?: return

        if (AppState.country != context.resources.getString(R.string.INDIA_COUNTRY_CODE)) {
            val restricted = AppState.isBannerRestricted
            if (restricted) {
                if (restricted && AppState.userInfo?.subscription?.isFree == 1) {
                    setupBanners()
                }
                return
            }
        }
        setupBanners()
    }

    /**
     * Rebuilds the picker from selectedGrades (the response's otherGrades),
     * AppState.user.entitleGrades and AppState.user.activeGrades; with no entitled grades the
     * whole header is hidden. gradeList becomes the response grades whose name is in
     * entitleGrades. selectedGradeList takes those whose id is a key of activeGrades, after an
     * empty key and the user's own grade are removed. Example: activeGrades keys "5", "7" and ""
     * with user grade "7" leave only "5".
     */
    fun loadSelectedGrades() {
        val activeGrades = AppState.user?.entitleGrades

        if (activeGrades.isNullOrEmpty()) {
            binding.headerSearch.rootView.visibility = View.GONE
            return
        }

        selectedGradeList.clear()
        // A new map replaces the old one instead of clearing it.
        gradeMap = HashMap()
        gradeList.clear()

        var newGradeList = selectedGrades

        // If active grades exist, filter selectedGrades based on activeGrades
        if (!activeGrades.isNullOrEmpty()) {
            val filteredGrades = ArrayList<GradeBooks>()
            // Matched by name, in entitleGrades order; a name listed twice in either list adds the
            // grade twice.
            activeGrades.forEach { activeGrade ->
                selectedGrades.forEach { responseGrade ->
                    if (activeGrade == responseGrade.gradeName) {
                        filteredGrades.add(responseGrade)
                    }
                }
            }
            println("newGradeList ${filteredGrades.size}")
            newGradeList = filteredGrades
        }

        gradeList.addAll(newGradeList)

        // Populate selectedGradeList based on gradeMap
        val gradeMapFromUser = AppState.user?.activeGrades

        if (!gradeMapFromUser.isNullOrEmpty()) {
            gradeMap.putAll(gradeMapFromUser)

            if (gradeMap.containsKey("")) {
                gradeMap.remove("")
            }
            // The primary grade is never kept as an extra grade.
            if (gradeMap.containsKey(AppState.user?.gradeId)) {
                gradeMap.remove(AppState.user?.gradeId)
            }

            gradeList.forEach { grade ->
                gradeMap.forEach { (key, _) ->
                    if (key == grade.gradeId) {
                        selectedGradeList.add(grade)
                    }
                }
            }

            if (selectedGradeList.isNotEmpty() && getContext() != null) {
                val layoutManager = LinearLayoutManager(context, LinearLayoutManager.VERTICAL, false)
                // mainList is built only after a home response has been applied.
                if (boardResponse != null) {
                    val adapter = context?.let { HomeBookAdapter(it, 2) }
                    adapter?.setItems(selectedGradeList)
                    binding.headerSearch.mainList.layoutManager = layoutManager
                    binding.headerSearch.mainList.setItemViewCacheSize(20)
                    binding.headerSearch.mainList.isDrawingCacheEnabled = true
                    binding.headerSearch.mainList.drawingCacheQuality = View.DRAWING_CACHE_QUALITY_HIGH
                    binding.headerSearch.mainList.adapter = adapter
                }
            }
        }

        // isEdited = true keeps the gradeMap just built and collapses the panel.
        updateGradeList(true)
    }

    /**
     * Routes a tile's key: SOLVE_DOUBTS goes to the host, MATH_IQ needs a network, and SHARE opens
     * a share chooser. Any other key goes to onNavigate with 100.
     */
    override fun onQuickAccessClick(item: String) {
        when (item) {
            "SOLVE_DOUBTS" -> listener.openSolveDoubts()
            "MATH_IQ" -> {
                if (isNetworkConnected(requireContext())) {
                    listener.openMathIq()
                } else {
                    dismissProgressDialog()
                }
            }

            "SHARE" -> {
                // Blocks a second chooser until cameraLauncher's callback clears the flag.
                if (!shareInProgress) {
                    val shareIntent = Intent(Intent.ACTION_SEND).apply {
                        type = "text/html"
                        var shareText =
                            AppState.appConfig?.shareContent?.homePageShareText + " " + Globals.appShareLink
                        // Users whose state is "hi" get homeShareTextHindi instead.
                        if (AppState.user?.state.equals("hi")) {
                            shareText =
                                (AppState.appConfig?.shareContent?.homeShareTextHindi + " " + Globals.appShareLink)
                        }
                        putExtra(Intent.EXTRA_SUBJECT, resources.getString(R.string.msvgo))
                        putExtra(Intent.EXTRA_TEXT, shareText)
                    }
                    val chooser = Intent.createChooser(
                        shareIntent, resources.getString(R.string.share_via_text)
                    )
                    // Goes through cameraLauncher so that the chooser's return clears
                    // shareInProgress.
                    cameraLauncher.launch(chooser, null)
                    shareInProgress = true
                }
            }

            else -> listener.onNavigate(item, 100)
        }
    }

    /**
     * Keeps only items with flag 1 and gives each known type code a fixed icon, background and
     * text colour; items with other codes keep their own values. The adapter is set only when at
     * least one item remains, so an empty list leaves any previous adapter in place, and a
     * detached fragment does nothing.
     */
    fun setupQuickAccess(quickAccessList: ArrayList<QuickAccessDetails>?) {
        val updatedQuickAccessList: ArrayList<QuickAccessDetails> = ArrayList()
        quickAccessList?.forEach {
            if (it.flag == 1) {
                updatedQuickAccessList.add(it)
            }
        }

        context?.let { context ->
            val finalData: ArrayList<QuickAccessDetails> = ArrayList()
            if (updatedQuickAccessList.isNotEmpty()) {
                finalData.addAll(updatedQuickAccessList)
                for (i in finalData) {
                    when (i.type) {
                        300 -> {
                            i.icon = getDrawableResource(R.drawable.ic_concept_video)
                            i.bgDrawable = R.drawable.ic_quick_access_yellow_bg
                            i.textColor = getColorValue(R.color.black_text)
                        }

                        310 -> {
                            i.icon = getDrawableResource(R.drawable.ic_practice_question)
                            i.bgDrawable = R.drawable.ic_quick_access_dark_blue_bg
                            i.textColor = getColorValue(R.color.white)
                        }

                        320 -> {
                            i.icon = getDrawableResource(R.drawable.ic_ace_test)
                            i.bgDrawable = R.drawable.ic_quick_access_teal_bg
                            i.textColor = getColorValue(R.color.white)
                        }

                        330 -> {
                            i.icon = getDrawableResource(R.drawable.ic_ace_textbook)
                            i.bgDrawable = R.drawable.ic_quick_access_green_bg
                            i.textColor = getColorValue(R.color.black_text)
                        }

                        340 -> {
                            i.icon = getDrawableResource(R.drawable.ic_solve_doubt)
                            i.bgDrawable = R.drawable.ic_quick_access_cream_bg
                            i.textColor = getColorValue(R.color.black_text)
                        }

                        350 -> {
                            i.icon = getDrawableResource(R.drawable.ic_math_iq)
                            i.bgDrawable = R.drawable.ic_quick_access_light_blue_bg
                            i.textColor = getColorValue(R.color.black_text)
                        }

                        360 -> {
                            i.icon = getDrawableResource(R.drawable.ic_share_black)
                            i.bgDrawable = R.drawable.ic_quick_access_purple_bg
                            i.textColor = getColorValue(R.color.black_text)
                        }
                    }
                }
            }
            if (finalData.isNotEmpty()) {
                val adapter = QuickAccessAdapter(
                    context, finalData, this
                )
                binding.tabContent.recyclerView.adapter = adapter
            }
        }
    }

    /**
     * Builds the trial banner text with `daysLeft` drawn by `BadgeSpan` in white on a dark
     * blue background, placed inside the sentence.
     */
    private fun buildAccessText(daysLeft: String?): SpannableString {
        // Span that shows the days left on a dark blue background
        val customSpan = BadgeSpan(
            context,
            Color.parseColor("#01296B"),
            Color.WHITE,
            daysLeft
        )

        // The double space after "have" marks the badge position: indexes 8 and 9 are both spaces,
        // so the loop spans [8, 9) and no other index matches.
        val defaultText = "You have  days of unlimited access"
        val spannable = SpannableString(defaultText)

        // Iterate through the characters to detect spaces
        for (i in defaultText.indices) {
            // Check if the current character is a whitespace followed by another whitespace
            val isDoubleSpace = defaultText[i].isWhitespace() &&
                    (i + 1 < defaultText.length && defaultText[i + 1].isWhitespace())

            if (isDoubleSpace) {
                // Apply the span at the gap between the two whitespaces
                spannable.setSpan(
                    customSpan,
                    i,
                    i + 1,
                    Spanned.SPAN_EXCLUSIVE_EXCLUSIVE
                )
            }
        }

        return spannable
    }


    /**
     * Airplane mode counts as offline and posts ContextToastTask to the main looper. Otherwise API
     * 29+ needs an active network with a cellular, Wi-Fi or Ethernet transport, and older versions
     * need an active NetworkInfo that is connected or connecting. A transport only shows that a
     * link exists, not that the internet can be reached.
     */
    private fun isNetworkConnected(context: Context): Boolean {
        if (Settings.Global.getInt(context.contentResolver, Settings.Global.AIRPLANE_MODE_ON, 0) != 0) {
            Handler(Looper.getMainLooper()).post(ContextToastTask(context, 1)) // Display airplane mode alert
            return false
        }
        val connectivityManager =
            context.getSystemService(Context.CONNECTIVITY_SERVICE) as ConnectivityManager

        return if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.Q) {
            // For API 29 and above
            val network = connectivityManager.activeNetwork
            val networkCapabilities = connectivityManager.getNetworkCapabilities(network)
            networkCapabilities != null && (networkCapabilities.hasTransport(NetworkCapabilities.TRANSPORT_CELLULAR) || networkCapabilities.hasTransport(
                NetworkCapabilities.TRANSPORT_WIFI
            ) || networkCapabilities.hasTransport(NetworkCapabilities.TRANSPORT_ETHERNET))
        } else {
            // For API 28 and below
            val activeNetworkInfo = connectivityManager.activeNetworkInfo
            activeNetworkInfo != null && activeNetworkInfo.isConnectedOrConnecting
        }
    }

    /**
     * The host must implement NavigationListener, or the cast throws ClassCastException; it is set
     * here so that onViewCreated and the click handlers can use it.
     */
    override fun onAttach(context: Context) {
        listener = context as NavigationListener
        super.onAttach(context)
    }

    override fun onCreateView(
        inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?
    ): View {

        // Connectivity changes go to ResultObserver for as long as the view lives;
        // viewLifecycleOwner already exists while onCreateView runs.
        val connectivityLiveData = context?.let { ConnectivityLiveData(it) }
        connectivityLiveData!!.observe(viewLifecycleOwner, ResultObserver(this))

        binding = DataBindingUtil.inflate(inflater, R.layout.fragment_home, container, false)
        return binding.root
    }

    /**
     * Removes the pending banner slide, which reads binding.viewPager, and pauses the player
     * before the view goes away.
     */
    override fun onDestroyView() {
        bannerHandler?.removeCallbacksAndMessages(null)
        stopTopVideo()
        super.onDestroyView()
    }

    override fun onDestroy() {
        super.onDestroy()
    }

    /**
     * For permissionRequestCode, grantResults follows the read, camera, write order of the
     * request; an empty array, as when the request is interrupted, does nothing.
     */
    override fun onRequestPermissionsResult(
        requestCode: Int, permissions: Array<out String>, grantResults: IntArray
    ) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults)

        // Handle result of the custom permission request
        if (requestCode == permissionRequestCode) {
            if (grantResults.isNotEmpty()) {
                val isReadStorageGranted = grantResults[0] == PackageManager.PERMISSION_GRANTED
                val isCameraGranted = grantResults[1] == PackageManager.PERMISSION_GRANTED
                val isWriteStorageGranted = grantResults[2] == PackageManager.PERMISSION_GRANTED
                if (isReadStorageGranted && isCameraGranted && isWriteStorageGranted) {
                    openCamera()
                } else {
                    // Handle shouldShowRequestPermissionRationale for devices >= M
                    if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
                        // When all three can still show a rationale, OK asks again. If any returns
                        // false, as it also does after "don't ask again", OK opens this app's
                        // details page in Settings instead.
                        if (shouldShowRequestPermissionRationale(Manifest.permission.CAMERA)
                            && shouldShowRequestPermissionRationale(Manifest.permission.READ_EXTERNAL_STORAGE)
                            && shouldShowRequestPermissionRationale(Manifest.permission.WRITE_EXTERNAL_STORAGE)
                        ) {
                            showAlert("You denied msvgo app to access camera/media.You can change this by allowing camera/media access from settings") {
                                    _, _ ->
                                requestCameraPermissionsOrOpen()
                            }
                        } else {
                            showAlert("You denied msvgo app to access camera/media.You can change this by allowing camera/media access from settings") {
                                    _, _ ->
                                val settingsIntent = Intent(
                                    Settings.ACTION_APPLICATION_DETAILS_SETTINGS,
                                    Uri.fromParts("package", requireContext().packageName, null)
                                )
                                startActivity(settingsIntent)
                            }
                        }
                    }
                }
            }
        }
    }

    /**
     * Locks the activity to portrait, which needs a BaseActivity host, and refreshes the picker
     * header and texts.
     */
    override fun onResume() {
        super.onResume()
        updateGradeEditVisibility()
        (requireContext() as BaseActivity).requestedOrientation = ActivityInfo.SCREEN_ORIENTATION_PORTRAIT
        setGradeTexts()

        Handler(Looper.getMainLooper()).postDelayed({
        }, 200)

        if (!HomeActivity.isScrollRestored) {
            binding.scrollContent
        }

        // One-shot request: the flag is cleared before opening, so it runs once even if onResume
        // repeats.
        if (Globals.pendingSolveDoubts) {
            (context as HomeActivity).showProgress()
            Globals.pendingSolveDoubts = false
            listener.openSolveDoubts()
        }
    }

    /**
     * The grade header shows only for a user whose subscription has planCount() of 0; a missing
     * user or subscription hides it.
     */
    fun updateGradeEditVisibility() {
        val user = AppState.user
        val subscription = user?.subscription

        if (user != null && subscription != null && subscription.planCount() == 0) {
            binding.headerSearch.rootView.visibility = View.VISIBLE
        } else {
            binding.headerSearch.rootView.visibility = View.GONE
        }
    }

    /**
     * A tab tap moves the pager, and the pager's onPageSelected then restarts the auto-slide
     * timer.
     */
    override fun onTabSelected(selectedTab: TabLayout.Tab) {
        binding.viewPager.currentItem = selectedTab.position
    }

    override fun onTabUnselected(tab: TabLayout.Tab?) {
    }

    override fun onTabReselected(tab: TabLayout.Tab?) {
    }

    override fun onVideoStarted() {
    }

    override fun onVideoPaused() {
    }

    override fun onVideoCompleted() {
    }

    override fun onVideoClosed() {
    }


}
