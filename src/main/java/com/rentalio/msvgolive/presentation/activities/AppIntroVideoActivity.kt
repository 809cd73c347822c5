package com.rentalio.msvgolive.presentation.activities

import allocation.BufferAllocator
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
import chunks.ChunkExtractorFactory
import com.rentalio.msvgolive.R
import com.rentalio.msvgolive.exoplayer3.ExoPlaybackException
import com.rentalio.msvgolive.exoplayer3.Player
import com.rentalio.msvgolive.exoplayer3.SimpleExoPlayer
import com.rentalio.msvgolive.exoplayer3.source.ExtractorMediaSource
import com.rentalio.msvgolive.exoplayer3.source.hls.HlsMediaSource
import com.rentalio.msvgolive.exoplayer3.source.hls.playlist.DefaultHlsPlaylistTracker
import com.rentalio.msvgolive.exoplayer3.upstream.DataSource
import com.rentalio.msvgolive.exoplayer3.upstream.DefaultDataSourceFactory
import app.databinding.VideoPlayerBinding
import extractors.MediaExtractorsFactory
import introvideo.IntroVideoHLSDataSource
import app.ui.callbacks.IntroVideoRunnable
import loading.LoadErrorPolicy
import playback.PlayerFactory
import playback.PlayerLoadControl
import playback.PlayerRenderersFactory
import playlists.PlaylistParserFactory
import app.prefs.AppState2
import selection.AdaptiveSelection
import selection.PlayerTrackSelector
import sequencing.CompositeLoaderFactory
import tracks.TrackGroups
import util.Util

class AppIntroVideoActivity : BaseActivity(), Player.EventListener, View.OnClickListener {
    companion object {
        const val DEFAULT_VALUE = 0
    }

    lateinit var _view : VideoPlayerBinding
    var player: SimpleExoPlayer? = null
    var trackSelector: PlayerTrackSelector? = null
    var dataSourceFactory: DataSource.Factory? = null
    /**
     * Falls back to an empty string when the config or its intro video section is absent.
     */
    var videoUrl: String? = AppState2.appConfig?.introVideo?.videoUrl ?: ""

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
     * Shared exit for both buttons and for the end of playback. finishAffinity drops this task's
     * activities, so Back from home cannot return to the intro.
     */
    fun navigateToHome() {
        player!!.B()
        trackSelector = null
        dataSourceFactory = null
        startActivity(Intent(this@AppIntroVideoActivity, HomeActivity::class.java).putExtra("CALL_FROM", "FROM_APP_INTRO"))
        overridePendingTransition(R.anim.slide_in_right, R.anim.slide_out_left)
        finishAffinity()
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        _view = DataBindingUtil.setContentView(this, R.layout.activity_app_intro_video)
        val loadControl =
            PlayerLoadControl(
                BufferAllocator(true, 16, 0),
                1000,
                1000,
                500,
                1000,
                -1,
                true,
                DEFAULT_VALUE,
                false
            )

        _view.playerView.visibility = View.VISIBLE
        trackSelector = PlayerTrackSelector(AdaptiveSelection.Factory())
        trackSelector!!.setRendererDisabled(3, false)
        trackSelector!!.clearSelectionOverrides()

        // Applies a fresh copy of the default track selection parameters
        val defaultParameters = PlayerTrackSelector.Parameters.DEFAULT
        val defaultOverrides = defaultParameters.selectionOverrides
        val selectionOverrides = SparseArray<Map<TrackGroups, PlayerTrackSelector.SelectionOverride>>()
        // Each per-renderer map is copied into a new HashMap, and the disabled flags are cloned
        // below, so later changes on this selector never touch the shared DEFAULT instance.
        for (index in 0 until defaultOverrides.size()) {
            selectionOverrides.put(defaultOverrides.keyAt(index), HashMap(defaultOverrides.valueAt(index)))
        }
        val parameters = PlayerTrackSelector.Parameters(
            selectionOverrides,
            defaultParameters.rendererDisabledFlags.clone(),
            defaultParameters.preferredAudioLanguage,
            defaultParameters.preferredTextLanguage,
            defaultParameters.selectUndeterminedTextLanguage,
            defaultParameters.disabledTextTrackSelectionFlags,
            defaultParameters.forceLowestBitrate,
            defaultParameters.forceHighestSupportedBitrate,
            defaultParameters.allowMixedMimeAdaptiveness,
            defaultParameters.allowNonSeamlessAdaptiveness,
            defaultParameters.maxVideoWidth,
            defaultParameters.maxVideoHeight,
            defaultParameters.maxVideoFrameRate,
            defaultParameters.maxVideoBitrate,
            defaultParameters.exceedVideoConstraintsIfNecessary,
            defaultParameters.exceedRendererCapabilitiesIfNecessary,
            defaultParameters.viewportWidth,
            defaultParameters.viewportHeight,
            defaultParameters.viewportOrientationMayChange,
            defaultParameters.tunnelingAudioSessionId
        )
        trackSelector!!.setParameters(parameters)

        dataSourceFactory =
            DefaultDataSourceFactory(
                this, Util.getUserAgent(this, resources.getString(R.string.app_name))
            )
        player = PlayerFactory.createPlayer(this, PlayerRenderersFactory(this, DEFAULT_VALUE), trackSelector, loadControl, null).apply {
            c(true)
        }
        _view.playerView.setShutterBackgroundColor(Color.TRANSPARENT)
        _view.playerView.setPlayer(player)
        _view.playerView.requestFocus()
        _view.playerView.d()

        // URLs ending in ".m3u8" go through the HLS source with its own data source and playlist
        // tracker. Anything else is read by the extractor source using dataSourceFactory.
        val mediaSource = if (videoUrl!!.endsWith(".m3u8")) {
            val hlsDataSourceFactory = IntroVideoHLSDataSource(this)
            val playlistParserFactory = PlaylistParserFactory()
            val loadErrorPolicy = LoadErrorPolicy()
            val playlistTracker = DefaultHlsPlaylistTracker(hlsDataSourceFactory, loadErrorPolicy, playlistParserFactory)
            HlsMediaSource(
                Uri.parse(videoUrl),
                hlsDataSourceFactory,
                ChunkExtractorFactory.DEFAULT,
                CompositeLoaderFactory(4),
                loadErrorPolicy,
                playlistTracker,
                true,
                null,
                null
            )
        } else {
            ExtractorMediaSource(
                Uri.parse(videoUrl),
                dataSourceFactory,
                MediaExtractorsFactory(),
                LoadErrorPolicy(),
                null,
                1048576,  null, null
            )
        }
        player!!.prepare(mediaSource, true, false)

        // Registers this activity as a listener of the player's events
        val currentPlayer = player!!
        currentPlayer.J()
        currentPlayer.c.h.add(this)

        _view.actionButton.setOnClickListener(this)
        _view.secondaryButton.setOnClickListener(this)
        AnalyticsTracker.trackEvent("Onboarding Video Streamed")
    }

    /**
     * Back is ignored, so only the two buttons or the end of playback leave this screen.
     */
    override fun onBackPressed() {

    }

    override fun onPlayerStateChanged(playWhenReady: Boolean, playbackState: Int) {
        // Playback states: 3 = ready, 4 = ended
        when(playbackState) {
            3 -> {
                // Only the ready state hides the loading bar. Nothing in this class shows it again
                // on later buffering.
                _view.loadingBar.visibility = View.GONE
            }
            4 -> {
                // Ended playback leaves the screen the same way a button tap does.
                navigateToHome()
            }
            else -> {}
        }

        // This runs on every state change, so each change schedules another pair of runnables.
        // Config values are in seconds and multiplied into milliseconds, e.g. a skipAfter of 5
        // gives 5000 ms. Both values must be present.
        Handler(Looper.getMainLooper()).postDelayed(IntroVideoRunnable(this, 0),
            (AppState2.appConfig?.introVideo?.skipAfter)!! * 1000
        )
        Handler(Looper.getMainLooper()).postDelayed(IntroVideoRunnable(this, 1),
            (AppState2.appConfig?.introVideo?.letsgoAfter)!! * 1000
        )
    }

    override fun onPlayerError(error: ExoPlaybackException) {

    }

    /**
     * Mirrors onResume so playback stops while the screen is in the background.
     */
    override fun onPause() {
        player!!.c(false)
        super.onPause()
    }

    override fun onResume() {
        // Resumes with the same call used at creation, so returning to the screen continues
        // playback.
        player!!.c(true)
        super.onResume()
    }

}
