/*
 * Hosts an inline video player for one asset whose details come from the fragment arguments, and
 * is the callback target of the VideoMediaPlayerView it builds in initView. Player choices (audio
 * track, frame rate, speed, subtitle position) are cached in fields as the view reports them. They
 * are sent to a landscape activity as intent extras, read back from its result, and reapplied
 * through applyPlayerSettings, seekTo and setPlaybackState. On pause the fragment saves the
 * position, on resume it rebuilds the player and seeks back, on stop it stops playback and on
 * destroy it releases the player; EventBus events, connectivity changes and the system auto-rotate
 * setting also drive playback and orientation. When the configured code is 402 and playback
 * reaches videoAllowTime, onPlaybackLimit blocks the player for good and opens a threshold popup.
 */
package app.fragments

import android.app.Activity
import android.content.Context
import android.content.Intent
import android.content.pm.ActivityInfo
import android.content.res.Configuration
import android.database.ContentObserver
import android.graphics.Rect
import android.media.AudioManager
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
import android.widget.ImageView
import android.widget.ProgressBar
import android.widget.RelativeLayout
import android.widget.TextView
import androidx.core.os.bundleOf
import androidx.lifecycle.lifecycleScope
import androidx.navigation.Navigation
import com.rentalio.msvgolive.R
import com.rentalio.msvgolive.exoplayer3.DoubleTapPlayerView
import com.rentalio.msvgolive.presentation.activities.VideoPlayerLandscape
import app.model.AppConfig
import app.model.ChapterDetails
import app.model.ChapterTopic
import app.listeners.FragmentInteraction
import callbacks.PlayerCallback as LandscapeCallbacks
import callbacks.PlayerListener as PlayerStateCallbacks
import app.listeners.BoardRequest as VideoEventCallbacks
import app.player.VideoEventListener
import app.prefs.AppFlags
import app.prefs.AppHelper
import app.analytics.AnalyticsTracker
import app.analytics.ConnectivityLiveData
import app.analytics.WebViewEvent
import app.ui.callbacks.ResultObserver
import app.fragments.ContextToastTask
import app.videoplayer.NoInternetDialog
import app.videoplayer.PremiumPopupDialog
import app.videoplayer.VideoMediaPlayerView
import kotlinx.coroutines.Dispatchers
import androidx.appcompat.app.AppCompatActivity
import kotlinx.coroutines.launch
import org.greenrobot.eventbus.EventBus
import org.greenrobot.eventbus.Subscribe

/**
 * Passes itself as the callback to the player view (setCallback(this)) and to the premium popup
 * (PremiumPopupDialog(this, …)), so those components report back through the interface methods
 * below.
 */
class VideoPlayerFragment : BaseFragment(), VideoEventCallbacks, PlayerStateCallbacks,
    LandscapeCallbacks {

    /**
     * Set from the host activity in onAttach and cleared in onDetach, so back and upgrade clicks
     * arriving after detach do nothing.
     */
    private var listener: FragmentInteraction? = null
    /**
     * Gets onVideoComplete(false) when the premium popup replaces loading, and
     * onVideoComplete(true) when playback ends.
     */
    @JvmField var videoEventCall: VideoEventListener? = null
    var assetId: String = ""
    private var assetType: String = ""
    private var image: String = ""
    var speedValue: Int = 0
    var seek: Int = DEFAULT_INT
    /**
     * Playback-position threshold that onPlaybackLimit compares against. It is in the same unit as
     * the positions reported through onPlaybackPosition.
     */
    var videoAllowTime: Long = 0
    var appConfig: AppConfig? = null
    /**
     * Becomes true once the playback limit has triggered. It stops onPlaybackLimit from running
     * again, and event 1404 releases the player only while it is set.
     */
    private var blocked = false

    private var autofr: Boolean = false
    @JvmField var subtitlePos: Int = 1
    var key: String = ""
    /**
     * Read back from the landscape result. It makes applyAutoRotation hold portrait for 5 seconds
     * before handing orientation back to the sensor.
     */
    private var fromRotate: Boolean = false
    /**
     * Set by onActivityResult, which rebuilds the player itself. The result is delivered before
     * onResume, so onResume skips its own rebuild and then clears the flag.
     */
    private var returnedFromLandscape: Boolean = false
    private var callFrom: String = ""
    var isSubtitleOn: Int = 0
    var autoPlayDisabled = false
    /**
     * Set in onPause only after the position has been read. If reading it throws, the flag stays
     * false and the next onResume does not rebuild the player.
     */
    @JvmField var resumedFromPause = false
    /**
     * Starts as the "duration" argument that initView passes to setMediaSource. onPause then
     * overwrites it with the current player position, which onResume seeks back to.
     */
    private var duration: Long = 0L
    private var backHide = false
    /**
     * Three states. Null means no instruction. False makes initView pause once and then reset it
     * to null. getBoolean yields false for a missing key, so null arises only when arguments are
     * null.
     */
    private var shouldPlay: Boolean? = null
    var videoUrl: String = ""
    private var bookName: String = ""
    private var chapter: ChapterDetails? = null
    private var topic: ChapterTopic? = null

    @JvmField var videoPlayer: VideoMediaPlayerView? = null
    @JvmField var controller: NoInternetDialog? = null
    // Playback was paused for a lost connection and resumes once it is back (ResultObserver/PlayerUpdateTask).
    @JvmField var pendingPlayback = false
    /**
     * Delegates to the pendingPlayback property reference, so both names read and write the same
     * field.
     */
    var noInternetShown by this::pendingPlayback
    /**
     * In these fields, -1 (or an empty string for serviceFrameRate) means nothing has been chosen
     * yet, and applyPlayerSettings skips that setting.
     */
    private var playbackSpeedPosition: Int = -1
    private var audioTrackLangIndex: Int = -1
    private var audioLangCode: String = ""
    private var videoFrameRatePosition: Int = -1
    private var isAutoFrameRate: Boolean = false
    var serviceFrameRate: String = ""

    /**
     * Tags the landscape request so that onActivityResult handles only that result.
     */
    private val requestCode: Int = 0x92
    override fun onAttach(context: Context) {
        // The cast throws ClassCastException if the host activity does not implement
        // FragmentInteraction.
        listener = context as FragmentInteraction
        super.onAttach(context)
    }


    companion object {
        const val DEFAULT_INT = 0
    }

    override fun setSubtitlePos(position: Int) {
        this.subtitlePos = position
    }

    fun isCallFromHomeTopVideo(): Boolean {
        return this.callFrom == "CALL_FROM_HOME_TOP_VIDEO"
    }

    override fun onCreateView(
        inflater: LayoutInflater, container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {

        return inflater.inflate(R.layout.fragment_video_player, container, false)
    }

    override fun setAudioTrack(position: Int, language: String) {
        audioTrackLangIndex = position
        audioLangCode = language
    }

    fun setVideoEventCall(videoEventCall: VideoEventListener?) {
        this.videoEventCall = videoEventCall
    }

    override fun onCreate(savedInstanceState: Bundle?) {

        super.onCreate(savedInstanceState)
        // orEmpty covers the case where arguments is null; the default "" covers a missing key.
        assetId = arguments?.getString("asset_id", "").orEmpty()
        assetType =
            arguments?.getString("asset_type", "").orEmpty()
        image = arguments?.getString("image").orEmpty()
        videoUrl = arguments?.getString("video_url").orEmpty()
        duration = arguments?.getLong("duration") ?: 0L
        bookName = arguments?.getString("book_name").orEmpty()
        callFrom = arguments?.getString("callFrom").orEmpty()
        shouldPlay = arguments?.getBoolean("shouldPlay")
        backHide = arguments?.getBoolean("is_back_hide") ?: false
        // Chapter and topic are read only for topic assets. Otherwise they stay null, and
        // onViewCreated skips trackTopicView.
        if (assetType == "topic") {
            chapter =
                (arguments?.getSerializable("chapter") as ChapterDetails?)
            topic = (arguments?.getSerializable("topic") as ChapterTopic?)
        }
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // Registered per view and unregistered in onDestroyView, so the observer only acts while
        // the view exists. Passing true also reports changes to descendant URIs.
        requireActivity().contentResolver.registerContentObserver(
            Settings.System.getUriFor(Settings.System.ACCELEROMETER_ROTATION),
            true,
            rotationObserver
        )
        // Tied to viewLifecycleOwner, so connection changes stop reaching ResultObserver once the
        // view is destroyed.
        ConnectivityLiveData(requireContext()).observe(
            viewLifecycleOwner,
            ResultObserver(this)
        )
        val helper = AppHelper
        helper.loadImage(image, requireView().findViewById(R.id.video_image), R.drawable.video_place_holder_full)
        if (assetType == "topic" && chapter != null && topic != null) {
            AnalyticsTracker.AnalyticsLogger.trackTopicView(topic!!, chapter!!)
        }
        requireView().findViewById<ImageView>(R.id.thumb_play_btn_concept).visibility = View.GONE
        // Nothing is loaded here unless loadVideoOnStart is set. For a topic asset where
        // isSyncAllowed() is true, the premium popup is shown instead of loading. Otherwise the
        // URL loads off the main thread, and only when a connection is present.
        if (AppFlags.loadVideoOnStart) {
            if (isSyncAllowed() && assetType == "topic") {
                requireView().findViewById<ProgressBar>(R.id.progressbar).visibility = View.GONE
                videoEventCall?.onVideoComplete(false)
                PremiumPopupDialog(this, assetType).show(childFragmentManager, "PremiumDialog")
            } else {
                context?.let {
                    if (helper.isInternetConnected(it)) {
                        lifecycleScope.launch(Dispatchers.IO) {
                            VideoUrlLoader(this@VideoPlayerFragment).loadVideoUrl()
                        }
                    }
                }
            }
        }
    }


    // Follows the system auto-rotate setting while the fragment is attached
    private val rotationObserver = object : ContentObserver(Handler()) {
        // A setting value of 1 selects sensor orientation; any other value forces portrait.
        // Exceptions, such as a failed cast or a detached fragment inside requireContext, are
        // swallowed.
        override fun onChange(selfChange: Boolean) {
            try {
                if (context != null) {
                    if (Settings.System.getInt(
                            context?.contentResolver,
                            Settings.System.ACCELEROMETER_ROTATION, 0
                        ) == 1
                    ) {
                        (requireContext() as AppCompatActivity).requestedOrientation =
                            ActivityInfo.SCREEN_ORIENTATION_SENSOR
                    } else (requireContext() as AppCompatActivity).requestedOrientation =
                        ActivityInfo.SCREEN_ORIENTATION_PORTRAIT
                }
            } catch (e: Exception) {
            }
        }
    }

    override fun onStart() {
        super.onStart()
        // Paired with the unregister in onStop, so each start registers exactly once.
        EventBus.getDefault().register(this)
    }

    @Subscribe
    fun handleEventBusEvents(event: WebViewEvent) {
        // Event 1005 resumes playback. Event 1404 releases the player, but only after the playback
        // limit has blocked it.
        when (event.event) {
            1005 -> setPlaybackState(
                true
            )
            1404 -> if (blocked)
                releasePlayer()
        }
    }

    /**
     * Stops playback, hides the DoubleTapPlayerView controls and releases the player instance.
     * videoPlayer itself stays set.
     */
    private fun releasePlayer() {
        if (videoPlayer != null) {
            videoPlayer?.exoPlayerInstance?.stop(false)
            (videoPlayer?.findViewById<View>(R.id.videoview) as DoubleTapPlayerView?)?.hideController()
            videoPlayer?.exoPlayerInstance?.release()
        }
    }

    /**
     * Positions of zero or below are ignored, so a saved position of 0 leaves the player where it
     * starts. The seek stays in the current window index, and !! throws if the player instance is
     * null.
     */
    fun seekTo(currentDuration: Long) {
        videoPlayer?.let {
            if (currentDuration > 0) {
                it.exoPlayerInstance!!.seekTo(
                    it.exoPlayerInstance!!.currentWindowIndex,
                    currentDuration
                )
            }
        }
    }

    /**
     * autoPlayDisabled is the inverse of the request, and _forceStop is set in both directions.
     * Only for the home-top-video case is the state copied into shouldPlay, which initView checks.
     */
    fun setPlaybackState(playWhenReady: Boolean) {
        autoPlayDisabled = !(playWhenReady)
        videoPlayer?.let {

            it._forceStop = true
            it.exoPlayerInstance?.playWhenReady = playWhenReady
            it.setVideoPlaying(playWhenReady)
        }

        if (isCallFromHomeTopVideo()) {
            shouldPlay = playWhenReady
        }
    }

    override fun onVideoComplete() {
        // Forwards true, unlike the false that onViewCreated sends when the premium popup is shown
        // instead.
        videoEventCall?.onVideoComplete(true)
    }

    override fun onConfigurationChanged(newConfig: Configuration) {
        super.onConfigurationChanged(newConfig)
        try {
            // A rotation into landscape opens the landscape activity only if the player reports it
            // is playing. A null status throws inside the try and is ignored.
            if (newConfig.orientation == Configuration.ORIENTATION_LANDSCAPE) {
                videoPlayer?.let {
                    if (it.videoPlayStatus!!) openLandscape(
                        false
                    )
                }
            }
        } catch (ignored: Exception) {
        }
    }

    /**
     * Builds the player view with the URL and key (the key is also copied into AppFlags.videoKey),
     * prepares it and adds it to ll_video_player. It then passes the asset settings and the media
     * source with duration, which is the saved position if onPause has already run. The !! calls
     * throw if context was null and no view was built.
     */
    fun initView() {

        val layout = requireView().findViewById<RelativeLayout>(R.id.ll_video_player)
        context?.let {
            videoPlayer = VideoMediaPlayerView(it, this).apply {
                mediaUrl = videoUrl
                key = this@VideoPlayerFragment.key
                AppFlags.videoKey = this@VideoPlayerFragment.key
                preparePlayer()
            }
        }
        layout.addView(videoPlayer!!)

        val source = videoUrl
        videoPlayer!!.setAssetType(
            assetId,
            assetType,
            isSubtitleOn,
            speedValue,
            seek,
            bookName
        )
        videoPlayer!!.setMediaSource(source, duration)
        videoPlayer!!.setCallback(this@VideoPlayerFragment)
        videoPlayer!!.setFullScreenIcon(true)
        videoPlayer!!.setBackButtonVisibility(backHide)
        val audioManager = (context as Activity).getSystemService(Context.AUDIO_SERVICE) as AudioManager
        // A false shouldPlay pauses only once, because it is cleared straight afterwards.
        if (shouldPlay != null && shouldPlay == false) {
            setPlaybackState(false)
            shouldPlay = null
        }
    }

    /**
     * Called from onTracksLoaded and after a landscape result. Each cached choice is applied only
     * if it was set. The subtitle call always runs, using subtitlePos, which defaults to 1.
     */
    override fun applyPlayerSettings() {
        if (audioTrackLangIndex != -1)
            videoPlayer?.setAudioTrackById(audioTrackLangIndex, audioLangCode)
        if (serviceFrameRate.isNotEmpty())
            videoPlayer?.setServiceVideoFrameRate(serviceFrameRate)
        if (videoFrameRatePosition != -1)
            videoPlayer?.setVideoFrameIndex(videoFrameRatePosition, isAutoFrameRate)
        if (playbackSpeedPosition != -1)
            videoPlayer?.setPlayBackSpeed(playbackSpeedPosition)
        videoPlayer?.onCcSelected(subtitlePos, "")
    }

    override fun setVideoFrame(position: Int, isAutoEnabled: Boolean) {
        this.videoFrameRatePosition = position
        this.isAutoFrameRate = isAutoEnabled
    }

    /**
     * Packs every cached choice, plus the current position and play state, into extras, so the
     * landscape activity can continue from the same point.
     */
    override fun openLandscape(fromRotate: Boolean) {
        val intent = Intent(context, VideoPlayerLandscape::class.java)
        intent.putExtra("videoURL", videoUrl)
        intent.putExtra("fromRotate", fromRotate)
        intent.putExtra("isPlaying", videoPlayer?.videoPlayStatus)
        intent.putExtra("duration", videoPlayer?.currentPlayerDuration)
        intent.putExtra("audioPos", audioTrackLangIndex)
        intent.putExtra("audioId", audioLangCode)
        intent.putExtra("videoFramePos", videoFrameRatePosition)
        intent.putExtra("isAutoFrame", isAutoFrameRate)
        intent.putExtra("videoSpeedPos", playbackSpeedPosition)
        intent.putExtra("assetId", assetId)
        intent.putExtra("asset_type", assetType)
        intent.putExtra("subTitlePos", subtitlePos)
        intent.putExtra("key", key)
        intent.putExtra("isSubtitleOn", isSubtitleOn)
        intent.putExtra("image", image)
        // A chosen speed position replaces speedValue, e.g. position 3 sends speedValue 3. While
        // it is still -1, the earlier speedValue is sent.
        if (playbackSpeedPosition != -1) {
            speedValue = playbackSpeedPosition
        }
        intent.putExtra("speedValue", speedValue)
        intent.putExtra("seek", seek)
        intent.putExtra("video_allow_time", videoAllowTime)
        intent.putExtra("video_response_code", appConfig?.code)
        intent.putExtra("book_name", bookName)
        startActivityForResult(intent, requestCode)
    }

    override fun onActivityResult(requestCode: Int, resultCode: Int, intent: Intent?) {
        super.onActivityResult(requestCode, resultCode, intent)
        // Any other result code or request code leaves the player as it is.
        if (resultCode == Activity.RESULT_OK && requestCode == this.requestCode) {
            returnedFromLandscape = true
            // The player is rebuilt first. The extras are then stored into the fields, with
            // defaults that match the "not chosen" sentinels, before applyPlayerSettings reads
            // them. Seeking and the play state come last.
            videoPlayer?.initPlayer()
            videoPlayer?.preparePlayer()
            val videoPlayBackPosition = intent?.getLongExtra("duration", 0) ?: 0L
            audioTrackLangIndex = intent?.getIntExtra("audioPos", -1) ?: -1
            audioLangCode = intent?.getStringExtra("audioId").orEmpty()
            fromRotate = intent?.getBooleanExtra("fromRotate", false) ?: false
            videoFrameRatePosition = intent?.getIntExtra("videoFramePos", -1) ?: -1
            isAutoFrameRate = intent?.getBooleanExtra("isAutoFrame", false) ?: false
            playbackSpeedPosition = intent?.getIntExtra("videoSpeedPos", -1) ?: -1
            subtitlePos = intent?.getIntExtra("subTitlePos", 1) ?: 1
            key = intent?.getStringExtra("key").orEmpty()
            isSubtitleOn = intent?.getIntExtra("isSubtitleOn", 0) ?: 0
            val isVideoPlaying = intent?.getBooleanExtra("isPlaying", false) ?: false
            applyPlayerSettings()
            seekTo(videoPlayBackPosition)
            setPlaybackState(isVideoPlaying)
        }
    }

    override fun onResume() {
        // Rebuilds only when resuming after onPause, when not back from landscape (that path
        // already rebuilt), and when skipPlayerResume is unset. It seeks to the position saved in
        // onPause and restores the speed from VIDEO_SPEED_POS.
        if (resumedFromPause && !returnedFromLandscape && !AppFlags.skipPlayerResume) {
            if (isCallFromHomeTopVideo()) {
                // For the home top video, the rebuild also requires the fragment to be visible and
                // the player layout to have some on-screen area, as reported by
                // getGlobalVisibleRect.
                if (isVisible && requireView().findViewById<RelativeLayout>(R.id.ll_video_player)!!.getGlobalVisibleRect(
                        Rect()
                    )
                ) {
                    videoPlayer?.initPlayer()
                    videoPlayer?.preparePlayer()
                    seekTo(duration)
                    videoPlayer?.setPlayBackSpeed(videoPlayer!!.VIDEO_SPEED_POS)
                }
            } else {
                videoPlayer?.initPlayer()
                videoPlayer?.preparePlayer()
                seekTo(duration)
                videoPlayer?.setPlayBackSpeed(videoPlayer!!.VIDEO_SPEED_POS)
            }
        }
        super.onResume()
        // All three flags are cleared after every resume, so each one affects a single resume
        // only.
        resumedFromPause = false
        returnedFromLandscape = false
        AppFlags.skipPlayerResume = false

        // Re-applies auto-rotation 3000 ms later on the main looper. Any exception there is
        // swallowed.
        val hand = Handler(Looper.getMainLooper())
        hand.postDelayed({
            try {
                applyAutoRotation(true)
            } catch (e: Exception) {
            }
        }, 3000)
    }

    override fun onPause() {
        try {
            // Saves the current position into duration for onResume. A null player or position
            // throws, which skips the pause and leaves resumedFromPause false.
            duration = videoPlayer!!.currentPlayerDuration!!
            resumedFromPause = true
            if (videoPlayer != null) videoPlayer!!.setPlayerViewPaused(true)
            setPlaybackState(false)
        } catch (e: Exception) {
        }
        super.onPause()
    }

    override fun onStop() {
        if (videoPlayer != null) {
            videoPlayer?.stopPlayback()
        }
        // Pairs with the register call in onStart.
        EventBus.getDefault().unregister(this)
        super.onStop()
    }

    override fun onLoadingFinished() {
        // Reached through onPlaybackReady. It hides the spinner and the thumbnail once playback is
        // ready.
        requireView().findViewById<ProgressBar>(R.id.progressbar).visibility = View.GONE
        requireView().findViewById<ImageView>(R.id.video_image).visibility = View.GONE
    }

    override fun onDestroy() {
        // Releases the player and clears the view's track selector, listener, callback and data
        // source factory, so the view no longer points back at this fragment. videoPlayer is
        // nulled in every case.
        if (videoPlayer != null) {
            val videoPlayerView = videoPlayer
            videoPlayerView!!.exoPlayerInstance!!.release()
            videoPlayerView.trackSelector = null
            videoPlayerView.listener = null
            videoPlayerView.setCallback(null)
            videoPlayerView.dataSourceFactory = null
        }
        videoPlayer = null
        super.onDestroy()
    }

    override fun onDestroyView() {
        // Pairs with the registration in onViewCreated.
        requireActivity().contentResolver.unregisterContentObserver(rotationObserver)
        super.onDestroyView()
    }

    override fun onPlayerPrepared() {
        val layout = requireView().findViewById<RelativeLayout>(R.id.video_container)
        // Navigates up using the nav controller found from video_container.
        val navController = Navigation.findNavController(layout)
        navController.navigateUp()
    }

    override fun onDetach() {
        super.onDetach()
        listener = null
    }

    override fun setSpeedPosition(position: Int) {
        playbackSpeedPosition = position
    }

    /**
     * With enable set and the system setting at 1, orientation follows the sensor. After a
     * rotation-triggered landscape return, it is held in portrait for 5000 ms first. In every
     * other case it is forced to portrait.
     */
    override fun applyAutoRotation(enable: Boolean) {
        context?.let { ctx ->
            if (enable && Settings.System.getInt(
                    requireActivity().contentResolver,
                    Settings.System.ACCELEROMETER_ROTATION, 0
                ) == 1
            ) {
                if (fromRotate) {
                    (ctx as AppCompatActivity).requestedOrientation = ActivityInfo.SCREEN_ORIENTATION_PORTRAIT
                    Handler(Looper.getMainLooper()).postDelayed({
                        (ctx as AppCompatActivity).requestedOrientation = ActivityInfo.SCREEN_ORIENTATION_SENSOR
                    }, 5000)
                } else {
                    (ctx as AppCompatActivity).requestedOrientation = ActivityInfo.SCREEN_ORIENTATION_SENSOR
                }
            } else {
                (ctx as AppCompatActivity).requestedOrientation = ActivityInfo.SCREEN_ORIENTATION_PORTRAIT
            }
        }
    }

    override fun onBackButtonClicked() {
        // Does nothing once detached, because listener is null then.
        listener?.onFragmentInteraction()
    }

    /**
     * No action is taken when playback starts or stops.
     */
    override fun onVideoStart() {}
    // The premium popup's Upgrade opens premium through the host.
    override fun onUpgradeClick() {
        listener?.handleUpgradeClick()
    }
    override fun onVideoStop() {}

    // The player view's events, under the names it calls them.
    override fun onPlaybackSpeedChanged(position: Int) = setSpeedPosition(position)
    /**
     * A null tag becomes an empty language code.
     */
    override fun onAudioTrackChanged(position: Int, tag: String?) = setAudioTrack(position, tag.orEmpty())
    override fun onPlaybackReady() = onLoadingFinished()
    override fun onTracksLoaded() = applyPlayerSettings()
    override fun onFullScreenClicked(fullScreen: Boolean) = openLandscape(false)
    override fun onBackClicked() = onBackButtonClicked()
    /**
     * Every reported position goes through the limit check.
     */
    override fun onPlaybackPosition(seconds: Long) = onPlaybackLimit(seconds)

    override fun onPlaybackLimit(position: Long) {
        // Triggers once only. With videoAllowTime at 60, position 59 does nothing; 60 triggers and
        // sets blocked, so 61 is ignored. appConfig must be non-null for its code to equal 402.
        if (appConfig?.code == 402 && position >= videoAllowTime && !blocked) {
            requireView().findViewById<RelativeLayout>(R.id.ll_video_player).visibility = View.GONE
            // Besides hiding the player layout, the fullscreen, overflow, audio, subtitle and
            // speed controls are disabled. Each one is cast to TextView.
            if (videoPlayer != null) {
                (videoPlayer?.findViewById<View>(R.id.icon_fullscreen) as TextView).isEnabled = false
                (videoPlayer?.findViewById<View>(R.id.icon_overflow) as TextView).isEnabled = false
                (videoPlayer?.findViewById<View>(R.id.text_current_audio) as TextView).isEnabled = false
                (videoPlayer?.findViewById<View>(R.id.text_subtitle) as TextView).isEnabled = false
                (videoPlayer?.findViewById<View>(R.id.text_audio_speed) as TextView).isEnabled = false
            }
            requireView().findViewById<ImageView>(R.id.video_image).visibility = View.VISIBLE
            AppFlags.playbackLimitReached = 1
            blocked = true
            if (context != null) {
                // In airplane mode the check is skipped, a ContextToastTask with 1 is posted to
                // the main looper, and isNetworkConnected stays false.
                var isNetworkConnected = false
                val airplaneMode = Settings.Global.getInt(requireContext().contentResolver, Settings.Global.AIRPLANE_MODE_ON, 0)
                if (airplaneMode == 0) {
                    val connectivityManager = requireContext().getSystemService(Context.CONNECTIVITY_SERVICE) as ConnectivityManager
                    // On Q and later, the active network counts as connected if it has cellular,
                    // Wi-Fi or Ethernet transport. Earlier versions use activeNetworkInfo being
                    // connected or connecting.
                    if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.Q) {
                        val networkCapabilities = connectivityManager.getNetworkCapabilities(connectivityManager.activeNetwork)
                        isNetworkConnected = networkCapabilities != null && (networkCapabilities.hasTransport(NetworkCapabilities.TRANSPORT_CELLULAR) || networkCapabilities.hasTransport(NetworkCapabilities.TRANSPORT_WIFI) || networkCapabilities.hasTransport(NetworkCapabilities.TRANSPORT_ETHERNET))
                    } else {
                        val activeNetwork = connectivityManager.activeNetworkInfo
                        isNetworkConnected = activeNetwork != null && activeNetwork.isConnectedOrConnecting
                    }
                } else {
                    Handler(Looper.getMainLooper()).post(ContextToastTask(requireContext(), 1))
                }
                // The analytics save runs on Dispatchers.IO only when a connection was found.
                if (isNetworkConnected) {
                    lifecycleScope.launch(Dispatchers.IO) {
                        aceAnalyticsSaveCoroutine(this@VideoPlayerFragment)
                    }
                }
            }
            requireView().findViewById<ProgressBar>(R.id.progressbar).visibility = View.GONE
            // Also sets autoPlayDisabled, through setPlaybackState.
            setPlaybackState(false)
            val layout: RelativeLayout = requireView().findViewById(R.id.video_container)
            val messageArray = arrayOf(
                appConfig?.message1.orEmpty(),
                appConfig?.message2.orEmpty(),
                appConfig?.message3.orEmpty(),
                appConfig?.bName.orEmpty()
            )
            // openPopup must be set, because this !! runs outside the try.
            val plan = appConfig?.openPopup!!
            // Failures in tracking or navigation are swallowed. The popup receives the plan as
            // WHICH_PLAN and an empty CALL_FROM.
            try {
                AnalyticsTracker.AnalyticsLogger.trackThresholdPopup(assetType, plan)
                val bundle = bundleOf("WHICH_PLAN" to plan, "CALL_FROM" to "")
                Navigation.findNavController(layout)
                    .navigate(R.id.action_open_threshold_popup, bundle, null)
            } catch (e: Exception) {
            }
        }
    }

}
