/*
 * Plays a configured onboarding video full screen and sends the user to the home screen when the
 * video ends or when either button is tapped. onCreate builds a short-buffer player and picks an
 * HLS source for .m3u8 URLs or a progressive source otherwise. It then registers this activity for
 * player events and button clicks. Player state callbacks hide the loading bar once playback is
 * ready, navigate when it ends, and schedule delayed runnables from the config. Lifecycle
 * callbacks pause and resume playback, and onDestroy drops pending runnables and releases the
 * player.
 */
package com.rentalio.msvgolive.presentation.activities

import com.google.android.exoplayer2.upstream.DefaultAllocator
import app.analytics.AnalyticsTracker
import android.content.Intent
import android.graphics.Color
import android.net.Uri
import android.os.Bundle
import android.os.Handler
import android.os.Looper
import android.util.SparseArray
import android.view.View
import androidx.databinding.DataBindingUtil
import app.ui.callbacks.BaseActivity
import com.google.android.exoplayer2.source.hls.HlsExtractorFactory
import com.rentalio.msvgolive.R
import com.google.android.exoplayer2.ExoPlaybackException
import com.google.android.exoplayer2.Player
import com.google.android.exoplayer2.SimpleExoPlayer
import com.google.android.exoplayer2.source.ProgressiveMediaSource
import com.google.android.exoplayer2.source.hls.HlsMediaSource
import com.google.android.exoplayer2.source.hls.playlist.DefaultHlsPlaylistTracker
import com.google.android.exoplayer2.upstream.DataSource
import com.google.android.exoplayer2.upstream.DefaultDataSourceFactory
import app.databinding.VideoPlayerBinding
import com.google.android.exoplayer2.extractor.DefaultExtractorsFactory
import app.ui.callbacks.DataSourceProvider
import app.ui.callbacks.IntroVideoRunnable
import com.google.android.exoplayer2.upstream.DefaultLoadErrorHandlingPolicy
import com.google.android.exoplayer2.MediaItem
import com.google.android.exoplayer2.DefaultLoadControl
import com.google.android.exoplayer2.DefaultRenderersFactory
import com.google.android.exoplayer2.source.hls.playlist.DefaultHlsPlaylistParserFactory
import app.prefs.AppState2
import com.google.android.exoplayer2.trackselection.AdaptiveTrackSelection
import com.google.android.exoplayer2.trackselection.DefaultTrackSelector
import com.google.android.exoplayer2.source.DefaultCompositeSequenceableLoaderFactory
import com.google.android.exoplayer2.util.Util

class AppIntroVideoActivity : BaseActivity(), Player.EventListener, View.OnClickListener {
    companion object {
        /**
         * Used both as the back buffer duration in milliseconds and as the renderers factory's
         * extension renderer mode, where 0 means extension renderers are off.
         */
        const val DEFAULT_VALUE = 0
    }

    lateinit var _view : VideoPlayerBinding
    var player: SimpleExoPlayer? = null
    var trackSelector: DefaultTrackSelector? = null
    var dataSourceFactory: DataSource.Factory? = null
    private val introHandler = Handler(Looper.getMainLooper())
    /**
     * Read once when the activity is constructed; when any link of the config chain is null it
     * falls back to an empty string, so the later non-null assertion holds.
     */
    var videoUrl: String? = AppState2.appConfig?.introVideo?.videoUrl ?: ""

    /**
     * Both buttons log the same event name with a different "Clicked on" attribute, then leave
     * through the same navigation path.
     */
    override fun onClick(view: View?) {
        if (view == _view.actionButton) {
            AnalyticsTracker.trackEventWithAttributes("Onboarding Video Acted On", linkedMapOf<String, Any>("Clicked on" to "Lets go"))
            navigateToHome()
        }
        else if (view == _view.secondaryButton) {
            AnalyticsTracker.trackEventWithAttributes("Onboarding Video Acted On", linkedMapOf<String, Any>("Clicked on" to "Skip"))
            navigateToHome()
        }
    }

    /**
     * finishAffinity closes this activity and every activity below it in the task, so back from
     * HomeActivity cannot return to the intro; the CALL_FROM extra tells HomeActivity where it was
     * opened from.
     */
    fun navigateToHome() {
        player!!.release()
        trackSelector = null
        dataSourceFactory = null
        startActivity(Intent(this@AppIntroVideoActivity, HomeActivity::class.java).putExtra("CALL_FROM", "FROM_APP_INTRO"))
        overridePendingTransition(R.anim.slide_in_right, R.anim.slide_out_left)
        finishAffinity()
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        _view = DataBindingUtil.setContentView(this, R.layout.activity_app_intro_video)
        // Buffers between 1000 ms (minimum) and 1000 ms (maximum), starts after 500 ms and resumes
        // after a rebuffer at 1000 ms; -1 derives the byte target from the tracks, time thresholds
        // win over size, and no back buffer is kept.
        val loadControl =
            DefaultLoadControl.Builder()
                .setAllocator(DefaultAllocator(true, 16, 0))
                .setBufferDurationsMs(1000, 1000, 500, 1000)
                .setTargetBufferBytes(-1)
                .setPrioritizeTimeOverSizeThresholds(true)
                .setBackBuffer(DEFAULT_VALUE, false)
                .build()

        _view.playerView.visibility = View.VISIBLE
        // Adaptive selection lets the player switch between bitrate variants of the same stream.
        trackSelector = DefaultTrackSelector(AdaptiveTrackSelection.Factory())
        trackSelector!!.setParameters(trackSelector!!.buildUponParameters().setRendererDisabled(3, false))
        trackSelector!!.setParameters(trackSelector!!.buildUponParameters().clearSelectionOverrides())

        // Applies a fresh copy of the default track selection parameters
        val defaultParameters = DefaultTrackSelector.Parameters.DEFAULT_WITHOUT_CONTEXT
        // buildUpon copies each per-renderer override map and the disabled flags, so later
        // changes on this selector never touch the shared default instance.
        val parameters = defaultParameters.buildUpon().build()
        trackSelector!!.setParameters(parameters)

        // Only the progressive branch uses this factory; its user agent is built from the app
        // name.
        dataSourceFactory =
            DefaultDataSourceFactory(
                this, Util.getUserAgent(this, resources.getString(R.string.app_name))
            )
        // playWhenReady is set before prepare, so playback starts as soon as enough is buffered.
        player = SimpleExoPlayer.Builder(this, DefaultRenderersFactory(this, DEFAULT_VALUE)).setTrackSelector(trackSelector!!).setLoadControl(loadControl).build().apply {
            playWhenReady = true
        }
        // A transparent shutter keeps the layout behind the view visible before the first frame,
        // and the playback controls start hidden.
        _view.playerView.setShutterBackgroundColor(Color.TRANSPARENT)
        _view.playerView.setPlayer(player)
        _view.playerView.requestFocus()
        _view.playerView.hideController()

        // The choice rests only on the URL suffix: "intro.m3u8" takes the HLS branch, while
        // "intro.mp4" or a URL with query parameters after .m3u8 takes the progressive branch.
        val mediaSource = if (videoUrl!!.endsWith(".m3u8")) {
            val hlsDataSourceFactory = DataSourceProvider(this)
            val playlistParserFactory = DefaultHlsPlaylistParserFactory()
            val loadErrorPolicy = DefaultLoadErrorHandlingPolicy()
            val playlistTracker = DefaultHlsPlaylistTracker(hlsDataSourceFactory, loadErrorPolicy, playlistParserFactory)
            HlsMediaSource.Factory(hlsDataSourceFactory)
                .setExtractorFactory(HlsExtractorFactory.DEFAULT)
                .setCompositeSequenceableLoaderFactory(DefaultCompositeSequenceableLoaderFactory())
                .setLoadErrorHandlingPolicy(loadErrorPolicy)
                .setPlaylistTrackerFactory { _, _, _ -> playlistTracker }
                .setAllowChunklessPreparation(true)
                .createMediaSource(MediaItem.fromUri(Uri.parse(videoUrl)))
        } else {
            // With a null cache key the URI serves as the key; 1048576 bytes (1 MiB) sets how
            // often the loader checks whether it should keep loading.
            ProgressiveMediaSource.Factory(dataSourceFactory!!, DefaultExtractorsFactory())
                .setLoadErrorHandlingPolicy(DefaultLoadErrorHandlingPolicy())
                .setCustomCacheKey(null)
                .setContinueLoadingCheckIntervalBytes(1048576)
                .createMediaSource(MediaItem.fromUri(Uri.parse(videoUrl)))
        }
        // The second argument resets to the default start position, and the third keeps any
        // existing playlist state.
        player!!.prepare(mediaSource, true, false)

        // Registers this activity as a listener of the player's events
        val currentPlayer = player!!
        currentPlayer.addListener(this)

        _view.actionButton.setOnClickListener(this)
        _view.secondaryButton.setOnClickListener(this)
        AnalyticsTracker.trackEvent("Onboarding Video Streamed")
    }

    /**
     * Left empty without calling super, so the back key does nothing and the user can leave only
     * through the buttons or the end of the video.
     */
    override fun onBackPressed() {

    }

    override fun onPlayerStateChanged(playWhenReady: Boolean, playbackState: Int) {
        // Playback states: 3 = ready, 4 = ended
        when(playbackState) {
            3 -> {
                // Hidden on ready and not shown again on later buffering.
                _view.loadingBar.visibility = View.GONE
            }
            4 -> {
                // Reaching the ended state counts the same as tapping a button.
                navigateToHome()
            }
            else -> {}
        }

        // This runs on every state change, so each change schedules another pair of runnables.
        // Config values are in seconds and multiplied into milliseconds, e.g. a skipAfter of 5
        // gives 5000 ms. Each runnable is scheduled only when its value is present.
        AppState2.appConfig?.introVideo?.skipAfterTime?.let {
            introHandler.postDelayed(IntroVideoRunnable(this, 0), it * 1000)
        }
        AppState2.appConfig?.introVideo?.letgoTime?.let {
            introHandler.postDelayed(IntroVideoRunnable(this, 1), it * 1000)
        }
    }

    /**
     * Playback errors get no handling here, so the loading bar stays up after a failure.
     */
    override fun onPlayerError(error: ExoPlaybackException) {

    }

    override fun onPause() {
        // player is created in onCreate, which runs before onPause and onResume, so the assertion
        // holds here.
        player!!.playWhenReady = false
        super.onPause()
    }

    override fun onResume() {
        player!!.playWhenReady = true
        super.onResume()
    }

    override fun onDestroy() {
        // Passing null removes every pending runnable and message, so no scheduled runnable fires
        // after the activity is gone.
        introHandler.removeCallbacksAndMessages(null)
        player?.release()
        super.onDestroy()
    }

}
