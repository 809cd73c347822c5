/*
 * Runs the inter-school challenge screen as an activity that shows a data-bound layout with a
 * collapsing app bar. On creation it observes connectivity, checks airplane mode and the active
 * network, and when online starts two background jobs on the IO dispatcher; it then colours the
 * system bars, applies the stored language to the resources, inflates the layout and wires click
 * handlers. All clicks pass through one onClick: entering the challenge plays a sound and then
 * shows a profile-completion dialog or opens the quiz start screen, and sharing either builds a
 * dynamic short link or sends plain text. A single MediaPlayer field is shared by the sound and
 * the release paths, and AppFlags.isInterChallengeActive is set true only when entering the quiz.
 */
package com.rentalio.msvgolive.presentation.activities

import android.app.Activity
import android.content.Intent
import android.content.pm.ActivityInfo
import android.graphics.Color
import android.graphics.Typeface
import android.media.MediaPlayer
import android.net.ConnectivityManager
import android.net.NetworkCapabilities
import android.os.Build
import android.os.Bundle
import android.os.Handler
import android.os.Looper
import android.provider.Settings
import android.view.View
import android.view.WindowManager
import android.webkit.WebView
import android.widget.Button
import android.widget.RelativeLayout
import android.widget.TextView
import androidx.appcompat.app.AlertDialog
import androidx.databinding.DataBindingUtil
import androidx.fragment.app.Fragment
import androidx.lifecycle.lifecycleScope
import com.google.android.gms.tasks.Task
import com.google.firebase.dynamiclinks.ShortDynamicLink
import app.firebase.CoreUtils
import app.listeners.SchoolListener
import com.google.firebase.ktx.Firebase
import com.facebook.FacebookSdk
import com.rentalio.msvgolive.R
import com.rentalio.msvgolive.utils.AnalyticsTracker as EventLogger
import app.ActionTask
import app.DeepLinkAdapter
import app.analytics.AnalyticsTracker
import app.analytics.ConnectivityLiveData
import app.analytics.DeepLinkRouter
import app.analytics.Typefaces
import app.ui.callbacks.BaseActivity
import app.databinding.CollapsingTabBinding
import app.fragments.ContextToastTask
import app.fragments.VideoPlayerFragment
import app.learn.dialogs.AnalyticsParams
import app.model.ApiResult
import app.model.GameInfo
import app.model2.LeaderboardEntry
import app.prefs.AppFlags
import app.prefs.AppState2
import app.ui.callbacks.ChallengeDialogClickListener
import app.ui.callbacks.ChallengeUserDetailsFetcher
import app.ui.callbacks.InterSchoolAppBarListener
import app.ui.callbacks.InterSchoolChallengeTask
import app.ui.callbacks.PlayerListFetchContinuation
import app.ui.callbacks.ResultObserver
import app.ui.callbacks.ShareLinkBuilder2
import app.videoplayer.NoInternetDialog
import di.CheckoutBridge
import app.listeners.FragmentInteraction
import app.player.VideoEventListener as PlayerCallback
import java.util.Locale
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch

/**
 * Implements several callback interfaces; openHelpView, openFreeTrialActivity and onTabChanged are
 * left empty, and onResume only calls super.
 */
class MSVInterSchoolChallenge : BaseActivity(), CheckoutBridge,
    FragmentInteraction,
    PlayerCallback, SchoolListener, View.OnClickListener {
    companion object {
        /**
         * DEFAULT_FLAG is defined through initialIndex, so both are 0.
         */
        const val initialIndex = 0
        const val DEFAULT_FLAG = initialIndex
    }

    @JvmField var mediaPlayer: MediaPlayer? = null
    /**
     * pauseVideos only visits fragments whose keys also appear in fragmentTags, and it visits them
     * in that list's order.
     */
    val fragments = HashMap<String, Fragment>()
    val fragmentTags = ArrayList<String>()
    var sessionHelper: NoInternetDialog? = null
    /**
     * Assigned in setupScreen, so any access before setupScreen runs throws
     * UninitializedPropertyAccessException.
     */
    lateinit var binding: CollapsingTabBinding
    private var iconTypeface: Typeface? = null
    var gameDetails: GameInfo? = null
    private var contentId = ""
    var tabTitles: ArrayList<String> = ArrayList()
    var items: ArrayList<LeaderboardEntry>? = null
    /**
     * Starts as an empty ApiResult. If response is still null when the entry dialog opens, the
     * player and school counts print as "null".
     */
    var userSchoolDetails = ApiResult()
    var currentScreenTag = ""
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        val connection =
            ConnectivityLiveData(this@MSVInterSchoolChallenge)
        // Passing this activity as the lifecycle owner stops connectivity updates once the
        // activity is destroyed.
        connection.observe(this@MSVInterSchoolChallenge, ResultObserver(this@MSVInterSchoolChallenge))
        setupScreen()
    }

    override fun onPause() {
        super.onPause()
        // Stops the sound so it does not keep playing while the screen is in the background.
        releaseMediaPlayer()
    }

    override fun onResume() {
        super.onResume()
    }

    override fun openChatSupport() {
        val intent = Intent(this@MSVInterSchoolChallenge, ProfileActivity::class.java)
        val map: MutableMap<String, Any> = AnalyticsParams.buildParams("Free Trial end Pop up ","")
        AnalyticsTracker.trackEventWithAttributes("Talk to us clicked", map)
        intent.putExtra("callFrom", "OPEN_CHAT")
        this@MSVInterSchoolChallenge.startActivity(intent)
        // Finishing means the back button from the profile screen does not return here.
        finish()
    }

    /**
     * Copies the caller's bundle onto a result tagged OPEN_PREMIUM, so the activity that launched
     * this one receives it with RESULT_OK.
     */
    override fun returnPremiumResult(bundle: Bundle) {
        val mIntent = Intent()
        mIntent.putExtra("CALL_FROM", "OPEN_PREMIUM")
        mIntent.putExtras(bundle)
        setResult(RESULT_OK, mIntent)
        finish()
    }
    override fun openHelpView() {
    }

    override fun openFreeTrialActivity(url:String?) {
    }

    override fun onTabChanged(index: Int) {
    }

    override fun pauseVideos() {
        // Any exception, such as a ClassCastException from a fragment that is not a
        // VideoPlayerFragment, ends the loop and is swallowed, so later tags are skipped.
        try {
            for (i in fragmentTags.indices) {
                val f = fragments.get(fragmentTags[i])
                if (f != null) {
                    var videoFragment: VideoPlayerFragment? = null
                    videoFragment = f as VideoPlayerFragment
                    videoFragment.setPlaybackState(false)
                }
            }
        } catch (e: Exception) {
        }
    }

    override fun stopPlayback() {
        releaseMediaPlayer()
        setLeaderboardVideoPlaying(false)
    }

    fun releaseMediaPlayer() {
        // The null check makes repeat calls no-ops; the player is stopped, then released, then
        // dropped. An exception thrown by stop is swallowed, and the remaining steps are then
        // skipped.
        try {
            if (mediaPlayer != null) {
                mediaPlayer!!.stop()
                mediaPlayer!!.release()
                mediaPlayer = null
            }
        } catch (e: Exception) {
        }
    }

    fun setLeaderboardVideoPlaying(isPlaying: Boolean) {
       // Does nothing when no fragment with the leader_board_video tag is attached.
       val videoFragment = supportFragmentManager.findFragmentByTag("leader_board_video")
       if (videoFragment != null)
           (videoFragment as VideoPlayerFragment).setPlaybackState(isPlaying)
    }


    /**
     * Called once from onCreate. The network checks and job launches come before setContentView,
     * and binding is assigned before any view is touched.
     */
    fun setupScreen() {
        var networkCheck: Boolean
        // A non-zero value means airplane mode is on (the default is 0). In that case a toast task
        // is posted to the main looper and the device counts as offline without asking
        // ConnectivityManager.
        if (Settings.Global.getInt(
                contentResolver,
                Settings.Global.AIRPLANE_MODE_ON, 0
            ) != 0
        ) {
            // airplae mode ON
            Handler(
                Looper.getMainLooper()
            ).post(ContextToastTask(this@MSVInterSchoolChallenge,1))
            networkCheck = false
        } else {
            // airplane mode Off
            val connectivityManager =
                getSystemService(CONNECTIVITY_SERVICE) as ConnectivityManager
            // From Android 10 the device counts as online only if the active network has a
            // cellular, Wi-Fi or Ethernet transport; a network with only another transport, such
            // as Bluetooth, counts as offline.
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.Q) {
                val activeNetwork = connectivityManager.activeNetwork
                val networkCapabilities = connectivityManager.getNetworkCapabilities(activeNetwork)
                networkCheck = networkCapabilities != null &&
                        (networkCapabilities.hasTransport(NetworkCapabilities.TRANSPORT_CELLULAR)
                                || networkCapabilities.hasTransport(NetworkCapabilities.TRANSPORT_WIFI)
                                || networkCapabilities.hasTransport(NetworkCapabilities.TRANSPORT_ETHERNET))
            } else {
                val activeNetworkInfo = connectivityManager.activeNetworkInfo
                // On older versions a network that is still connecting already counts as online.
                networkCheck = activeNetworkInfo != null && activeNetworkInfo.isConnectedOrConnecting
            }
        }

        if (networkCheck) {
           // Because it runs in lifecycleScope, the fetch is cancelled if the activity is
           // destroyed; it runs on the IO dispatcher, off the main thread.
           lifecycleScope.launch(Dispatchers.IO) {
               ChallengeUserDetailsFetcher(this@MSVInterSchoolChallenge).fetch()
           }
        }

        // The status is computed again before the second job. In airplane mode this branch does
        // not post the toast, so the toast shows only once.
        if (Settings.Global.getInt(
                contentResolver,
                Settings.Global.AIRPLANE_MODE_ON, 0
            ) != 0
        ) {
            // airplae mode ON
            networkCheck = false
        } else {
            // airplane mode Off
            val connectivityManager =
                getSystemService(CONNECTIVITY_SERVICE) as ConnectivityManager
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.Q) {
                val activeNetwork = connectivityManager.activeNetwork
                val networkCapabilities = connectivityManager.getNetworkCapabilities(activeNetwork)
                networkCheck = networkCapabilities != null &&
                        (networkCapabilities.hasTransport(NetworkCapabilities.TRANSPORT_CELLULAR)
                                || networkCapabilities.hasTransport(NetworkCapabilities.TRANSPORT_WIFI)
                                || networkCapabilities.hasTransport(NetworkCapabilities.TRANSPORT_ETHERNET))
            } else {
                val activeNetworkInfo = connectivityManager.activeNetworkInfo
                networkCheck = activeNetworkInfo != null && activeNetworkInfo.isConnectedOrConnecting
            }
        }

        if (networkCheck) {
            // Launched the same way as the first job, and independent of it, so the order in which
            // the two finish is not fixed.
            lifecycleScope.launch(Dispatchers.IO) {
                PlayerListFetchContinuation(this@MSVInterSchoolChallenge).run()
            }
        }


        val window= window
        // The status and navigation bar colours only take effect with this flag set.
        window.addFlags(WindowManager.LayoutParams.FLAG_DRAWS_SYSTEM_BAR_BACKGROUNDS)
        window.statusBarColor = Color.parseColor("#0B003A")
        window.navigationBarColor = Color.parseColor("#820C66")

        // The language comes from tagSeven. If it is null or empty, the device language is used
        // and written back to userInfo; if userInfo is null, the device language is used without
        // being stored.
        var langu = AppState2.userInfo?.tagSeven
        var wbv: WebView? = null
        try {
            wbv = WebView(FacebookSdk.getApplicationContext())
            wbv!!.destroy()
            if (langu == null || langu.isEmpty()) {
                val lang: String = Locale.getDefault().language
                AppState2.userInfo?.tagSeven = lang
                langu = lang
            }
            val locale = Locale(langu ?: "")
            // Sets both the JVM default and the resources configuration before setContentView, so
            // the layout and the strings loaded later use this language. Any exception is
            // swallowed and leaves the previous locale in place.
            Locale.setDefault(locale)
            val config = resources.configuration
            config.setLocale(locale)
            resources.updateConfiguration(config, resources.displayMetrics)
        } catch (e: Exception) {
        }

        // Cleared on entry; only the path into the quiz start screen sets it to true.
        AppFlags.isInterChallengeActive = false
        // Only devices where the is_mobile resource is true are locked to portrait; the others
        // keep the default orientation.
        if (resources.getBoolean(R.bool.is_mobile)) {
            requestedOrientation = ActivityInfo.SCREEN_ORIENTATION_PORTRAIT
        }
        binding = DataBindingUtil.setContentView(
            this@MSVInterSchoolChallenge,
            R.layout.interschool_challenge
        )
        binding!!.headerLayout.visibility = View.VISIBLE

        // The tab list gets exactly one title.
        tabTitles.add(resources.getString(R.string.leaderboard_title))

        // These five views share this activity as their listener, and onClick dispatches on which
        // view was clicked.
        binding!!.subtitleText.setOnClickListener(this)
        binding!!.iconView.setOnClickListener(this)
        binding!!.searchHintText.setOnClickListener(this)
        binding!!.noResultText.setOnClickListener(this)
        binding!!.closeIcon.setOnClickListener(this)
        // The !! throws if the font cannot be loaded. subtitleText and suggestionText draw
        // single-letter glyphs from this font.
        iconTypeface = Typefaces.getTypeface(this@MSVInterSchoolChallenge, "msv_font.ttf")!!
        binding!!.subtitleText.typeface = iconTypeface
        binding!!.subtitleText.text = "K"
        showIconText("V")
        binding!!.appBarLayout.addOnOffsetChangedListener(
            InterSchoolAppBarListener(this)
        )
    }

    /**
     * Relies on iconTypeface being loaded; if it is null, the text falls back to the default font.
     */
    fun showIconText(text: String?) {
        binding!!.suggestionText.typeface = iconTypeface
        binding!!.suggestionText.text = text
    }

    override fun onClick(view: View?) {
        // The clicked view is compared by reference with the bound views, and a view that matches
        // none of them does nothing.
        when (view) {
            binding!!.subtitleText -> {
                onBackPressed()
            }

            binding!!.filterText -> {
                val openIntent =
                    Intent(this@MSVInterSchoolChallenge, MathQuizLeaderboard::class.java)
                val webBundle = Bundle()
                webBundle.putString("path", "https://quiz.example/ischool/samplevideo.html")
                openIntent.putExtras(webBundle)
                startActivity(openIntent)
                overridePendingTransition(R.anim.slide_in_right, R.anim.slide_out_left)
            }

            binding!!.noResultText, binding!!.searchHintText -> {
                val appState2UserInfo = AppState2.userInfo
                // A field counts as missing only if it is non-null and empty, because null == true
                // is false. For example, schoolName "" opens the dialog, while a null userInfo
                // goes straight to the quiz start screen.
                val leadSchool = appState2UserInfo?.schoolName?.isEmpty() == true
                val leadAdd = appState2UserInfo?.tagOne?.isEmpty() == true
                val leadEnamil = appState2UserInfo?.firstName?.isEmpty() == true
                var map: MutableMap<String, Any>  = LinkedHashMap()

                // The entry event is logged only when userType is known.
                if (appState2UserInfo?.userType != null) {
                    map["User type"] = appState2UserInfo?.userType!!
                    AnalyticsTracker.sendEvent("Interschool Challenge Entered", map)
                    DeepLinkRouter.logEvent(
                        AnalyticsTracker.context,
                        "Interschool Challenge Entered"
                    )
                }
                try {
                    // Any earlier player is stopped and released before a new one is made. If
                    // MediaPlayer.create returns null, the !! throws, the exception is caught, and
                    // the field stays null.
                    if (mediaPlayer?.isPlaying == true) {
                        mediaPlayer!!.stop()
                    }
                    mediaPlayer?.release()
                    mediaPlayer = MediaPlayer.create(this@MSVInterSchoolChallenge, R.raw.musical_piano_harp_swell_burst)
                    mediaPlayer!!.start()
                } catch (e: Exception) {
                }
                // The dialog cannot be dismissed with back or an outside touch, so only its two
                // buttons close it; they pass 0 for close and 1 for going to the profile.
                if (leadSchool || leadAdd || leadEnamil) {
                    val userData = userSchoolDetails
                    val alertLayout = layoutInflater.inflate(R.layout.popup_interchallenge_school, null)
                    val alertBuilder = AlertDialog.Builder(this@MSVInterSchoolChallenge)
                    alertBuilder.setView(alertLayout)
                    val callFollowNowPopup = alertBuilder.create()
                    callFollowNowPopup.show()
                    val window = callFollowNowPopup.window
                    window?.setBackgroundDrawableResource(android.R.color.transparent)
                    callFollowNowPopup.setCanceledOnTouchOutside(false)
                    callFollowNowPopup.setCancelable(false);
                    val label = alertLayout.findViewById<TextView>(R.id.total_player)
                    // For example, 120 players and 15 schools give "120 players from 15 different"
                    // followed by a new line and the total_player string.
                    label.text = userData.response?.guestUserData?.totalSchoolPlayers.toString() + " players from " + userData.response
                        ?.guestUserData?.totalSchool + " different \n " + resources.getString(R.string.total_player)

                    val pop_close_btn = alertLayout.findViewById<Button>(R.id.btn_close)
                    val popup_profile_btn = alertLayout.findViewById<Button>(R.id.btn_goto_profile)
                    pop_close_btn.setOnClickListener(
                        ChallengeDialogClickListener(
                            this,
                            callFollowNowPopup,
                            0
                        )
                    )
                    popup_profile_btn.setOnClickListener(
                        ChallengeDialogClickListener(
                            this,
                            callFollowNowPopup,
                            1
                        )
                    )

                } else {
                    // Sets the flag true and passes gameDetails, which may be null, to the quiz
                    // start screen; finishing removes this screen from the back stack.
                    AppFlags.isInterChallengeActive = true
                    val intent =
                        Intent(this@MSVInterSchoolChallenge, MathQuizStartScreen::class.java)
                    intent.putExtra("is_interchallenge", "interchallenge")
                    intent.putExtra("game_details", gameDetails)
                    startActivity(intent)
                    overridePendingTransition(R.anim.slide_in_right, R.anim.slide_out_left)
                    finish() }
            }

            binding!!.closeIcon -> {

                /*************
                 * Analytics
                 */
                EventLogger.logEvent(EventLogger.EventName.EVENT_SHARE_CLICK_IS)

                val appState2UserInfo = AppState2.userInfo


                // The share button is disabled so that repeated taps do nothing while the link is
                // built or the chooser is open.
                binding.closeIcon.isEnabled = false

                // Profile complete: share a generated short link; otherwise share the guest message
                if (!(appState2UserInfo?.firstName?.isEmpty() == true || appState2UserInfo?.schoolName?.isEmpty() == true
                    || appState2UserInfo?.tagOne?.isEmpty() == true)) {
                    val mActivity = this@MSVInterSchoolChallenge
                    // The link is built asynchronously. A Play services Task still calls listeners
                    // that are added after it completes, so attaching them here is not too late.
                    val shortLinkTask: Task<ShortDynamicLink> =
                        CoreUtils.buildShortDynamicLink(CoreUtils.getDynamicLinks(Firebase), ShareLinkBuilder2)

                    shortLinkTask.addOnSuccessListener(ActionTask(mActivity))
                    shortLinkTask.addOnFailureListener(
                        DeepLinkAdapter.EIGHTEEN
                    )
                } else {
                    try {
                        // The guest message and the domain string are joined by a new line into
                        // one plain-text share.
                        val intent = Intent()
                        intent.action = Intent.ACTION_SEND
                        intent.putExtra(
                            Intent.EXTRA_TEXT,resources.getString(R.string.interschool_guest_share_msg) + "\n" + resources.getString(R.string.apps_flyer_domain))
                        intent.type = "text/plain"
                        launchShareIntent(intent)
                    } catch (e: Exception) {
                        e.printStackTrace()
                    }
                }
            }

            // Opens the quiz list and finishes, so back from that list does not return here.
            binding!!.iconView -> {
                val openIntent =
                    Intent(this@MSVInterSchoolChallenge, MSVQuizListScreen::class.java)
                startActivity(openIntent)
                overridePendingTransition(R.anim.slide_in_right, R.anim.slide_out_left)
                finish()
            }

            // Opens the leaderboard screen with a path extra and does not finish, so back returns
            // here.
            binding!!.suggestionText -> {
                val openIntent =
                    Intent(this@MSVInterSchoolChallenge, MathQuizLeaderboard::class.java)
                val webBundle = Bundle()
                val videoPath = "https://quiz.example/ischool/samplevideo.html"
                webBundle.putString("path", videoPath)
                openIntent.putExtras(webBundle)
                startActivity(openIntent)
                overridePendingTransition(R.anim.slide_in_right, R.anim.slide_out_left)
            }
        }
    }

    /**
     * true hides the player container and shows the black overlay, and false does the reverse.
     * requireView throws IllegalStateException if the fragment's view has not been created.
     */
    fun setVideoOverlayVisible(setVisible: Boolean) {
        //for view visible or hide
        val fragment = supportFragmentManager.findFragmentByTag("leader_board_video")
        if (fragment != null) {
            val videoFragment = fragment as VideoPlayerFragment
            if (setVisible) {
                videoFragment.requireView().findViewById<RelativeLayout>(R.id.ll_video_player).visibility = View.GONE
                videoFragment.requireView().findViewById<View>(R.id.video_overlay_black).visibility = View.VISIBLE
            } else {
                videoFragment.requireView().findViewById<RelativeLayout>(R.id.ll_video_player).visibility =
                    View.VISIBLE
                videoFragment.requireView().findViewById<View>(R.id.video_overlay_black).visibility = View.GONE
            }
        }
    }

    public override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        // Only a RESULT_OK for either of these two request codes closes this screen and clears the
        // flag; any other result goes only to super.
        if (resultCode == RESULT_OK && (requestCode == 467 || requestCode == 642)) {
            AppFlags.isInterChallengeActive = false
            finish()
            overridePendingTransition(R.anim.slide_in_left, R.anim.slide_out_right)
        }
        super.onActivityResult(requestCode, resultCode, data)
    }

    /**
     * The send intent is wrapped in a chooser titled Share. InterSchoolChallengeTask is then
     * posted on the main looper with 500 ms delay; if startActivity throws, that task is not
     * posted.
     */
    fun launchShareIntent(intent: Intent?) {
        try {
            startActivity(Intent.createChooser(intent, "Share"))
            Handler(Looper.getMainLooper()).postDelayed(InterSchoolChallengeTask(this, 0),  500)
        } catch (e: Exception) {
        }
    }


    /**
     * Does not call super. It sets backPressed, clears the challenge flag and finishes with the
     * left-slide animation, the reverse of the forward transitions used here.
     */
    override fun onBackPressed() {
        AppFlags.backPressed = true
        AppFlags.isInterChallengeActive = false
        finish()
        overridePendingTransition(R.anim.slide_in_left, R.anim.slide_out_right)
    }
}
