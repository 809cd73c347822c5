/*
 * Routes LiveData emissions to one of eighteen screens, choosing the screen's handling by an
 * integer kind fixed when the observer is built. Each public constructor pairs one screen type
 * with its kind, from 0 to 17, and stores the screen as an untyped target. onChanged switches on
 * the kind and casts the target back to that type. Kind 0 expects Boolean emissions and turns a
 * completed login into a fragment result or a progress callback. Every other kind expects a
 * ConnectivityLiveData.ConnectionState and toggles offline texts, dialogs and reloads on its
 * screen, sometimes deferring work by two seconds or posting it to a looper instead of running it
 * inside onChanged.
 */
package app.ui.callbacks

import android.os.Handler
import android.os.Looper
import androidx.appcompat.widget.y0_2
import androidx.core.os.bundleOf
import androidx.lifecycle.Observer
import app.analytics.ConnectivityLiveData
import app.fragment.actions.FragmentActionTask
import app.fragments.PlayerUpdateTask
import app.fragments.VideoPlayerFragment
import app.prefs.AppHelper
import app.prefs.AppState2
import app.videoplayer.NoInternetDialog
import com.rentalio.msvgolive.presentation.activities.BoardDetailsActivity
import com.rentalio.msvgolive.presentation.activities.FullScreenNoteActivity
import com.rentalio.msvgolive.presentation.activities.HomeActivity
import com.rentalio.msvgolive.presentation.activities.MSVInterSchoolChallenge
import com.rentalio.msvgolive.presentation.activities.ProfileActivity
import com.rentalio.msvgolive.presentation.activities.SchoolDetailsActivity
import com.rentalio.msvgolive.presentation.activities.SplashActivity
import com.rentalio.msvgolive.presentation.activities.VideoPlayerLandscape
import com.rentalio.msvgolive.presentation.activities.WebViewSupport
import com.rentalio.msvgolive.presentation.fragments.ChapterListingsFragment
import com.rentalio.msvgolive.presentation.fragments.FragmentHome
import com.rentalio.msvgolive.presentation.fragments.LiveLearningFragment
import com.rentalio.msvgolive.presentation.fragments.PremiumFragment
import com.rentalio.msvgolive.presentation.fragments.TopicVideoPageFragment
import com.rentalio.msvgolive.presentation.webviews.FreeBookFragment
import com.rentalio.msvgolive.presentation.webviews.MathGymFragment
import com.rentalio.msvgolive.presentation.webviews.TestsSeriesFragment

/**
 * Shared observer for several screens; [kind] selects which screen's handling runs.
 * Kind 0 reacts to a login-completed flag, all others to connectivity changes.
 */
class ResultObserver : Observer<Any?> {
    /**
     * Each overload fixes the kind for its screen type, so the kind always matches the runtime
     * type of target; for example, a ProfileActivity gets kind 4 and is cast back to
     * ProfileActivity in onChanged.
     */
    constructor(target: BaseActivity) : this(0, target)
    constructor(target: BoardDetailsActivity) : this(1, target)
    constructor(target: FullScreenNoteActivity) : this(2, target)
    constructor(target: MSVInterSchoolChallenge) : this(3, target)
    constructor(target: ProfileActivity) : this(4, target)
    constructor(target: SchoolDetailsActivity) : this(5, target)
    constructor(target: SplashActivity) : this(6, target)
    constructor(target: VideoPlayerLandscape) : this(7, target)
    constructor(target: WebViewSupport) : this(8, target)
    constructor(target: ChapterListingsFragment) : this(9, target)
    constructor(target: FragmentHome) : this(10, target)
    constructor(target: LiveLearningFragment) : this(11, target)
    constructor(target: PremiumFragment) : this(12, target)
    constructor(target: TopicVideoPageFragment) : this(13, target)
    constructor(target: VideoPlayerFragment) : this(14, target)
    constructor(target: FreeBookFragment) : this(15, target)
    constructor(target: MathGymFragment) : this(16, target)
    constructor(target: TestsSeriesFragment) : this(17, target)

    /**
     * Held as Any? so one class can serve every screen type; it is only read through the cast
     * chosen by kind, and the observer holds a strong reference to the screen for as long as the
     * observer itself is kept.
     */
    val target: Any?
    val kind: Int

    /**
     * Private so a kind cannot be chosen apart from a matching target; only the typed constructors
     * above reach it.
     */
    private constructor(kind: Int, target: Any?) {
        this.kind = kind
        this.target = target
    }

    /**
     * The emitted value is cast by kind: a Boolean for kind 0 and a nullable ConnectionState for
     * the rest, so the observer must be attached to a source of the matching type or the cast
     * throws. Connectivity branches return early on a null state, so null emissions change
     * nothing.
     */
    override fun onChanged(value: Any?) {
        when (kind) {
            0 -> {
                val activity = target as BaseActivity
                // Only a true value does anything; false leaves the screen untouched.
                val connected = value as Boolean
                if (connected) {
                    // Despite its name, this local holds activity.callFrom, while assetType below
                    // holds activity.assetId; the bundle stores them under CALL_FROM and ASSET_ID
                    // respectively.
                    val assetId = activity.callFrom
                    // A missing userInfo or subscription makes this false, so such users never
                    // count as expired and their result is forwarded.
                    val isFreeUser = AppState2.userInfo?.subscription?.isFree == 1
                    // Login results are not forwarded while a free user's trial is checked and inactive
                    val isFreeTrialExpired = isFreeUser &&
                        AppState2.userInfo?.freeTrialCheck == 1 &&
                            AppState2.userInfo?.freeTrialValidity?.isActive == 0
                    // Worked case: isFree 1, freeTrialCheck 1 and isActive 0 give true, so nothing
                    // is sent at all; if any of the three differs or is null, the result goes out.
                    if (!isFreeTrialExpired) {
                        // A non-empty callFrom selects the fragment-result path; an empty one
                        // falls through to the progress listener.
                        if (assetId.length > 0) {
                            val assetType = activity.assetId
                            val playVideo = activity.getViewModel().playVideo
                            // Maps the caller to a result key; for example CALL_FROM_QUIZ yields
                            // KEY_LOGIN_COMPLETED_QUIZ, and any other non-empty value, including
                            // an unlisted one, yields KEY_LOGIN_COMPLETED_PLAYER.
                            val actionKey = when (assetId) {
                                "CALL_FROM_TOPIC_VIDEO_PLAYER" -> "KEY_LOGIN_COMPLETED_TOPIC_PLAYER"
                                "CALL_FROM_CHAPTER_NOTES" -> "KEY_LOGIN_COMPLETED_CHAPTER_NOTES"
                                "CALL_FROM_QUIZ" -> "KEY_LOGIN_COMPLETED_QUIZ"
                                "CALL_FROM_RAPID_REVISE" -> "KEY_LOGIN_COMPLETED_RAPID_REVISE"
                                else -> "KEY_LOGIN_COMPLETED_PLAYER"
                            }
                            // Only a fragment listening on the chosen key receives this bundle,
                            // which carries the caller, the asset id and the view model's
                            // playVideo flag.
                            activity.supportFragmentManager?.setFragmentResult(
                                actionKey,
                                bundleOf(
                                    Pair("CALL_FROM", assetId),
                                    Pair("ASSET_ID", assetType),
                                    Pair("PLAY_VIDEO", playVideo)
                                )
                            )
                        } else if (activity.getViewModel().playVideo) {
                            // With no caller recorded, the listener receives 200 when playVideo is
                            // set and 300 otherwise; nothing is sent if no listener is registered.
                            activity.progressListener?.invoke(200)
                        } else {
                            activity.progressListener?.invoke(300)
                        }
                    }
                }
            }
            1 -> {
                val activity = target as BoardDetailsActivity
                val state = value as ConnectivityLiveData.ConnectionState? ?: return
                // Offline: optionGText hides and optionFText shows, and any existing dialog is
                // dismissed before the reference is replaced, so the earlier one is not left on
                // screen unreferenced.
                if (!state.connected) {
                    activity._view.optionGText.visibility = android.view.View.GONE
                    activity._view.optionFText.visibility = android.view.View.VISIBLE
                    activity.userDetailsDialog?.dialog?.dismiss()
                    activity.userDetailsDialog = NoInternetDialog(activity, 0)
                } else {
                    // A pending retry reloads the board on every connected emission, whether or
                    // not the offline text was shown.
                    if (activity.pendingRetry) {
                        activity.reloadBoard()
                    }
                    // optionFText being visible marks that this screen showed its offline state,
                    // so the restore, refresh and delayed task run once per outage; a connected
                    // emission with no prior offline one skips them.
                    if (activity._view.optionFText.visibility == android.view.View.VISIBLE) {
                        activity._view.optionGText.visibility = android.view.View.VISIBLE
                        activity._view.optionFText.visibility = android.view.View.GONE
                        activity.userDetailsDialog?.dialog?.dismiss()
                        activity.refreshContent()
                        // Handler() binds to the current thread's looper, so BoardDetailsTask runs
                        // on that thread two seconds later.
                        Handler().postDelayed(BoardDetailsTask(activity, 6), 2000L)
                    }
                }
            }
            2 -> {
                val activity = target as FullScreenNoteActivity
                val state = value as ConnectivityLiveData.ConnectionState? ?: return
                if (!state.connected) {
                    // Dialog creation for this screen lives in showNoInternetDialog, unlike kinds
                    // 1, 3, 4 and 8, which build NoInternetDialog here.
                    activity.showNoInternetDialog()
                } else {
                    // The dialog is dismissed on every connected emission, but the text swap below
                    // only happens if internetMessageText was showing.
                    activity.noInternetDialog?.dialog?.dismiss()
                    val binding = activity.binding
                    if (binding.internetMessageText.visibility == android.view.View.VISIBLE) {
                        binding.internetMessageText.visibility = android.view.View.GONE
                        binding.internetMessageOnText.visibility = android.view.View.VISIBLE
                        // Posted through the main looper explicitly, so the delayed y0_2 runs on
                        // the UI thread two seconds after the swap.
                        Handler(Looper.getMainLooper()).postDelayed(y0_2(activity), 2000L)
                    }
                }
            }
            3 -> {
                val activity = target as MSVInterSchoolChallenge
                val state = value as ConnectivityLiveData.ConnectionState? ?: return
                // Same offline pattern as kind 1: tabText and recentSearchText swap, and
                // sessionHelper is replaced with a fresh NoInternetDialog after the old one is
                // dismissed.
                if (!state.connected) {
                    activity.binding.tabText.visibility = android.view.View.GONE
                    activity.binding.recentSearchText.visibility = android.view.View.VISIBLE
                    activity.sessionHelper?.dialog?.dismiss()
                    activity.sessionHelper = NoInternetDialog(activity, 0)
                } else {
                    // Restoring only when recentSearchText is visible keeps repeated connected
                    // emissions from re-posting InterSchoolChallengeTask.
                    if (activity.binding.recentSearchText.visibility == android.view.View.VISIBLE) {
                        activity.binding.tabText.visibility = android.view.View.VISIBLE
                        activity.binding.recentSearchText.visibility = android.view.View.GONE
                        activity.sessionHelper?.dialog?.dismiss()
                        Handler().postDelayed(InterSchoolChallengeTask(activity, 1), 2000L)
                    }
                }
            }
            4 -> {
                val activity = target as ProfileActivity
                val state = value as ConnectivityLiveData.ConnectionState? ?: return
                // Here labelText serves as the offline marker, and loadingPopup holds the
                // no-internet dialog.
                if (!state.connected) {
                    activity._view.hintText.visibility = android.view.View.GONE
                    activity._view.labelText.visibility = android.view.View.VISIBLE
                    activity.loadingPopup?.dialog?.dismiss()
                    activity.loadingPopup = NoInternetDialog(activity, 0)
                } else {
                    if (activity._view.labelText.visibility == android.view.View.VISIBLE) {
                        activity._view.hintText.visibility = android.view.View.VISIBLE
                        activity._view.labelText.visibility = android.view.View.GONE
                        activity.loadingPopup?.dialog?.dismiss()
                        // initView is called first, and y0_2 is posted to run two seconds after
                        // it.
                        activity.initView()
                        Handler().postDelayed(y0_2(activity), 2000L)
                    }
                }
            }
            5 -> {
                val activity = target as SchoolDetailsActivity
                val state = value as ConnectivityLiveData.ConnectionState? ?: return
                // Both states are forwarded: setLoadingState gets true when connected and false
                // when offline.
                activity.setLoadingState(state.connected)
            }
            6 -> {
                val activity = target as SplashActivity
                val connected = value as ConnectivityLiveData.ConnectionState? ?: return
                // Offline emissions are ignored; the splash waits for the next connected one.
                if (connected.connected) {
                    // Only the first missing response is requested per emission, in the order
                    // country code, config, user details; for example, with the country code
                    // loaded but config null, only callConfig2Api runs. When all three are
                    // present, nothing is called.
                    when {
                        activity.countryCodeResponse == null -> activity.callCurrentCountryApi()
                        activity.userConfig == null -> activity.callConfig2Api()
                        activity.userDetailsResponse == null -> activity.getUserDetailsFromService()
                    }
                }
            }
            7 -> {
                val activity = target as VideoPlayerLandscape
                val state = value as ConnectivityLiveData.ConnectionState? ?: return
                if (!state.connected) {
                    // Losing connection leaves the landscape player through the back action;
                    // regaining it does nothing here.
                    activity.onBackPressed()
                }
            }
            8 -> {
                val activity = target as WebViewSupport
                val state = value as ConnectivityLiveData.ConnectionState? ?: return
                if (!state.connected) {
                    // This screen keeps its no-internet dialog in the field named dialog, hence
                    // the dialog.dialog chain.
                    activity.binding.actionText.visibility = android.view.View.GONE
                    activity.binding.messageText.visibility = android.view.View.VISIBLE
                    activity.dialog?.dialog?.dismiss()
                    activity.dialog = NoInternetDialog(activity, 0)
                } else {
                    if (activity.binding.messageText.visibility == android.view.View.VISIBLE) {
                        activity.binding.actionText.visibility = android.view.View.VISIBLE
                        activity.binding.messageText.visibility = android.view.View.GONE
                        activity.dialog?.dialog?.dismiss()
                        // The page reloads only on the first connected emission after messageText
                        // was shown.
                        activity.binding.webView.reload()
                        Handler().postDelayed(y0_2(activity), 2000L)
                    }
                }
            }
            9 -> {
                val fragment = target as ChapterListingsFragment
                val state = value as ConnectivityLiveData.ConnectionState? ?: return
                if (!state.connected) {
                    // Every connected emission resets and reloads the listing, with no check of an
                    // earlier offline state.
                    fragment.showNoInternet()
                } else {
                    fragment.resetAndLoad()
                }
            }
            10 -> {
                val fragment = target as FragmentHome
                val state = value as ConnectivityLiveData.ConnectionState? ?: return
                if (!state.connected) {
                    fragment.reloadHome()
                } else {
                    // The online path casts the fragment's context to HomeActivity, so it assumes
                    // the fragment is attached to that activity; a null or different context makes
                    // the cast throw.
                    fragment.getHomePageDataFromService("")
                    fragment.checkInternetConnection()
                    fragment.loadingDialog?.dialog?.dismiss()
                    (fragment.context as HomeActivity).refreshHome()
                }
            }
            11 -> {
                val fragment = target as LiveLearningFragment
                val value = value as ConnectivityLiveData.ConnectionState? ?: return
                // Both states go to performReload, posted to the main looper so it runs after the
                // current message rather than inside onChanged.
                Handler(Looper.getMainLooper()).post {
                    fragment.performReload(value)
                }
            }
            12 -> {
                val fragment = target as PremiumFragment
                val state = value as ConnectivityLiveData.ConnectionState? ?: return
                // Offline emissions are ignored; reconnecting reloads only while the loading
                // dialog is on screen. For example, a connected state with the dialog already
                // dismissed does nothing.
                if (state.connected &&
                    fragment.loadingDialog != null &&
                    fragment.loadingDialog?.dialog != null &&
                    fragment.loadingDialog?.dialog?.isShowing == true
                ) {
                    fragment.reloadWebView()
                }
            }
            13 -> {
                val fragment = target as TopicVideoPageFragment
                val state = value as ConnectivityLiveData.ConnectionState? ?: return
                // Offline sends the user back to home. Online dismisses the progress dialog,
                // refreshes the host, which must be a HomeActivity, and fetches the topics again.
                if (!state.connected) {
                    fragment.goBackToHome()
                } else {
                    fragment.progressDialog?.dialog?.dismiss()
                    (fragment.context as HomeActivity).refreshHome()
                    fragment.fetchConceptVideoTopics()
                }
            }
            14 -> {
                val fragment = target as VideoPlayerFragment
                val value = value as ConnectivityLiveData.ConnectionState? ?: return
                val context = fragment.context
                // The player counts as online if the state says so, if there is no context to
                // check, or if AppHelper still reports a connection; only a disconnected state
                // with a context and a failed AppHelper check reaches the dialog branch. For
                // example, a disconnected state with a null context still posts PlayerUpdateTask.
                if (value.connected || context == null || AppHelper.instance.isInternetConnected(context)) {
                    Handler(Looper.getMainLooper()).post(PlayerUpdateTask(fragment, 1))
                } else {
                    // Show the no-internet dialog once and pause playback
                    if (fragment.videoPlayer != null &&
                        fragment.videoPlayer?._forceStop == false &&
                        !fragment.noInternetShown
                    ) {
                        // The flag is set before the dialog is built, so further offline emissions
                        // skip this block while it stays true.
                        fragment.noInternetShown = true
                        // The controller stays null if the fragment has no context at this point.
                        fragment.controller = fragment.context?.let { NoInternetDialog(it, 1) }
                        // Playback is paused through setPlayingState, with false as its first
                        // argument.
                        fragment.videoPlayer?.setPlayingState(false, true)
                    }
                }
            }
            15 -> {
                val fragment = target as FreeBookFragment
                val state = value as ConnectivityLiveData.ConnectionState? ?: return
                // Offline resets the HomeActivity host and hides progress. Online refreshes the
                // host, reloads the webview and dismisses the progress dialog. Both paths cast the
                // context to HomeActivity.
                if (!state.connected) {
                    (fragment.context as HomeActivity).resetHome()
                    fragment.hideProgress()
                } else {
                    (fragment.context as HomeActivity).refreshHome()
                    fragment.binding.webView.reload()
                    fragment.progressDialog?.dialog?.dismiss()
                }
            }
            16 -> {
                val fragment = target as MathGymFragment
                val state = value as ConnectivityLiveData.ConnectionState? ?: return
                if (!state.connected) {
                    // requireActivity throws if the fragment is not attached. runOnUiThread runs
                    // FragmentActionTask at once when already on the UI thread and posts it
                    // otherwise.
                    fragment.requireActivity().runOnUiThread(
                        FragmentActionTask(fragment, 1)
                    )
                } else {
                    fragment.onConnected()
                }
            }
            else -> {
                // Reached for kind 17, the only remaining value the constructors produce.
                val fragment = target as TestsSeriesFragment
                val state = value as ConnectivityLiveData.ConnectionState? ?: return
                if (!state.connected) {
                    // Offline shows the home controls; online reloads the webview on every
                    // connected emission.
                    fragment.showHomeControls()
                } else {
                    fragment.reloadWebView()
                }
            }
        }
    }
}
