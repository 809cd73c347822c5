/*
 * Runs one UI action on a HomeActivity, chosen by an integer code when run() is called. It
 * implements Runnable so it can be handed to runOnUiThread or a Handler, and most branches touch
 * the activity's views, fragments and fields directly, which Android only allows on the main
 * thread. Some codes only schedule further work: code 0 queues a new task with code 28, codes 24,
 * 25 and 27 post a HomeActionRunnable after a delay, and code 8 launches a coroutine. State shared
 * across codes lives in AppFlags, AppState2.userInfo and activity.premiumPending, which code 14
 * sets and code 18 reads and clears.
 */
package app.ui.callbacks

import android.content.Context
import android.content.Intent
import android.net.ConnectivityManager
import android.net.NetworkCapabilities
import android.os.Build
import android.os.Handler
import android.os.Looper
import android.provider.Settings
import android.view.View
import com.rentalio.msvgolive.R
import com.rentalio.msvgolive.presentation.activities.HomeActivity
import com.rentalio.msvgolive.presentation.activities.ProfileActivity
import com.rentalio.msvgolive.presentation.fragments.ChapterResourceFragment
import com.rentalio.msvgolive.presentation.fragments.PremiumFragment
import app.fragments.ConceptVideoFragment
import app.fragments.ContextToastTask
import app.fragments.PaymentStatusDialog
import app.fragments.QuizFragment
import app.feedback.UserFeedbackDialog
import app.videoplayer.NoInternetDialog
import app.prefs.AppFlags
import app.prefs.AppState2
import pages.PageType
import app.enums.PaymentStatus
import androidx.lifecycle.lifecycleScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch

/**
 * Runs one of the [HomeActivity] UI actions, selected by [actionId].
 */
class HomeActionTask(
    val activity: HomeActivity,
    val actionId: Int,
) : Runnable {
    /**
     * Every code not matched below, including negative values and anything above 28, falls to the
     * else branch and hides wordsLbi4View2Sub3Column2.
     */
    override fun run() {
        when (actionId) {
            // Code 0 does not show the dialog itself; it wraps code 28 in a new task, which
            // runOnUiThread runs at once on the UI thread or queues from any other thread.
            0 -> activity.runOnUiThread(
                HomeActionTask(
                    activity,
                    28,
                )
            )
            1 -> activity.showLoader(true, "")
            // Only builds and stores a new NoInternetDialog, replacing any earlier one; nothing
            // here shows it.
            2 -> activity.noInternetDialog = NoInternetDialog(activity, 0)
            // Code 3 sets header views by pageType: textThree56, tvTitle and
            // cardTopAttachEntryLayout16 are hidden for every listed type except WITTY, and in the
            // else branch they are shown unless the page is PROGRESS or TESTS.
            3 -> {
                when (activity.pageType) {
                    PageType.SUB_JOURNEY -> {
                        activity._view.textThree56.visibility = View.GONE
                        // tvTitle is looked up by id with a safe call, so a layout without it is
                        // skipped, unlike the binding fields.
                        activity._view.root.findViewById<View>(R.id.tvTitle)?.visibility = View.GONE
                        activity._view.cardTopAttachEntryLayout16.visibility = View.GONE
                        activity.hideAllSections()
                    }

                    PageType.HOME,
                    PageType.NPS,
                    PageType.CHAPTER_RESOURCE,
                    PageType.TOPIC_VIDEO,
                    PageType.TARGET_NAVIGATION,
                    -> {
                        // Within this shared branch, CHAPTER_RESOURCE and TOPIC_VIDEO keep the top
                        // bar and get a grayLight status color, while HOME, NPS and
                        // TARGET_NAVIGATION hide the top bar instead.
                        if (activity.pageType == PageType.CHAPTER_RESOURCE || activity.pageType == PageType.TOPIC_VIDEO) {
                            activity.setStatusColor(
                                R.color.grayLight,
                                true
                            )
                        } else {
                            activity.hideTopBar()
                        }
                        activity.updateNavigation()
                        activity._view.textThree56.visibility = View.GONE
                        activity._view.root.findViewById<View>(R.id.tvTitle)?.visibility = View.GONE
                        activity._view.cardTopAttachEntryLayout16.visibility = View.GONE
                    }

                    // JOURNEY hides the same views, then updates navigation before hiding the top
                    // bar; no status color is set.
                    PageType.JOURNEY -> {
                        activity._view.textThree56.visibility = View.GONE
                        activity._view.root.findViewById<View>(R.id.tvTitle)?.visibility = View.GONE
                        activity._view.cardTopAttachEntryLayout16.visibility = View.GONE
                        activity.updateNavigation()
                        activity.hideTopBar()
                    }

                    // PROFILE_HOME leaves the top bar alone and uses a dark_yellow status color.
                    PageType.PROFILE_HOME -> {
                        activity._view.textThree56.visibility = View.GONE
                        activity._view.root.findViewById<View>(R.id.tvTitle)?.visibility = View.GONE
                        activity._view.cardTopAttachEntryLayout16.visibility = View.GONE
                        activity.setStatusColor(
                            R.color.dark_yellow,
                            true
                        )
                        activity.updateNavigation()
                    }

                    // WITTY only refreshes navigation, so the three header views keep whatever
                    // visibility they had.
                    PageType.WITTY -> activity.updateNavigation()
                    else -> {
                        // Both paths end with hideAllSections and hideTopBar; only the header
                        // views' visibility differs.
                        if (activity.pageType == PageType.PROGRESS || activity.pageType == PageType.TESTS) {
                            activity._view.textThree56.visibility = View.GONE
                            activity._view.root.findViewById<View>(R.id.tvTitle)?.visibility = View.GONE
                            activity._view.cardTopAttachEntryLayout16.visibility = View.GONE
                        } else {
                            activity._view.textThree56.visibility = View.VISIBLE
                            activity._view.root.findViewById<View>(R.id.tvTitle)?.visibility = View.VISIBLE
                            activity._view.cardTopAttachEntryLayout16.visibility = View.VISIBLE
                        }
                        activity.hideAllSections()
                        activity.hideTopBar()
                    }
                }
            }
            4 -> {
                // With both flags true the login dialog opens and sessionPending stays true; with
                // only sessionPending true the message is shown once and the flag cleared; with
                // sessionPending false nothing happens.
                if (AppFlags.sessionPending && AppFlags.sessionActive) activity.showLoginDialog() else if (AppFlags.sessionPending) {
                    activity.showMessage(null)
                    AppFlags.sessionPending = false
                }
            }
            5 -> {
                // A null menuPopUp is skipped, and dismiss is only called while the popup is
                // showing.
                activity.menuPopUp?.run {
                    if (isShowing) dismiss()
                }
            }
            6 -> {
                // Code 6 swaps the week subject name for the streak count; code 26 only hides the
                // subject name.
                activity._view.txtVwWeekSubjectName.visibility = View.GONE
                activity._view.txtVwDaysStreak.visibility = View.VISIBLE
            }
            7 -> {
                // A failure reading the preference counts as not shown, so the dialog may still
                // appear.
                val showedStorage =
                    try {
                        activity.getSharedPreferences(
                            "APP_LEVEL",
                            Context.MODE_PRIVATE,
                        ).getBoolean("SP_FEEDBACK_DIALOG_SHOWN", false)
                    } catch (e: Exception) {
                        e.printStackTrace()
                        false
                    }
                if (!showedStorage) {
                    val info = AppState2.userInfo
                    // The dialog needs userInfo to be loaded and userFeedback to equal 1; this
                    // branch never writes SP_FEEDBACK_DIALOG_SHOWN.
                    if (info != null && info.userFeedback == 1) {
                        try {
                            val dialog = UserFeedbackDialog()
                            // Not cancelable, so back presses and outside touches do not close it;
                            // an exception from show, such as after the activity state is saved,
                            // is printed and ignored.
                            dialog.isCancelable = false
                            dialog.show(activity.supportFragmentManager, "UserFeedbackDialog")
                        } catch (e: Exception) {
                            e.printStackTrace()
                        }
                    }
                }
            }
            8 -> {
                // Any non-zero airplane-mode setting counts as offline: a ContextToastTask with
                // code 1 is posted to the main looper and connected becomes false.
                val airplaneOn =
                    Settings.Global.getInt(activity.contentResolver, Settings.Global.AIRPLANE_MODE_ON, 0) != 0
                val connected =
                    if (airplaneOn) {
                        Handler(Looper.getMainLooper()).post(
                            ContextToastTask(
                                activity,
                                1,
                            )
                        )
                        false
                    } else {
                        val cm =
                            activity.getSystemService(Context.CONNECTIVITY_SERVICE) as ConnectivityManager
                        // On API 29 and up the active network passes if it has a cellular, Wi-Fi
                        // or ethernet transport; a null active network gives null capabilities and
                        // therefore false.
                        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.Q) {
                            val caps = cm.getNetworkCapabilities(cm.activeNetwork)
                            caps != null &&
                                    (caps.hasTransport(NetworkCapabilities.TRANSPORT_CELLULAR) ||
                                            caps.hasTransport(NetworkCapabilities.TRANSPORT_WIFI) ||
                                            caps.hasTransport(NetworkCapabilities.TRANSPORT_ETHERNET))
                        } else {
                            // Below API 29 the older NetworkInfo check also accepts a network that
                            // is still connecting.
                            val ni = cm.activeNetworkInfo
                            ni != null && ni.isConnectedOrConnecting
                        }
                    }
                if (connected) {
                    // The update check runs on Dispatchers.Default inside lifecycleScope, so it is
                    // cancelled when the activity is destroyed.
                    activity.lifecycleScope.launch(Dispatchers.Default) { AppUpdateCheckJob(activity).checkAppUpdate() }
                }
            }
            9 -> {
                // A null hostFragment or an empty nav host yields null, which fails the type check
                // and skips the action.
                val host = activity.hostFragment?.childFragmentManager?.findFragmentById(R.id.nav_host_fragment)
                if (host is PremiumFragment) {
                    // Nothing loads while checkoutUrl holds no value.
                    activity.checkoutUrl.value?.let { host.loadCheckoutUrl(it) }
                }
            }
            10 -> activity._view.navBottom.menu.findItem(R.id.premium).setVisible(false)
            11 -> {
                val host = activity.hostFragment?.childFragmentManager?.findFragmentById(R.id.nav_host_fragment)
                // The payment dialog needs PremiumFragment to be current, but openPremium runs
                // either way.
                if (host is PremiumFragment) {
                    host.showPaymentDialog()
                }
                activity.openPremium()
            }
            12 -> {
                val host = activity.hostFragment?.childFragmentManager?.findFragmentById(R.id.nav_host_fragment)
                if (host is PremiumFragment) host.binding.webView.visibility = View.VISIBLE
                activity.onPremiumContentShown()
            }
            13 -> {
                // Opens premium only when the launching intent carried OPEN_PREMIUM as true; a
                // missing extra counts as false.
                if (activity.intent.getBooleanExtra("OPEN_PREMIUM", false)) activity.openPremium()
            }
            14 -> {
                // The flag is set before openPremium so a later code 18 knows to open
                // ProfileActivity.
                activity.premiumPending = true
                activity.openPremium()
            }
            15 -> {
                // Navigation is refreshed only while the bottom bar is visible and the page is not
                // HOME.
                if (activity._view.navBottom.visibility == View.VISIBLE &&
                    activity.pageType != PageType.HOME
                ) {
                    activity.updateNavigation()
                }
            }
            16 -> {
                val host = activity.hostFragment?.childFragmentManager?.findFragmentById(R.id.nav_host_fragment)
                if (host is ChapterResourceFragment) {
                    // Only the current page's header is hidden, and only for these two fragment
                    // types; any other child is left as it is.
                    when (val child = host.currentPageFragment) {
                        is ConceptVideoFragment -> child.binding.textView.visibility = View.GONE
                        is QuizFragment -> child.quizDataBinding.headerText.visibility = View.GONE
                    }
                }
            }
            17 -> {
                // Sections are hidden and the drawer closed only when the bottom bar is already
                // gone.
                if (activity._view.navBottom.visibility == View.GONE) {
                    activity.hideAllSections()
                    activity.closeDrawer()
                }
            }
            18 -> {
                // startupMode is set before onBackPressed so anything reacting to the back step
                // sees 1.
                AppFlags.startupMode = 1
                activity.hideAllSections()
                activity.closeDrawer()
                activity.onBackPressed()
                activity.showLoader(true, "")
                if (activity.premiumPending) {
                    // Opens ProfileActivity with callFrom FROM_PAYMENT only after code 14 set
                    // premiumPending, then clears it so a repeated code 18 does not open it again.
                    activity.startActivity(
                        Intent(activity, ProfileActivity::class.java).apply {
                            putExtra("callFrom", "FROM_PAYMENT")
                        },
                    )
                    activity.premiumPending = false
                }
            }
            // Codes 19 and 20 do the same steps; code 21 differs only in calling openPremium
            // instead of going back and closing the drawer.
            19 -> { activity.clearPending(); activity.hideAllSections(); activity.onBackPressed(); activity.closeDrawer(); activity.notifyPremiumClosed() }
            20 -> { activity.clearPending(); activity.hideAllSections(); activity.onBackPressed(); activity.closeDrawer(); activity.notifyPremiumClosed() }
            21 -> { activity.clearPending(); activity.hideAllSections(); activity.openPremium(); activity.notifyPremiumClosed() }
            22 -> activity.hideAllSections()
            // Assigns home only when another item is selected, so an already selected home is not
            // selected again.
            23 -> { if (activity._view.navBottom.selectedItemId != R.id.home) activity._view.navBottom.selectedItemId = R.id.home }

            // Codes 24 and 25 post HomeActionRunnable with codes 1 and 6 after 2000 ms; the
            // main-looper Handler keeps the activity referenced until then.
            24 -> { Handler(Looper.getMainLooper()).postDelayed(HomeActionRunnable(activity, 1), 2000) }
            25 -> { Handler(Looper.getMainLooper()).postDelayed(HomeActionRunnable(activity, 6), 2000) }
            26 -> activity._view.txtVwWeekSubjectName.visibility = View.GONE
            27 -> {
                try {
                    // Code 27 waits 300 ms before posting HomeActionRunnable with code 9; any
                    // exception from posting is ignored.
                    Handler(Looper.getMainLooper()).postDelayed(HomeActionRunnable(activity, 9), 300L)
                } catch (_: Exception) {
                }
            }
            // Code 28 shows a PAYMENT_FAILED status dialog with two empty strings, tagged
            // PaymentStatusDialogFragment.
            28 ->
                PaymentStatusDialog
                    .newInstance(
                        PaymentStatus.PAYMENT_FAILED,
                        "",
                        "",
                    ).show(activity.supportFragmentManager, "PaymentStatusDialogFragment")
            else -> activity._view.wordsLbi4View2Sub3Column2.visibility = View.GONE
        }
    }
}
