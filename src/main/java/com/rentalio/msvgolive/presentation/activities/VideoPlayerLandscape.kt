/*
 * Plays video full screen in landscape, taking its playback state from Intent extras and returning
 * it as an activity result when the user leaves or the device turns to portrait. onCreate copies
 * the extras into fields, builds and attaches a VideoMediaPlayerView, and picks an orientation.
 * The player's PlayerViewCallback events forward to the PlayerCallback overrides, which write
 * track, speed and frame choices back into those fields. onResume and onPause pair the
 * connectivity receiver's registration, and onDestroy releases the ExoPlayer and the
 * rotation-setting observer.
 */
package com.rentalio.msvgolive.presentation.activities

import android.app.Activity
import android.content.BroadcastReceiver
import android.content.Context
import android.content.Intent
import android.content.IntentFilter
import android.content.pm.ActivityInfo
import android.content.res.Configuration
import android.database.ContentObserver
import android.media.AudioManager
import android.net.ConnectivityManager
import android.os.Bundle
import android.os.Handler
import android.os.Looper
import android.view.View
import android.view.WindowManager
import android.widget.ImageButton
import android.widget.ImageView
import android.widget.ProgressBar
import android.widget.RelativeLayout
import androidx.appcompat.widget.y0_2
import app.ui.callbacks.BaseActivity
import callbacks.PlayerCallback
import callbacks.PlayerListener as PlayerViewCallback
import com.rentalio.msvgolive.R
import com.google.android.exoplayer2.SimpleExoPlayer
import app.ui.callbacks.ResultObserver
import app.analytics.ConnectivityLiveData
import app.prefs.AppFlags
import app.prefs.AppHelper
import app.videoplayer.VideoMediaPlayerView

class VideoPlayerLandscape : BaseActivity(), PlayerCallback, PlayerViewCallback {
    /**
     * Caches views by id so repeated lookups skip findViewById. A missing view returns null and is
     * not cached, so it is looked up again on the next call. Entries only make sense for the
     * single layout set in onCreate.
     */
    private val viewCache: MutableMap<Int, View> = mutableMapOf()
    private fun <T : View> findCachedView(viewId: Int): T? {

        val cache = viewCache
        val viewFromCache = cache[viewId]

        @Suppress("UNCHECKED_CAST")
        return if (viewFromCache != null) viewFromCache as T
        else {
            val viewFromFinder: View? = findViewById(viewId)
            if (viewFromFinder != null) {

                cache[viewId] = viewFromFinder
                viewFromFinder as T
            } else null
        }
    }

    /**
     * These fields are filled from the launching Intent in onCreate, and the player's callbacks
     * update the audio, frame, speed and subtitle choices. A value of -1 means restorePlayerState
     * has no choice to reapply.
     */
    private var isPlaying: Boolean = false
    private var duration: Long = 0
    private var videoUrl: String = ""
    private var audioId: String = ""
    private var audioPos: Int = -1
    private var videoFramePos: Int = -1
    private var autoFrame: Boolean = false
    private var videoSpeedPos: Int = -1
    private var videoAllowTime: Long = 0
    private var responseCode: Int = 0
    private var subtitlePos: Int = 1
    private var key: String = ""
    private var subtitleOn: Int = 0
    private var speedValue: Int = 0
    private var imageUrl: String = ""
    private var seekPosition: Int = 0
    private var fromRotate: Boolean = false


    private var bookName: String = ""



    /**
     * Follows the system auto-rotate setting while the activity lives: when it is enabled the
     * sensor picks the orientation, and when it is disabled landscape is locked. Handler() binds
     * to the thread that constructs the activity, and onChange is delivered there.
     */
    private val rotationObserver: ContentObserver = object : ContentObserver(Handler()) {
        override fun onChange(selfChange: Boolean) {
            if (android.provider.Settings.System.getInt(contentResolver,
                    android.provider.Settings.System.ACCELEROMETER_ROTATION, 0) == 1
            ) {
                setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_SENSOR)
            } else {
                setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_LANDSCAPE)
            }
        }
    }

    private var player: VideoMediaPlayerView? =null
    private var networkChangeReceiver: NetworkChangeReceiver? = null
    /**
     * Each of these setters only stores the value, so that onBackPressed or onConfigurationChanged
     * can return it to the caller.
     */
    override fun setPlaybackSpeed(speed: Int) {
        videoSpeedPos = speed
    }

    override fun setSubtitlePos(pos: Int) {
        subtitlePos = pos
    }

    override fun setAudioSelection(group: Int, id: String) {
        audioPos = group
        audioId = id
    }

    override fun setVideoFrame(pos: Int, autoFrame: Boolean) {
        videoFramePos = pos
        this.autoFrame = autoFrame
    }

    override fun onPlayerReady() {
    }

    override fun hideLoadingViews() {
        // Both views come from the landscape layout, and the !! throws if either id is absent from
        // it.
        findCachedView<ProgressBar>(R.id.progressbar_land)!!.visibility = View.GONE
        findCachedView<ImageView>(R.id.video_image)!!.visibility = View.GONE
    }

    override fun onFullScreenChanged(isFullscreen: Boolean) {
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        ConnectivityLiveData(this).observe(this, ResultObserver(this))
        this.contentResolver.registerContentObserver(
            android.provider.Settings.System.getUriFor(android.provider.Settings.System.ACCELEROMETER_ROTATION),
            true, rotationObserver
        )
        // With no bundle, every field takes the fallback after ?:. With a bundle that lacks a key,
        // getInt, getLong and getBoolean without an explicit default return 0 or false, so
        // audioPos, for example, becomes 0 rather than -1.
        val bundle = getIntent().extras
        fromRotate = bundle?.getBoolean("fromRotate") ?: false
        isPlaying = bundle?.getBoolean("isPlaying") ?: false
        duration = bundle?.getLong("duration") ?: 0

        videoUrl = bundle?.getString("videoURL") ?: ""
        audioPos = bundle?.getInt("audioPos") ?: -1
        audioId = bundle?.getString("audioId") ?: ""
        videoFramePos = bundle?.getInt("videoFramePos", -1) ?: -1
        autoFrame = bundle?.getBoolean("isAutoFrame") ?: false
        videoSpeedPos = bundle?.getInt("videoSpeedPos", -1) ?: -1
        assetId = bundle?.getString("assetId") ?: ""
        assetType = bundle?.getString("asset_type") ?: ""
        subtitlePos = bundle?.getInt("subTitlePos", 1) ?: 1
        key = bundle?.getString("key", "") ?: ""
        subtitleOn = bundle?.getInt("isSubtitleOn", 0) ?: 0
        speedValue = bundle?.getInt("speedValue", 0) ?: 0
        imageUrl = bundle?.getString("image") ?: ""
        seekPosition = bundle?.getInt("seek") ?: 0
        videoAllowTime = bundle?.getLong("video_allow_time") ?: 0
        responseCode = bundle?.getInt("video_response_code") ?: 0
        bookName = bundle?.getString("book_name") ?: ""

        setContentView(R.layout.video_player_landscape)
        AppHelper.loadImage(
            imageUrl,
            findCachedView<ImageView>(R.id.video_image)!!,
            R.drawable.video_place_holder_full
        )
        val win = getWindow()
        win.addFlags(WindowManager.LayoutParams.FLAG_DRAWS_SYSTEM_BAR_BACKGROUNDS)
        win.statusBarColor = resources.getColor(android.R.color.black)

        window.setFlags(WindowManager.LayoutParams.FLAG_SECURE, WindowManager.LayoutParams.FLAG_SECURE)
        window.setFlags(WindowManager.LayoutParams.FLAG_KEEP_SCREEN_ON, WindowManager.LayoutParams.FLAG_KEEP_SCREEN_ON)


        window.setFlags(
            WindowManager.LayoutParams.FLAG_FULLSCREEN,
            WindowManager.LayoutParams.FLAG_FULLSCREEN
        )  // hiding status bar by make it Fullscreen
        // Hides the navigation bar. IMMERSIVE_STICKY lets a swipe reveal it briefly and then hides
        // it again without clearing the flags.
        val decorView = win.decorView
        val uiOptions = (View.SYSTEM_UI_FLAG_HIDE_NAVIGATION // hiding Navigation Bar
                or View.SYSTEM_UI_FLAG_IMMERSIVE_STICKY)
        decorView.systemUiVisibility = uiOptions
        val audioManager = applicationContext.getSystemService(
            Context.AUDIO_SERVICE
        ) as AudioManager
        // The receiver is only created here; onResume registers it and onPause unregisters it.
        networkChangeReceiver = NetworkChangeReceiver()


        val cl_new_player = findCachedView<RelativeLayout>(R.id.ll_video_player)!!
        // The player is configured before it joins the layout: mediaUrl and key are set and
        // preparePlayer runs first. The key is also copied into AppFlags.key, which is state
        // shared beyond this activity.
        VideoMediaPlayerView(this, this).also {
            player = it
            it.mediaUrl = videoUrl
            it.bookName = key
            AppFlags.key = key
            it.preparePlayer()
        }
        cl_new_player.addView(player!!)

        player?._isFirstTime = false
        // Once attached, the player receives the media source with the passed duration, the asset
        // details, and this activity as callback. setPlayingState then gets the isPlaying extra.
        player!!.setMediaSource(videoUrl, duration)
        player?.setAssetType(assetId, assetType, subtitleOn, speedValue, seekPosition, bookName)
        player?.setCallback(this)

        player?.setFullScreenIcon(false)
        player?.setPlayingState(isPlaying, false)

        window.setFlags(
            WindowManager.LayoutParams.FLAG_SECURE, WindowManager.LayoutParams.FLAG_SECURE
        )
        window.setFlags(
            WindowManager.LayoutParams.FLAG_KEEP_SCREEN_ON,
            WindowManager.LayoutParams.FLAG_KEEP_SCREEN_ON
        )

        // When fromRotate is true, landscape is locked first, and if auto-rotate is on, y0_2 built
        // with this activity is posted to the main looper after 5000 ms. Otherwise the sensor
        // chooses the orientation, and the portrait branch of onConfigurationChanged can then end
        // the activity.
        if (fromRotate) {
            setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_LANDSCAPE)
            if (android.provider.Settings.System.getInt(contentResolver,
                    android.provider.Settings.System.ACCELEROMETER_ROTATION, 0) == 1
            ) {
                val handler = Handler(Looper.getMainLooper())
                handler.postDelayed(
                    y0_2(
                        this
                    ), 5000L
                )
            }
        } else
            setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_SENSOR)
    }


    /**
     * Reacts only to loss of connection: it stops the ExoPlayer from playing when ready, shows the
     * player's progress bar and hides both the play and pause buttons. Nothing here handles
     * reconnection.
     */
    inner class NetworkChangeReceiver : BroadcastReceiver() {
        override fun onReceive(context: Context, intent: Intent) {
            if (intent.action == null) return
            if (intent.action == ConnectivityManager.CONNECTIVITY_ACTION) {
                val cm = context.getSystemService(
                    Context.CONNECTIVITY_SERVICE
                ) as ConnectivityManager
                val activeNetwork = cm.activeNetworkInfo
                val isConnected = activeNetwork != null &&
                        activeNetwork.isConnected
                if (!isConnected) {
                    val videoPlayer = player
                    if (videoPlayer != null) {
                        videoPlayer.exoPlayerInstance!!.playWhenReady = false
                        videoPlayer.findViewById<ProgressBar>(R.id.progressbar_player_view)!!.visibility = View.VISIBLE
                        (videoPlayer.findViewById<View>(R.id.exo_play) as ImageButton).visibility = View.GONE
                        (videoPlayer.findViewById<View>(R.id.exo_pause) as ImageButton).visibility = View.GONE
                    }
                }
            }
        }
    }

    /**
     * Releases the ExoPlayer, clears the references the view holds, including its callback to this
     * activity, and unregisters the rotation observer. Because player becomes null, later calls
     * through player?. do nothing.
     */
    override fun onDestroy() {
        if (player != null) {
            val exoPlayer: SimpleExoPlayer =
                player!!.exoPlayerInstance!!
            exoPlayer.release()
            player!!.trackSelector = null
            player!!.listener = null
            player!!.dataSourceFactory = null
            player!!.setCallback(null)
        }
        player = null
        contentResolver.unregisterContentObserver(rotationObserver)
        super.onDestroy()
    }

    /**
     * Sends state back to the caller and finishes, after resetting the orientation to portrait.
     * The extras use the same keys onCreate reads. fromRotate is true here and false from
     * onConfigurationChanged, which tells a back press apart from a device turn.
     */
    override fun onBackPressed() {
        setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_PORTRAIT)
        val intent = Intent()
        intent.putExtra("isPlaying", player?.videoPlayStatus)
        intent.putExtra("duration", player?.currentPlayerDuration)
        intent.putExtra("audioPos", audioPos)
        intent.putExtra("audioId", audioId)
        intent.putExtra("videoFramePos", videoFramePos)
        intent.putExtra("isAutoFrame", autoFrame)
        intent.putExtra("videoSpeedPos", videoSpeedPos)
        intent.putExtra("subTitlePos", subtitlePos)
        intent.putExtra("key", key)
        intent.putExtra("isSubtitleOn", subtitleOn)
        intent.putExtra("fromRotate", true)
        setResult(Activity.RESULT_OK, intent)
        finish()
    }

    override fun onConfigurationChanged(newConfig: Configuration) {
        super.onConfigurationChanged(newConfig)
        // Only a change to portrait ends the activity, returning the same extras as onBackPressed
        // but with fromRotate false. Other configuration changes leave the screen running.
        if (newConfig.orientation ==
            Configuration.ORIENTATION_PORTRAIT
        ) {
            setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_PORTRAIT)
            val intent = Intent()
            intent.putExtra("isPlaying", player?.videoPlayStatus)
            intent.putExtra("duration", player?.currentPlayerDuration)
            intent.putExtra("audioPos", audioPos)
            intent.putExtra("audioId", audioId)
            intent.putExtra("videoFramePos", videoFramePos)
            intent.putExtra("isAutoFrame", autoFrame)
            intent.putExtra("videoSpeedPos", videoSpeedPos)
            intent.putExtra("subTitlePos", subtitlePos)
            intent.putExtra("key", key)
            intent.putExtra("isSubtitleOn", subtitleOn)
            intent.putExtra("fromRotate", false)
            setResult(Activity.RESULT_OK, intent)
            finish()
        }
    }

    /**
     * Runs once tracks are loaded. A value of -1 means no choice, so videoFramePos 2 with
     * autoFrame false selects frame index 2 while an audioPos of -1 leaves audio untouched.
     * Subtitles are always applied, with 1 as the default position.
     */
    override fun restorePlayerState() {
        if (audioPos != -1)
            player?.setAudioTrackById(audioPos, audioId)
        if (videoFramePos != -1)
            player?.setVideoFrameIndex(videoFramePos, autoFrame)
        if (videoSpeedPos != -1)
            player?.setPlayBackSpeed(videoSpeedPos)
        player?.onCcSelected(subtitlePos, "")
    }


    /**
     * Only when the response code was 402 does reaching videoAllowTime close the player through
     * onBackPressed. With an allowance of 120 and updates of 119 then 120, the second update
     * closes it. Both values are compared as given, so they must share units.
     */
    override fun onPlaybackTimeUpdate(currentTime: Long) {
        if (responseCode == 402 && currentTime >= videoAllowTime)
            onBackPressed()
    }

    /**
     * Both the full-screen toggle and the exit action leave this screen the same way as the back
     * button.
     */
    override fun onCloseRequested(fullScreen: Boolean) {
        onBackPressed()
    }

    override fun onExitRequested() {
        onBackPressed()
    }

    // The player view's events, under the names it calls them.
    override fun onPlaybackSpeedChanged(position: Int) = setPlaybackSpeed(position)
    /**
     * A null tag from the player is stored as an empty audioId.
     */
    override fun onAudioTrackChanged(position: Int, tag: String?) = setAudioSelection(position, tag.orEmpty())
    override fun onPlaybackReady() = hideLoadingViews()
    override fun onTracksLoaded() = restorePlayerState()
    override fun onFullScreenClicked(fullScreen: Boolean) = onCloseRequested(fullScreen)
    override fun onBackClicked() = onExitRequested()
    override fun onPlaybackPosition(seconds: Long) = onPlaybackTimeUpdate(seconds)

    /**
     * Registration here and unregistration in onPause must stay paired, because unregistering a
     * receiver that is not registered throws IllegalArgumentException.
     */
    override fun onResume() {
        super.onResume()
        player?.setPlayerViewPaused(false)
        val filter = IntentFilter()
        filter.addAction(android.net.ConnectivityManager.CONNECTIVITY_ACTION)
        registerReceiver(networkChangeReceiver, filter)
    }

    override fun onPause() {
        if (player != null)
            player?.setPlayerViewPaused(true)
        unregisterReceiver(networkChangeReceiver)
        super.onPause()
    }

    /**
     * Playback is stopped on every onStop, while onResume only calls setPlayerViewPaused(false)
     * and nothing that restarts playback.
     */
    override fun onStop() {
        if (player != null)
            player?.stopPlayback()
        super.onStop()
    }

}
