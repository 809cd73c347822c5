/*
 * Wraps an ExoPlayer instance in an inflated layout that holds the playback controls, a loading
 * spinner and pop-up panels for audio, captions, video height and speed. Construction inflates the
 * layout, styles the controls and calls initPlayer. A caller then sets the asset with setAssetType
 * and the URL with setMediaSource, and calls preparePlayer, which builds an HLS or progressive
 * source and registers this view as a player listener. onTracksChanged rebuilds the track lists
 * that the panel adapters show, and the panels' selections come back through the listener
 * overrides, which turn them into DefaultTrackSelector overrides. Playback state changes drive the
 * spinner, the option buttons, the callback and a background job launched with a 30 second
 * interval.
 */
package app.videoplayer

import app.chapterlist.AudioListAdapter
import app.chapterlist.ClosedCaptionAdapter
import app.chapterlist.PlaySpeedAdapter
import app.chapterlist.VideoFrameAdapter
import android.content.Context
import android.graphics.Color
import android.graphics.PorterDuff
import android.graphics.drawable.GradientDrawable
import android.media.AudioManager
import android.media.MediaPlayer
import android.media.PlaybackParams
import android.net.Uri
import android.os.Build
import android.os.Handler
import android.os.Looper
import android.util.SparseArray
import android.view.LayoutInflater
import android.view.MotionEvent
import android.view.View
import android.widget.ImageButton
import android.widget.ProgressBar
import android.widget.RelativeLayout
import android.widget.TextView
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import di.VideoQualityListener as PlaybackSelectionListener
import callbacks.PlayerCallback
import listeners.SubtitleEventListener as PlayerEvents
import callbacks.PlayerListener
import com.rentalio.msvgolive.R
import com.rentalio.msvgolive.exoplayer3.DoubleTapPlayerView
import com.google.android.exoplayer2.ExoPlaybackException
import com.google.android.exoplayer2.Player
import com.rentalio.msvgolive.exoplayer3.PlayerOverlay
import com.google.android.exoplayer2.SimpleExoPlayer
import com.google.android.exoplayer2.Timeline
import com.google.android.exoplayer2.source.hls.HlsMediaSource
import com.google.android.exoplayer2.source.hls.playlist.DefaultHlsPlaylistTracker
import com.google.android.exoplayer2.ui.DefaultTimeBar
import com.google.android.exoplayer2.ui.TimeBar
import com.google.android.exoplayer2.upstream.DataSource
import com.google.android.exoplayer2.upstream.DefaultDataSourceFactory
import com.google.android.exoplayer2.DefaultLoadControl
import com.google.android.exoplayer2.DefaultRenderersFactory
import com.google.android.exoplayer2.Format
import com.google.android.exoplayer2.MediaItem
import com.google.android.exoplayer2.PlaybackParameters
import com.google.android.exoplayer2.extractor.DefaultExtractorsFactory
import com.google.android.exoplayer2.source.DefaultCompositeSequenceableLoaderFactory
import com.google.android.exoplayer2.source.ProgressiveMediaSource
import com.google.android.exoplayer2.source.TrackGroupArray
import com.google.android.exoplayer2.source.hls.HlsExtractorFactory
import com.google.android.exoplayer2.source.hls.playlist.DefaultHlsPlaylistParserFactory
import com.google.android.exoplayer2.trackselection.AdaptiveTrackSelection
import com.google.android.exoplayer2.trackselection.TrackSelectionArray
import com.google.android.exoplayer2.upstream.DefaultAllocator
import com.google.android.exoplayer2.upstream.DefaultLoadErrorHandlingPolicy
import com.google.android.exoplayer2.util.Util
import com.rentalio.msvgolive.presentation.activities.HomeActivity
import com.rentalio.msvgolive.presentation.uiComponents.AudioSubtitledView
import com.rentalio.msvgolive.presentation.uiComponents.VideoQualityPlayBackView
import app.prefs.AppFlags
import app.prefs.AppHelper
import app.prefs.AppState2
import app.analytics.LetterDrawable
import app.model.UserInfo
import app.analytics.Typefaces
import app.ui.callbacks.DataSourceProvider
import app.ui.callbacks.RecyclerViewConfigurer
import app.ui.callbacks.ViewTouchListener
import com.google.android.exoplayer2.trackselection.DefaultTrackSelector
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.Job
import kotlinx.coroutines.delay
import kotlinx.coroutines.isActive
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext

/**
 * The view implements the panel selection callbacks and the time bar scrub listener itself, so the
 * panels and the time bar call straight back into it. The MediaPlayer interfaces are implemented
 * with empty or fixed bodies.
 */
class VideoMediaPlayerView(private val appContext: Context, var listener: PlayerListener?) :
    RelativeLayout(appContext),
    View.OnClickListener,
    MediaPlayer.OnCompletionListener,
    PlaybackSelectionListener,
    MediaPlayer.OnErrorListener,
    TimeBar.OnScrubListener,
    Player.EventListener,
    PlayerEvents {

    /**
     * preparePlayer reads this with !!, so setMediaSource must run before it. A value ending in
     * ".m3u8" selects the HLS path.
     */
    var mediaUrl: String? = null
    /**
     * A position in milliseconds passed to seekTo. Only values above zero cause a seek.
     */
    private var startPosition: Long = 0L
    internal var callback: PlayerCallback? = null
    /**
     * Created in initPlayer and used only by the non-HLS branch of preparePlayer.
     */
    var dataSourceFactory: DataSource.Factory? = null
    var exoPlayerInstance: SimpleExoPlayer? = null
    var trackSelector: DefaultTrackSelector? = null
    /**
     * Mirrors the last playWhenReady value, whether it came from a state change, setPlayingState
     * or setVideoPlaying.
     */
    var videoPlayStatus: Boolean = false
        private set
    /**
     * Passed to the quality adapter as autoMode. The panel, setVideoFrameIndex and setAutoFrame
     * set it, and setServiceVideoFrameRate sets it to false.
     */
    private var autoFrame: Boolean = true
    /**
     * Entries read "<height>p". Entry 0 is the height now playing, and entry k for k of 1 or more
     * maps to video track k-1 in setVideoFrame.
     */
    var _videoFrameList = ArrayList<String>()
    /**
     * Holds the first format of each audio track group, so a position in this list is also the
     * group index that setTrack overrides.
     */
    var _audioList = ArrayList<Format>()
    /**
     * Holds the labels of the text track groups. Groups without a label are skipped, and an empty
     * list hides the subtitle button.
     */
    var _ccList = ArrayList<String>()
    /**
     * This list and the one below are parallel, and VIDEO_SPEED_POS indexes both, so they must
     * keep the same length and order. For example, position 1 shows "1.3x" and applies 1.3f.
     */
    val _playbackSpeedList = ArrayList<String>()
    val _playbackSpeedValueList = ArrayList<Float>()
    var VIDEO_SPEED_POS: Int = 0
    /**
     * Stays -1 until a quality is chosen. setServiceVideoFrameRate applies a profile only while
     * the value is still -1.
     */
    var _videoFramePos: Int = -1
    /**
     * Each use checks isInitialized first. The job is launched on the ready state and cancelled on
     * scrub stop and on end or forced stop.
     */
    lateinit var _videoRewatchJob: Job
    /**
     * 30000 ms, that is 30 seconds, handed to RewatchJob as its interval.
     */
    val REWATCH_CALL_TIME_INTERVAL: Long = 30000L
    /**
     * Set to true before the job is cancelled on scrub and before restartIfStopped runs. Because
     * it is passed in as true, restartIfStopped then pauses playback.
     */
    var _isFromScrub: Boolean = false
    var assetId: String = ""
    var assetType: String = ""
    /**
     * Holds the last caption panel position, starting at 1. It is also the caption adapter's
     * selected index, and 0 turns subtitles off in updateSubtitleState.
     */
    private var subtitleMode: Int = 1
    var bookName: String = ""
    /**
     * Only ever assigned true in this class, when an audio group's label equals the Hindi audio
     * string.
     */
    private var hasHindiAudio: Boolean = false
    /**
     * True from onPlayerError until the next state change made while connected. While it is true,
     * restartIfStopped does nothing.
     */
    private var playerError: Boolean = false
    /**
     * Forwarded to the overlay by setAssetType only when it is nonzero.
     */
    private var seekSeconds: Int = 0
    /**
     * The default caption setting from setAssetType. Its values 1 and 0 feed the rules in
     * updateSubtitleState.
     */
    private var defaultSubtitle: Int = 0
    /**
     * Read once by onPlayerStateChanged, which clears it after acting on it.
     */
    var _forceStop: Boolean = false
    /**
     * While true, onTracksChanged picks an audio track for "topic" assets.
     */
    var _isFirstTime: Boolean = true
    /**
     * Tracks whether captions are on. A click on the subtitle button toggles captions based on
     * this flag.
     */
    var _videoSubtitleVisbile: Boolean = false
    /**
     * When true, a state change that happens with no connection shows no dialog.
     */
    var _playerViewPaused: Boolean = false
    /**
     * Position of the current audio track. A click on the current-audio text advances it and wraps
     * around.
     */
    private var audioIndex: Int = 0
    @JvmField var viewVisible = false
    var mAudioManager: AudioManager? = null

    /**
     * Property initializers run in declaration order before the init block, so the typeface is
     * loaded by the time init applies it.
     */
    private val typeface = Typefaces.getTypeface(appContext, "msv_font.ttf")

    /**
     * Despite the name, this returns the current playback position in milliseconds, or 0 when no
     * player exists.
     */
    val currentPlayerDuration: Long
        get() = exoPlayerInstance?.currentPosition ?: 0L

    companion object {
        const val DEFAULT_INDEX: Int = 0
    }

    /**
     * Inflation must come first because every findViewById below, and initPlayer at the end, look
     * up views in the inflated layout.
     */
    init {
        (context.getSystemService(Context.LAYOUT_INFLATER_SERVICE) as LayoutInflater)
            .inflate(R.layout.video_media_player_view, this)

        val customFont = "msv_font.ttf"

        // The control images are single characters drawn with the custom font. Rewind and fast
        // forward are drawn at size 25, play and pause at size 50 and in white.
        val rew = LetterDrawable(context, "M", customFont)
        val ffwd = LetterDrawable(context, "N", customFont)
        val play = LetterDrawable(context, "P", customFont)
        val pause = LetterDrawable(context, "Q", customFont)

        rew.setSize(25)
        ffwd.setSize(25)
        play.setSize(50)
        pause.setSize(50)

        play.paint.color = resources.getColor(R.color.white)
        play.invalidateSelf()
        pause.paint.color = resources.getColor(R.color.white)
        pause.invalidateSelf()
        findViewById<ImageButton>(R.id.exo_rew).setImageDrawable(rew)
        findViewById<ImageButton>(R.id.exo_ffwd).setImageDrawable(ffwd)
        findViewById<ImageButton>(R.id.exo_play).setImageDrawable(play)
        findViewById<ImageButton>(R.id.exo_pause).setImageDrawable(pause)

        // Only the fullscreen and back icons get click listeners here. The other option buttons
        // get theirs in onPlayerStateChanged, so they do nothing until the first state change made
        // while connected.
        findViewById<TextView>(R.id.icon_fullscreen).typeface = this.typeface
        findViewById<TextView>(R.id.icon_fullscreen).isAllCaps = false
        findViewById<TextView>(R.id.icon_fullscreen).text = "F"
        findViewById<TextView>(R.id.icon_fullscreen).setOnClickListener(this)
        findViewById<TextView>(R.id.icon_overflow).typeface = this.typeface
        findViewById<TextView>(R.id.icon_overflow).isAllCaps = false
        findViewById<TextView>(R.id.icon_overflow).text = "R"
        findViewById<TextView>(R.id.icon_audio).typeface = this.typeface
        findViewById<TextView>(R.id.icon_audio).isAllCaps = false
        findViewById<TextView>(R.id.icon_audio).text = "a"
        findViewById<TextView>(R.id.icon_back).setOnClickListener(this)
        findViewById<TextView>(R.id.icon_back).typeface = this.typeface
        findViewById<TextView>(R.id.icon_back).isAllCaps = false
        findViewById<TextView>(R.id.icon_back).text = "K"

        findViewById<RelativeLayout>(R.id.mediaplayerParent).visibility = View.VISIBLE

        // Tints the indeterminate drawable of the spinner with the primary color using MULTIPLY.
        val progressBar = findViewById<ProgressBar>(R.id.progressbar_player_view).indeterminateDrawable
        progressBar.setColorFilter(
            resources.getColor(R.color.primary_yellow_koonzi), PorterDuff.Mode.MULTIPLY
        )
        val myDonut = GradientDrawable()
        myDonut.shape = GradientDrawable.OVAL
        myDonut.setStroke(2, resources.getColor(R.color.primary_yellow_koonzi))
        myDonut.setColor(resources.getColor(R.color.primary_yellow_koonzi))
        myDonut.setSize(20, 20)

        // The player view is hidden here, and initPlayer makes it visible again at the end of
        // init.
        findViewById<DoubleTapPlayerView>(R.id.videoview).visibility = View.GONE
        viewVisible = false
        findViewById<RelativeLayout>(R.id.mediaplayerParent).setOnTouchListener(ViewTouchListener(this))

        mAudioManager = appContext.getSystemService(Context.AUDIO_SERVICE) as AudioManager

        // Both panels report their selections back to this view through the overridden listener
        // methods.
        findViewById<AudioSubtitledView>(R.id.audio_subtitle_view).setEventListeners(this)
        findViewById<VideoQualityPlayBackView>(R.id.video_playback_view).setEventListeners(this)

        // The labels are added in the same order as the values below, which the parallel indexing
        // relies on.
        _playbackSpeedList.add("1.0x")
        _playbackSpeedList.add("1.3x")
        _playbackSpeedList.add("1.6x")

        _playbackSpeedValueList.add(1f)
        _playbackSpeedValueList.add(1.3f)
        _playbackSpeedValueList.add(1.6f)

        initPlayer()
    }

    /**
     * The text falls back to the Hindi string only when the user's code is "hi" and a Hindi track
     * was seen; otherwise it uses the default string. The current audio format's label overrides
     * either. For example, with code "hi", a Hindi track and a null label, the Hindi string is
     * shown; with a label "English", "English" is shown. The player must exist. This runs 2
     * seconds after each track change.
     */
    fun updateAudioName() {
        val languageCode = AppState2.userInfo?.languageCode ?: ""
        var defaultAudio = if (languageCode == "hi" && hasHindiAudio) {
            resources.getString(R.string.audio_text_hindi)
        } else {
            resources.getString(R.string.default_audio_text)
        }
        exoPlayerInstance!!.audioFormat?.label?.let { defaultAudio = it }
        setPlayingAudioName(defaultAudio)
    }

    /**
     * Called from a Default-dispatcher coroutine, so it switches to the main thread before
     * touching the player. After ContinueWatchCall runs, fromScrub decides whether playback is
     * paused.
     */
    suspend fun restartIfStopped(fromScrub: Boolean) {
        if (!playerError) {
            withContext(Dispatchers.Main) {
                ContinueWatchCall(this@VideoMediaPlayerView).run()
                if (fromScrub) stopPlayback()
            }
        }
    }

    /**
     * The index must be valid for _playbackSpeedList, or the lookup throws.
     */
    private fun setAudioSpeedText(index: Int) {
        findViewById<TextView>(R.id.text_audio_speed).text = _playbackSpeedList[index]
    }

    /**
     * Only API 23 and above apply a speed, and lower levels leave it unchanged. PlaybackParams
     * only carries the value. allowDefaults marks its unset fields as set, so the pitch read below
     * is the default rather than an error. Any exception is swallowed, so a failure leaves the
     * speed unchanged.
     */
    private fun setPlaybackSpeed(value: Float) {
        try {
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
                val params = PlaybackParams()
                params.speed = value
                val player = exoPlayerInstance!!
                params.allowDefaults()
                val playbackParameters = PlaybackParameters(params.speed, params.pitch)
                player.setPlaybackParameters(playbackParameters)
            }
        } catch (e: Exception) {
        }
    }

    /**
     * The spinner is shown while dragging. It is hidden again by the next playback state change
     * that is not buffering.
     */
    override fun onScrubStart(timeBar: TimeBar, position: Long) {
        findViewById<ProgressBar>(R.id.progressbar_player_view).visibility = View.VISIBLE
    }

    override fun onScrubMove(timeBar: TimeBar, position: Long) {
        findViewById<ProgressBar>(R.id.progressbar_player_view).visibility = View.VISIBLE
    }

    /**
     * If the rewatch job was never launched, only the spinner changes. Otherwise, unless the
     * player is idle (state 1), the job is cancelled and joined on a background coroutine. Because
     * the job is then no longer active, the next ready state launches a new one.
     */
    override fun onScrubStop(timeBar: TimeBar, position: Long, canceled: Boolean) {
        findViewById<ProgressBar>(R.id.progressbar_player_view).visibility = View.VISIBLE
        val player = exoPlayerInstance
        if (!(player != null && player.playbackState == 1) && this::_videoRewatchJob.isInitialized) {
            CoroutineScope(Dispatchers.Default).launch {
                _isFromScrub = true
                val job = _videoRewatchJob
                job.cancel()
                job.join()
            }
        }
    }

    /**
     * A name equal to the Hindi audio string, ignoring case, is shown as the Hindi
     * language-preference string; any other name is shown as it is.
     */
    private fun setPlayingAudioName(defaultAudio: String) {
        val hindiaudio = resources.getString(R.string.audio_text_hindi)
        if (defaultAudio.equals(hindiaudio, true)) {
            findViewById<TextView>(R.id.text_current_audio).text =
                resources.getString(R.string.lang_pref_dialog_text_hindi)
        } else {
            findViewById<TextView>(R.id.text_current_audio).text = defaultAudio
        }
        val appConfig = AppState2.appConfig
        // The label is made visible only when the config flag is set and the asset is not
        // "solution". No branch here hides it again.
        if (appConfig != null && appConfig.playerLanguageChange && assetType != "solution") {
            findViewById<TextView>(R.id.text_current_audio).visibility = View.VISIBLE
        }
    }

    private fun setSubtitle(index: Int) {
        try {
            if (_ccList.size > 1) {
                trackSelector?.let { trackSel ->
                    val parametersBuilder: DefaultTrackSelector.ParametersBuilder = trackSel.buildUponParameters()
                    trackSel.currentMappedTrackInfo?.let { mappedTrackInfo ->
                        for (i in 0 until mappedTrackInfo.rendererCount) {
                            if (mappedTrackInfo.getRendererType(i) == 3) {
                                parametersBuilder.clearSelectionOverrides(i)
                                parametersBuilder.setRendererDisabled(i, false)
                                parametersBuilder.setSelectionOverride(i, mappedTrackInfo.getTrackGroups(i), DefaultTrackSelector.SelectionOverride(index - 1, *intArrayOf(0)))
                            }
                        }
                    }
                    trackSel.setParameters(parametersBuilder)
                }
            }
        } catch (e: Exception) {
        }
    }

    // Position 0 is the automatic quality: video overrides are cleared.
    private fun setVideoFramePos(index: Int) {
        if (index == 0) {
            trackSelector?.let { trackSel ->
                val parametersBuilder: DefaultTrackSelector.ParametersBuilder = trackSel.buildUponParameters()
                trackSel.currentMappedTrackInfo?.let { mappedTrackInfo ->
                    for (i in 0 until mappedTrackInfo.rendererCount) {
                        // Renderer type 2 is video in ExoPlayer. Clearing its overrides lets
                        // adaptive selection pick the track again.
                        if (mappedTrackInfo.getRendererType(i) == 2) {
                            parametersBuilder.clearSelectionOverrides(i)
                            parametersBuilder.setRendererDisabled(i, false)
                        }
                    }
                }
                trackSel.setParameters(parametersBuilder)
            }
        } else {
            setVideoFrame(index)
        }
    }

    /**
     * For each video renderer this overrides the group at position i with track index-1, skipping
     * the list's entry 0. For example, index 3 selects track 2. Any exception is swallowed, which
     * leaves the selection unchanged.
     */
    private fun setVideoFrame(index: Int) {
        try {
            trackSelector?.let { trackSel ->
                val parametersBuilder: DefaultTrackSelector.ParametersBuilder = trackSel.buildUponParameters()
                trackSel.currentMappedTrackInfo?.let { mappedTrackInfo ->
                    for (i in 0 until mappedTrackInfo.rendererCount) {
                        if (mappedTrackInfo.getRendererType(i) == 2) {
                            parametersBuilder.clearSelectionOverrides(i)
                            parametersBuilder.setRendererDisabled(i, false)
                            parametersBuilder.setSelectionOverride(i, mappedTrackInfo.getTrackGroups(i), DefaultTrackSelector.SelectionOverride(i, *intArrayOf(index - 1)))
                        }
                    }
                }
                trackSel.setParameters(parametersBuilder)
            }
        } catch (e: Exception) {
        }
    }

    /**
     * The callback is told 0 on disable and 1 on enable before anything else, even when there are
     * no captions. With captions, each text renderer (type 3) is disabled or enabled and pinned to
     * group 0, track 0. Enabling therefore always shows the first caption group.
     */
    private fun setSubtitleOff(isDisable: Boolean) {
        if (isDisable) {
            callback?.onCcModeChanged(0)
        } else {
            callback?.onCcModeChanged(1)
        }
        try {
            if (_ccList.size > 0) {
                trackSelector?.let { trackSel ->
                    val parametersBuilder: DefaultTrackSelector.ParametersBuilder = trackSel.buildUponParameters()
                    trackSel.currentMappedTrackInfo?.let { mappedTrackInfo ->
                        for (i in 0 until mappedTrackInfo.rendererCount) {
                            if (mappedTrackInfo.getRendererType(i) == 3) {
                                parametersBuilder.clearSelectionOverrides(i)
                                parametersBuilder.setRendererDisabled(i, isDisable)
                                parametersBuilder.setSelectionOverride(i, mappedTrackInfo.getTrackGroups(i), DefaultTrackSelector.SelectionOverride(0, *intArrayOf(0)))
                            }
                        }
                    }
                    trackSel.setParameters(parametersBuilder)
                }
            }
        } catch (e: Exception) {
        }
    }

    /**
     * Overrides each audio renderer (type 1) with group index, track 0. This matches _audioList,
     * which holds each group's first format. Failures are printed rather than rethrown.
     */
    private fun setTrack(index: Int) {
        try {
            trackSelector?.let { trackSel ->
                val parametersBuilder: DefaultTrackSelector.ParametersBuilder = trackSel.buildUponParameters()
                trackSel.currentMappedTrackInfo?.let { mappedTrackInfo ->
                    for (i in 0 until mappedTrackInfo.rendererCount) {
                        if (mappedTrackInfo.getRendererType(i) == 1) {
                            parametersBuilder.clearSelectionOverrides(i)
                            parametersBuilder.setRendererDisabled(i, false)
                            parametersBuilder.setSelectionOverride(i, mappedTrackInfo.getTrackGroups(i), DefaultTrackSelector.SelectionOverride(index, *intArrayOf(0)))
                        }
                    }
                }
                trackSel.setParameters(parametersBuilder)
            }
        } catch (e: Exception) {
            e.printStackTrace()
        }
    }

    /**
     * Unlike onFrameChanged, this does not notify the callback.
     */
    fun setVideoFrameIndex(index: Int, autoFrame: Boolean) {
        _videoFramePos = index
        this.autoFrame = autoFrame
        setVideoFramePos(index)
    }

    /**
     * Only stores the URL, and loading happens in preparePlayer. The player already exists from
     * init, so the seek here can run before preparation.
     */
    fun setMediaSource(mediaURL: String?, playBackTime: Long) {
        startPosition = playBackTime
        findViewById<DoubleTapPlayerView>(R.id.videoview).setBackgroundColor(Color.BLACK)
        findViewById<ProgressBar>(R.id.progressbar_player_view).visibility = View.VISIBLE
        this.mediaUrl = mediaURL
        if (startPosition > 0L) {
            exoPlayerInstance!!.seekTo(startPosition)
        }
    }

    /**
     * After hiding the spinner, the player prepares the same items again when it has items and is
     * either in error or idle. playerError stays true until the next connected state change.
     */
    override fun onPlayerError(error: ExoPlaybackException) {
        playerError = true

        findViewById<ProgressBar>(R.id.progressbar_player_view).visibility = View.GONE

        val player = exoPlayerInstance
        if (player != null) {
            if (player.mediaItemCount > 0) {
                if (player.playerError != null || player.playbackState == 1) {
                    player.prepare()
                }
            }
        }
    }

    /**
     * The mode is stored before updateSubtitleState runs, because that method combines it with
     * defaultSubtitle.
     */
    override fun onCcSelected(position: Int, tag: String?) {
        subtitleMode = position
        callback?.onCcModeChanged(position)
        updateSubtitleState()
    }

    /**
     * Records the choice and notifies the callback before applying it. Position 0 means automatic.
     */
    override fun onFrameChanged(position: Int, isAuto: Boolean, tag: String?) {
        autoFrame = isAuto
        _videoFramePos = position
        callback?.onVideoFrameChanged(position, isAuto)
        setVideoFramePos(position)
    }

    /**
     * The position is used without a bounds check, so it must be valid for both speed lists.
     */
    override fun onSpeedSelected(position: Int, speed: String?) {
        VIDEO_SPEED_POS = position
        callback?.onPlaybackSpeedChanged(position)
        val value = _playbackSpeedValueList[position]
        setPlaybackSpeed(value)
        setAudioSpeedText(VIDEO_SPEED_POS)
    }

    override fun hideAudioSubtitles() {
        findViewById<AudioSubtitledView>(R.id.audio_subtitle_view).visibility = View.GONE
    }

    /**
     * The position indexes _audioList, and a track without a label shows empty text.
     */
    override fun onAudioSelected(position: Int, tag: String?) {
        audioIndex = position
        callback?.onAudioTrackChanged(position, tag)
        setTrack(position)
        val name = _audioList[position].label ?: ""
        setPlayingAudioName(name)
    }

    override fun hideVideoPlayback() {
        findViewById<VideoQualityPlayBackView>(R.id.video_playback_view).visibility = View.GONE
    }

    /**
     * Everything here runs only while a connection exists. Without one, a dialog is shown only
     * when the context is HomeActivity and the view is not marked paused; otherwise nothing
     * happens.
     */
    override fun onPlayerStateChanged(playWhenReady: Boolean, playbackState: Int) {
        if (AppHelper.isInternetConnected(context)) {
            playerError = false
            AppFlags.bookName = bookName

            // These listeners are set again on every connected state change.
            findViewById<TextView>(R.id.icon_overflow).setOnClickListener(this)
            findViewById<TextView>(R.id.icon_audio).setOnClickListener(this)
            findViewById<TextView>(R.id.text_audio).setOnClickListener(this)
            findViewById<TextView>(R.id.text_audio_speed).setOnClickListener(this)
            findViewById<TextView>(R.id.text_subtitle).setOnClickListener(this)
            findViewById<TextView>(R.id.text_current_audio).setOnClickListener(this)

            // These views are only hidden here, and nothing in this class shows them again.
            if (AppFlags.hideAudioOptions) {
                findViewById<TextView>(R.id.icon_overflow).visibility = View.GONE
                findViewById<TextView>(R.id.icon_audio).visibility = View.GONE
                findViewById<TextView>(R.id.text_audio).visibility = View.GONE
            }

            // 2 = buffering
            if (playbackState == 2) {
                findViewById<ProgressBar>(R.id.progressbar_player_view).visibility = View.VISIBLE
            } else {
                findViewById<ProgressBar>(R.id.progressbar_player_view).visibility = View.GONE
            }

            // Every connected state change updates the flag and notifies the callback, buffering
            // ones included.
            videoPlayStatus = playWhenReady
            callback?.onPlayStateChanged(playWhenReady)

            // 3 = ready
            if (playWhenReady && playbackState == 3) {
                callback?.onPlaybackReady()
                findViewById<RelativeLayout>(R.id.mediaplayerParent).visibility = View.VISIBLE
                findViewById<DoubleTapPlayerView>(R.id.videoview).setBackgroundColor(Color.TRANSPARENT)

                // A job is launched only when none is active. For example, after a scrub stop
                // cancels the job, the next ready state starts a new one.
                if (!this::_videoRewatchJob.isInitialized || !_videoRewatchJob.isActive) {
                    val interval = REWATCH_CALL_TIME_INTERVAL
                    _videoRewatchJob = CoroutineScope(Dispatchers.Default).launch {
                        RewatchJob(this@VideoMediaPlayerView, interval).run()
                    }
                }
            }
            // 4 = ended, 1 = idle
            if ((playbackState == 4 || _forceStop) && playbackState != 1) {
                _forceStop = false
                if (this::_videoRewatchJob.isInitialized) _videoRewatchJob.cancel()

                // Runs on the Default dispatcher, and restartIfStopped switches to the main thread
                // itself.
                CoroutineScope(Dispatchers.Default).launch {
                    _isFromScrub = true
                    restartIfStopped(_isFromScrub)
                }
            }
        } else if (context is HomeActivity && !_playerViewPaused) {
            (context as HomeActivity).showNoInternetDialog()
            (context as HomeActivity).onNetworkLost()
        }
    }

    override fun onCompletion(mp: MediaPlayer) {
    }

    /**
     * Returning true reports the MediaPlayer error as handled.
     */
    override fun onError(mp: MediaPlayer, what: Int, extra: Int): Boolean {
        return true
    }

    /**
     * An instance is registered by preparePlayer, and its timeline callback does nothing.
     */
    class PlayerEventListener : Player.EventListener {
        override fun onTimelineChanged(timeline: Timeline, manifest: Any?, reason: Int) {
        }
    }

    /**
     * The when statement compares the clicked view with each lookup result, so a view not listed
     * falls through with no effect.
     */
    override fun onClick(v: View) {
        when (v) {
            findViewById<TextView>(R.id.icon_fullscreen) -> {
                if (AppHelper.isInternetConnected(context)) {
                    callback?.onFullScreenClicked(true)
                    exoPlayerInstance?.playWhenReady = false
                } else {
                    (context as HomeActivity).showNoInternetDialog()
                    (context as HomeActivity).onNetworkLost()
                }
            }
            findViewById<TextView>(R.id.icon_back) -> {
                callback?.onBackClicked()
            }
            // Hides the controller, shows the panel and blocks touches through it. Both adapters
            // are rebuilt from the current lists each time the panel opens.
            findViewById<TextView>(R.id.icon_audio),
            findViewById<TextView>(R.id.text_audio) -> {
                if (AppHelper.isInternetConnected(context)) {
                    findViewById<DoubleTapPlayerView>(R.id.videoview).hideController()
                    findViewById<AudioSubtitledView>(R.id.audio_subtitle_view).visibility = View.VISIBLE
                    findViewById<AudioSubtitledView>(R.id.audio_subtitle_view).setOnTouchListener(
                        AudioListTouchListener()
                    )

                    val audioView = findViewById<AudioSubtitledView>(R.id.audio_subtitle_view)
                    val audioFormat = exoPlayerInstance!!.audioFormat
                    val audioLayoutManager = LinearLayoutManager(audioView.context, RecyclerView.VERTICAL, false)
                    val audioAdapter = AudioListAdapter()
                    audioAdapter.audioList = _audioList
                    // The string form of the current audio format's id is used to mark the
                    // selected row.
                    audioAdapter.selectedAudioId = (audioFormat?.id).toString()
                    audioAdapter.listener = audioView
                    val audioRecycler = audioView.findViewById<RecyclerView>(R.id.audio_list)
                    RecyclerViewConfigurer.configure(audioRecycler, audioLayoutManager, true, 20, true)
                    audioRecycler.drawingCacheQuality = View.DRAWING_CACHE_QUALITY_HIGH
                    audioRecycler.adapter = audioAdapter

                    val ccView = findViewById<AudioSubtitledView>(R.id.audio_subtitle_view)
                    val ccLayoutManager = LinearLayoutManager(ccView.context, RecyclerView.VERTICAL, false)
                    val ccAdapter = ClosedCaptionAdapter()
                    ccAdapter.ccList = _ccList
                    ccAdapter.selectedIndex = subtitleMode
                    ccAdapter.listener = ccView
                    val ccRecycler = ccView.findViewById<RecyclerView>(R.id.subtitle_list)
                    RecyclerViewConfigurer.configure(ccRecycler, ccLayoutManager, true, 20, true)
                    ccRecycler.drawingCacheQuality = View.DRAWING_CACHE_QUALITY_HIGH
                    ccRecycler.adapter = ccAdapter
                } else {
                    (context as HomeActivity).showNoInternetDialog()
                    (context as HomeActivity).onNetworkLost()
                }
            }
            findViewById<TextView>(R.id.icon_overflow) -> {
                if (AppHelper.isInternetConnected(context)) {
                    findViewById<DoubleTapPlayerView>(R.id.videoview).hideController()
                    findViewById<VideoQualityPlayBackView>(R.id.video_playback_view).visibility = View.VISIBLE
                    findViewById<VideoQualityPlayBackView>(R.id.video_playback_view).setOnTouchListener(
                        VideoListTouchListener()
                    )
                    // The first entry always holds the height currently playing.
                    if (_videoFrameList.size > 0) {
                        _videoFrameList.removeAt(0)
                    }
                    _videoFrameList.add(0, "${exoPlayerInstance!!.videoFormat?.height}p")
                    findViewById<VideoQualityPlayBackView>(R.id.video_playback_view).setEventListeners(this)

                    val qualityView = findViewById<VideoQualityPlayBackView>(R.id.video_playback_view)
                    // The current height is passed so the adapter can mark the row now playing,
                    // and autoFrame tells it whether automatic mode is on.
                    val currentVideoHeight = "${exoPlayerInstance!!.videoFormat?.height}p"
                    LinearLayoutManager(qualityView.context, RecyclerView.VERTICAL, false)
                    val frameAdapter = VideoFrameAdapter()
                    frameAdapter.frameList = _videoFrameList
                    frameAdapter.currentHeight = currentVideoHeight
                    frameAdapter.autoMode = autoFrame
                    frameAdapter.listener = qualityView
                    val frameLayoutManager = object : LinearLayoutManager(qualityView.context) {}
                    val frameRecycler = qualityView.findViewById<RecyclerView>(R.id.video_quality_list)
                    frameRecycler.layoutManager = frameLayoutManager
                    frameRecycler.setHasFixedSize(true)
                    frameRecycler.setItemViewCacheSize(20)
                    frameRecycler.isDrawingCacheEnabled = true
                    frameRecycler.drawingCacheQuality = View.DRAWING_CACHE_QUALITY_HIGH
                    frameRecycler.adapter = frameAdapter

                    // The speed adapter marks VIDEO_SPEED_POS as selected, so a speed chosen by
                    // cycling shows up here.
                    val speedView = findViewById<VideoQualityPlayBackView>(R.id.video_playback_view)
                    val speedLayoutManager = LinearLayoutManager(speedView.context, RecyclerView.VERTICAL, false)
                    val speedAdapter = PlaySpeedAdapter()
                    speedAdapter.playSpeedList = _playbackSpeedList
                    speedAdapter.selectedIndex = VIDEO_SPEED_POS
                    speedAdapter.listener = speedView
                    val speedRecycler = speedView.findViewById<RecyclerView>(R.id.playback_list)
                    RecyclerViewConfigurer.configure(speedRecycler, speedLayoutManager, true, 20, true)
                    speedRecycler.drawingCacheQuality = View.DRAWING_CACHE_QUALITY_HIGH
                    speedRecycler.adapter = speedAdapter
                } else {
                    (context as HomeActivity).showNoInternetDialog()
                    (context as HomeActivity).onNetworkLost()
                }
            }
            // Cycles through the tracks and wraps at the end. With 3 tracks, index 2 becomes 0 and
            // index 0 becomes 1.
            findViewById<TextView>(R.id.text_current_audio) -> {
                if (AppHelper.isInternetConnected(context)) {
                    audioIndex = if (audioIndex == _audioList.size - 1) {
                        0
                    } else {
                        audioIndex + 1
                    }
                    onAudioSelected(audioIndex, "")
                } else {
                    (context as HomeActivity).showNoInternetDialog()
                    (context as HomeActivity).onNetworkLost()
                }
            }
            // Turning captions off hides them before disabling the renderer, and turning them on
            // enables the renderer before showing them.
            findViewById<TextView>(R.id.text_subtitle) -> {
                if (AppHelper.isInternetConnected(context)) {
                    if (_videoSubtitleVisbile) {
                        hideSubtitles()
                        setSubtitleOff(true)
                    } else {
                        setSubtitleOff(false)
                        showSubtitles()
                    }
                } else {
                    (context as HomeActivity).showNoInternetDialog()
                    (context as HomeActivity).onNetworkLost()
                }
            }
            // With 3 speeds, position 2 wraps to 0 and position 1 becomes 2.
            findViewById<TextView>(R.id.text_audio_speed) -> {
                if (AppHelper.isInternetConnected(context)) {
                    VIDEO_SPEED_POS = if (VIDEO_SPEED_POS == _playbackSpeedValueList.size - 1) {
                        0
                    } else {
                        VIDEO_SPEED_POS + 1
                    }
                    onSpeedSelected(VIDEO_SPEED_POS, "")
                } else {
                    (context as HomeActivity).showNoInternetDialog()
                    (context as HomeActivity).onNetworkLost()
                }
            }
        }
    }

    override fun onSeekProcessed() {
    }

    override fun onRepeatModeChanged(repeatMode: Int) {
    }

    override fun onShuffleModeEnabledChanged(enabled: Boolean) {
    }

    override fun onLoadingChanged(enabled: Boolean) {
    }

    override fun onPositionDiscontinuity(reason: Int) {
    }

    override fun onTimelineChanged(timeline: Timeline, manifest: Any?, reason: Int) {
    }

    fun initPlayer() {
        // Keeps between 1000 and 1000 ms buffered, starts after 500 ms and restarts after a
        // rebuffer at 1000 ms. It keeps no back buffer and lets time thresholds win over byte
        // thresholds.
        val loadControl = DefaultLoadControl.Builder()
            .setAllocator(DefaultAllocator(true, 16, 0))
            .setBufferDurationsMs(1000, 1000, 500, 1000)
            .setTargetBufferBytes(-1)
            .setPrioritizeTimeOverSizeThresholds(true)
            .setBackBuffer(0, false)
            .build()

        findViewById<DoubleTapPlayerView>(R.id.videoview).visibility = View.VISIBLE

        val adaptiveTrackSelectionFactory = AdaptiveTrackSelection.Factory()

        trackSelector = DefaultTrackSelector(adaptiveTrackSelectionFactory).also { it.setParameters(it.buildUponParameters().setRendererDisabled(3, false)) }

        val selector = trackSelector!!
        selector.setParameters(selector.buildUponParameters().clearSelectionOverrides())

        // Rebuild the default parameters with copied selection overrides.
        val defaultParameters = DefaultTrackSelector.Parameters.DEFAULT_WITHOUT_CONTEXT
        // buildUpon copies each override map and the disabled flags, so the parameters built here
        // share no map with the default's.
        val parameters = defaultParameters.buildUpon().build()
        trackSelector!!.setParameters(parameters)

        val userAgent = Util.getUserAgent(appContext, appContext.resources.getString(R.string.app_name))
        dataSourceFactory = DefaultDataSourceFactory(appContext, userAgent)

        // Extension renderer mode 0 uses no extension renderers. playWhenReady is true, so
        // playback starts as soon as the source is prepared.
        exoPlayerInstance = SimpleExoPlayer.Builder(
            appContext, DefaultRenderersFactory(appContext, 0)
        ).setTrackSelector(trackSelector!!).setLoadControl(loadControl).build().also {
            it.playWhenReady = true
        }

        findViewById<DoubleTapPlayerView>(R.id.videoview).setShutterBackgroundColor(Color.TRANSPARENT)
        findViewById<DoubleTapPlayerView>(R.id.videoview).player = exoPlayerInstance
        findViewById<DoubleTapPlayerView>(R.id.videoview).requestFocus()

        // Scrub events from the time bar come to the onScrub methods above.
        findViewById<DefaultTimeBar>(R.id.exo_progress).addListener(this)

        findViewById<DoubleTapPlayerView>(R.id.videoview).hideController()

        // The overlay gets a listener wrapping this view and the same player instance. The double
        // tap delay is 800 ms.
        findViewById<PlayerOverlay>(R.id.player_overlay).overlayListener = OverlayListener(this)
        findViewById<DoubleTapPlayerView>(R.id.videoview)?.setDoubleTapDelay(800L)
        findViewById<PlayerOverlay>(R.id.player_overlay).player = exoPlayerInstance!!
    }

    /**
     * Pauses without releasing the player, so the position and the prepared source are kept.
     */
    fun stopPlayback() {
        exoPlayerInstance!!.playWhenReady = false
        findViewById<ProgressBar>(R.id.progressbar_player_view).visibility = View.GONE
    }

    fun setAutoFrame(autoFrame: Boolean) {
        this.autoFrame = autoFrame
    }

    /**
     * setAssetType also sets this icon's visibility, so the later of the two calls wins.
     */
    fun setBackButtonVisibility(isOnlyScreen: Boolean) {
        if (isOnlyScreen) {
            findViewById<TextView>(R.id.icon_back).visibility = View.GONE
        } else {
            findViewById<TextView>(R.id.icon_back).visibility = View.VISIBLE
        }
    }

    fun setCallback(callback: PlayerCallback?) {
        this.callback = callback
    }

    /**
     * Fullscreen shows "F" and sets resize mode 3, which is fill. Otherwise the icon shows "E" at
     * 17sp, and the resize mode is left as it is.
     */
    fun setFullScreenIcon(isFullScreen: Boolean) {
        if (isFullScreen) {
            findViewById<TextView>(R.id.icon_fullscreen)?.text = "F"
            findViewById<DoubleTapPlayerView>(R.id.videoview).setResizeMode(3)
        } else {
            findViewById<TextView>(R.id.icon_fullscreen)?.text = "E"
            findViewById<TextView>(R.id.icon_fullscreen)?.textSize = 17F
        }
    }

    /**
     * The position is stored before the range check. An out-of-range index therefore changes
     * VIDEO_SPEED_POS but leaves the speed and its label unchanged.
     */
    fun setPlayBackSpeed(index: Int) {
        VIDEO_SPEED_POS = index
        if (_playbackSpeedValueList.size > VIDEO_SPEED_POS) {
            val value: Float = _playbackSpeedValueList[VIDEO_SPEED_POS]
            setPlaybackSpeed(value)
            setAudioSpeedText(VIDEO_SPEED_POS)
        }
    }

    fun setPlayerViewPaused(paused: Boolean) {
        _playerViewPaused = paused
    }

    /**
     * A profile such as "480" matches the entry "480p". If it is found and no quality was chosen
     * yet, it is applied with automatic mode off and the callback is notified. A match at entry 0,
     * the current height, goes to setVideoFramePos(0), which clears the overrides. No match, or an
     * earlier choice, leaves everything unchanged.
     */
    fun setServiceVideoFrameRate(videoProfile: String) {
        var index = -1
        for (i in 0 until _videoFrameList.size) {
            if ((videoProfile + "p") == _videoFrameList[i]) {
                index = i
                break
            }
        }
        if (index != -1 && _videoFramePos == -1) {
            _videoFramePos = index
            autoFrame = false
            setVideoFramePos(index)
            callback?.onVideoFrameChanged(_videoFramePos, autoFrame)
        }
    }

    fun setVideoPlaying(playing: Boolean) {
        videoPlayStatus = playing
    }

    fun preparePlayer() {
        val url = mediaUrl!!
        // The suffix test is an exact, case-sensitive match on the end of the URL string.
        val mediaSource = if (url.endsWith(".m3u8")) {
            val hlsDataSourceFactory = DataSourceProvider(this)
            val playlistParserFactory = DefaultHlsPlaylistParserFactory()
            val extractorFactory = HlsExtractorFactory.DEFAULT
            val loadErrorHandlingPolicy = DefaultLoadErrorHandlingPolicy()
            val sequenceableLoaderFactory = DefaultCompositeSequenceableLoaderFactory()
            val uri = Uri.parse(mediaUrl)
            // One tracker is created here, and the factory lambda ignores its arguments and always
            // returns it.
            val playlistTracker = DefaultHlsPlaylistTracker(hlsDataSourceFactory, loadErrorHandlingPolicy, playlistParserFactory)
            HlsMediaSource.Factory(hlsDataSourceFactory).setExtractorFactory(extractorFactory)
                .setCompositeSequenceableLoaderFactory(sequenceableLoaderFactory)
                .setLoadErrorHandlingPolicy(loadErrorHandlingPolicy).setPlaylistTrackerFactory { _, _, _ -> playlistTracker }
                .setAllowChunklessPreparation(true).createMediaSource(MediaItem.fromUri(uri))
        } else {
            val factory = dataSourceFactory
            val loadErrorHandlingPolicy = DefaultLoadErrorHandlingPolicy()
            val uri = Uri.parse(mediaUrl)
            val extractorsFactory = DefaultExtractorsFactory()
            // 1048576 bytes is 1 MiB between continue-loading checks.
            ProgressiveMediaSource.Factory(factory!!, extractorsFactory).setLoadErrorHandlingPolicy(loadErrorHandlingPolicy)
                .setCustomCacheKey(null).setContinueLoadingCheckIntervalBytes(1048576).createMediaSource(MediaItem.fromUri(uri))
        }
        // Arguments are resetPosition true and resetState false.
        exoPlayerInstance!!.prepare(mediaSource, true, false)

        val eventPlayer = exoPlayerInstance!!
        val eventListener = PlayerEventListener()
        eventPlayer.addListener(eventListener)

        // listener must be non-null. It is notified right after prepare is requested, not when the
        // player becomes ready.
        listener!!.onMediaPrepared()

        val player = exoPlayerInstance!!
        player.addListener(this)

        // Caption state is applied 3 seconds later on the main thread, once tracks may have been
        // reported.
        Handler(Looper.getMainLooper()).postDelayed({ updateSubtitleState() }, 3000L)
    }

    fun setAssetType(
        assetId: String, assetType: String, defaultSubtitle: Int, defaultSpeed: Int,
        seekSeconds: Int, bookName: String
    ) {
        this.seekSeconds = seekSeconds
        this.assetType = assetType
        this.assetId = assetId
        this.defaultSubtitle = defaultSubtitle

        // For "solution", defaultSpeed 1 gives 1.3x and 2 gives 1.6x. Any other case reapplies the
        // current VIDEO_SPEED_POS.
        if (assetType == "solution" && (defaultSpeed == 2 || defaultSpeed == 1)) {
            VIDEO_SPEED_POS = defaultSpeed
            setPlayBackSpeed(defaultSpeed)
        } else {
            setPlayBackSpeed(VIDEO_SPEED_POS)
        }

        if (this.seekSeconds != 0) {
            findViewById<PlayerOverlay>(R.id.player_overlay).setSeekSeconds(this.seekSeconds)
        }

        findViewById<TextView>(R.id.text_sub_name).text = bookName

        // The back icon is shown only for "topic" assets.
        if (this.assetType == "topic") {
            findViewById<TextView>(R.id.icon_back).visibility = View.VISIBLE
        } else {
            findViewById<TextView>(R.id.icon_back).visibility = View.GONE
        }
    }

    /**
     * Rebuilds the caption, audio and quality lists from the mapped track info for renderer types
     * 3, 1 and 2. An exception stops the rebuild where it happened and is swallowed.
     */
    override fun onTracksChanged(trackGroups: TrackGroupArray, trackSelections: TrackSelectionArray) {
        try {
            trackSelector?.let { trackSel ->
                trackSel.buildUponParameters()

                trackSel.currentMappedTrackInfo?.let { mappedTrackInfo ->
                    for (i in 0 until mappedTrackInfo.rendererCount) {
                        if (mappedTrackInfo.getRendererType(i) == 3) {
                            _ccList = arrayListOf()

                            for (k in 0 until mappedTrackInfo.getTrackGroups(i).length) {
                                val caption = mappedTrackInfo.getTrackGroups(i).get(k).getFormat(0).label
                                caption?.let {
                                    _ccList.add(caption)
                                }
                            }
                        }
                        if (mappedTrackInfo.getRendererType(i) == 1) {
                            _audioList = arrayListOf()

                            for (k in 0 until mappedTrackInfo.getTrackGroups(i).length) {
                                val trackGroup = mappedTrackInfo.getTrackGroups(i).get(k)
                                // Each group contributes its first format, so positions line up
                                // with the group indexes used by setTrack.
                                _audioList.add(trackGroup.getFormat(0))
                                if (trackGroup.getFormat(0).label.equals(resources.getString(R.string.audio_text_hindi))) {
                                    hasHindiAudio = true
                                }
                            }
                        }
                        if (mappedTrackInfo.getRendererType(i) == 2) {
                            _videoFrameList = arrayListOf()
                            // Every format of every video group is flattened in order. For
                            // example, groups holding 360 and 720 give "360p", "720p".
                            for (k in 0 until mappedTrackInfo.getTrackGroups(i).length) {
                                val trackGroup = mappedTrackInfo.getTrackGroups(i).get(k)
                                for (j in 0 until trackGroup.length) {
                                    _videoFrameList.add("${trackGroup.getFormat(j).height}p")
                                }
                            }
                        }
                    }
                }
            }
        } catch (e: Exception) {
        }

        // The current height is inserted at 0 after the rebuild, even if the try block failed.
        // With the example above and 720 playing, the list becomes "720p", "360p", "720p".
        _videoFrameList.add(0, "${exoPlayerInstance!!.videoFormat?.height}p")

        callback?.onTracksLoaded()

        // Automatic audio choice applies only to "topic" assets while _isFirstTime is set. It
        // takes the first track whose language matches the user's language code. It stops without
        // selecting anything if that track's id is null.
        if (assetType == "topic" && _isFirstTime) {
            val selectedAudioLangCode = AppState2.userInfo?.languageCode
            for (i in 0 until _audioList.size) {
                if (selectedAudioLangCode.equals(_audioList[i].language)) {
                    val audioId = _audioList[i].id ?: break
                    onAudioSelected(i, audioId)
                    break
                }
            }
        }

        // The audio label is refreshed 2 seconds later, once the selection above has taken effect.
        Handler(Looper.getMainLooper()).postDelayed({ updateAudioName() }, 2000L)

        // The button is only hidden here, and nothing in this class shows it again.
        if (_ccList.size == 0) {
            findViewById<TextView>(R.id.text_subtitle).visibility = View.GONE
        }
    }

    override fun onPlaybackParametersChanged(playbackParameters: PlaybackParameters) {
    }

    /**
     * The track is applied before the bounds check, and only the label lookup is guarded. An
     * out-of-range position still stores audioIndex.
     */
    fun setAudioTrackById(position: Int, audioId: String) {
        try {
            audioIndex = position
            setTrack(position)
            if (1 <= _audioList.size && position < _audioList.size) {
                _audioList[position].label?.let { setPlayingAudioName(it) }
            }
        } catch (e: Exception) {
            e.printStackTrace()
        }
    }

    fun updateSubtitleState() {
        // Subtitles are turned on when captions exist, the chosen mode is not 0, and either the
        // default or the chosen mode is 1. They are turned off when the default or the chosen mode
        // is 0. In any other case, such as no captions with default 1, nothing changes.
        if (_ccList.size > 0 && subtitleMode != 0 && (defaultSubtitle == 1 || subtitleMode == 1)) {
            setSubtitleOff(false)
            showSubtitles()
        } else if (defaultSubtitle == 0 || subtitleMode == 0) {
            setSubtitleOff(true)
            hideSubtitles()
        }
    }

    /**
     * The background and text color mark the subtitle button as on, and the flag drives the next
     * toggle.
     */
    fun showSubtitles() {
        _videoSubtitleVisbile = true
        findViewById<TextView>(R.id.text_subtitle).setTextColor(resources.getColor(R.color.default_black_color))
        findViewById<TextView>(R.id.text_subtitle).background = resources.getDrawable(R.drawable.text_audio_speed_bg)
    }

    fun hideSubtitles() {
        _videoSubtitleVisbile = false
        findViewById<TextView>(R.id.text_subtitle).setTextColor(resources.getColor(R.color.white))
        findViewById<TextView>(R.id.text_subtitle).background = resources.getDrawable(R.drawable.text_cc_bg)
    }

    /**
     * The force-stop flag is stored before playWhenReady changes, so the state change this may
     * trigger already sees it.
     */
    fun setPlayingState(playWhenReady: Boolean, forceStop: Boolean) {
        _forceStop = forceStop
        exoPlayerInstance?.playWhenReady = playWhenReady
        videoPlayStatus = playWhenReady
    }

    /**
     * Returning true consumes every touch, so the player beneath receives none while the panel is
     * shown.
     */
    class AudioListTouchListener : View.OnTouchListener {
        override fun onTouch(v: View?, event: MotionEvent?): Boolean {
            return true
        }
    }

    /**
     * Consumes every touch on the quality panel in the same way.
     */
    class VideoListTouchListener : View.OnTouchListener {
        override fun onTouch(v: View?, event: MotionEvent?): Boolean {
            return true
        }
    }
}

// The user's display language, read by the player under this name.
internal val UserInfo.languageCode get() = tagSeven
