/*
 * Builds one row of a concept video list: it shows a topic's thumbnail, title, description, view
 * count, total duration, sub-topic list and rapid revise panel, and on demand places a video
 * player fragment inside the row. setData fills the row and must run before any click, because the
 * click handlers read the topic and chapter it stores; the caller also supplies listeners through
 * the setters. Playing adds a VideoPlayerFragment under a tag made of topic name plus position and
 * records it in a tag list and map that the caller shares across rows, so other rows' players can
 * be paused. Seeks are posted to the main looper, with a delay when the fragment has only just
 * been added. An upgrade tile is shown only in the row whose position matches a stored preference.
 */
package app.videoplayer

import android.content.Context
import android.graphics.Typeface
import android.os.Bundle
import android.os.Handler
import android.os.Looper
import android.view.LayoutInflater
import android.view.View
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.RelativeLayout
import android.widget.TextView
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentManager
import androidx.fragment.app.FragmentTransaction
import androidx.lifecycle.LifecycleOwner
import androidx.navigation.Navigation
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import app.analytics.AnalyticsTracker
import app.analytics.DeepLinkRouter
import app.analytics.LetterDrawable
import app.analytics.Typefaces
import app.chapterlist.SubTopicListAdapter
import app.fragments.VideoPlayerFragment
import app.learn.dialogs.AnalyticsParams
import app.listeners.ConceptVideoListener
import app.listeners.GetIdEventCall2
import app.listeners.PlaybackStateListener
import app.player.VideoEventListener as PlayerCallback
import app.listeners.RapidReviseCloseListener
import app.model.ChapterDetails
import app.model.ChapterTopic
import app.model.SubtopicItem as SubTopic
import app.prefs.AppFlags
import app.prefs.AppHelper
import app.prefs.AppState
import app.prefs.AppState2
import com.google.android.material.button.MaterialButton
import com.rentalio.msvgolive.R
import com.rentalio.msvgolive.presentation.uiComponents.RapidReviseConceptVideo
import java.util.concurrent.TimeUnit

/**
 * Implements the click, close, playback and player callbacks itself, so the sub-topic adapter, the
 * rapid revise view and the player fragment all report back to this row.
 */
class ConceptVideoView constructor(context: Context?, fragManager: FragmentManager?) : LinearLayout(context), View.OnClickListener, RapidReviseCloseListener, PlaybackStateListener, PlayerCallback {

    lateinit var _upperView: View
    /**
     * Keyed by view id, so setData finds the tile text view once per row instead of searching on
     * every bind.
     */
    private val viewCache = mutableMapOf<Int, View>()
    lateinit var _listSubTopic: RecyclerView
    lateinit var _iconExpand: TextView
    lateinit var _topicCount: TextView
    lateinit var _topicName: TextView
    lateinit var _topicDes: TextView
    lateinit var _textSubTopic: TextView
    lateinit var _playText: ImageView
    lateinit var _iconShare: TextView
    lateinit var _viewCount: TextView
    lateinit var _rapid_revise_container: TextView
    lateinit var mainContainer: RelativeLayout
    lateinit var _fragHolder: RelativeLayout
    lateinit var _rapidReviseDivider: View
    lateinit var _bottomView: View
    lateinit var _fragManager: FragmentManager
    /**
     * Empty until addPlayerFragment sets it; serves as the fragment tag for lookups and as the
     * entry pauseOtherPlayers skips.
     */
    var _fragmentTAG: String = ""
    lateinit var _topic: ChapterTopic
    lateinit var _chapter: ChapterDetails
    lateinit var _viewRapidRevise: RapidReviseConceptVideo
    lateinit var _context: Context
    /**
     * Stays -1 until setData stores the row's position.
     */
    var _viewPos = -1
    /**
     * Set by addPlayerFragment and never cleared in this class; onItemClick reads it to pick a
     * 3000 ms or zero seek delay.
     */
    var _isFragmentAdded = false

    /**
     * setData replaces both with the caller's collections, which are shared across rows;
     * addPlayerFragment writes them and pauseOtherPlayers reads them.
     */
    var _fragmentMap = HashMap<String, Fragment>()
    var _tagList: ArrayList<String> = ArrayList()
    lateinit var _bgOverLay: View
    lateinit var _thumbImage: ImageView
    lateinit var _listener: ConceptVideoListener
    private var typeface: Typeface? = null
    lateinit var _subTopicOverlay: View
    lateinit var btnUpgrade: TextView
    lateinit var _playerContainer: LinearLayout
    lateinit var btnFocus : MaterialButton
    lateinit var tileUpgrade : ConstraintLayout
    var totalItemCount: Int = 0
    var showTile: Boolean = false

    /**
     * Copied from the topic at the end of setData and handed to the focus listener.
     */
    var _assetId: String = ""
    var _chapterNo: String = ""

    lateinit var _textTotalDuration: TextView
    lateinit var rlPlayerSubOptions: RelativeLayout

    init {
        // Both constructor arguments must be non-null; the !! throws otherwise.
        _context = context!!
        _fragManager = fragManager!!
        LayoutInflater.from(getContext()).inflate(R.layout.child_view_concept_video, this)
        typeface = Typefaces.getTypeface(getContext(), "msv_font.ttf")

        _listSubTopic = findViewById(R.id.sub_topic_list)
        _iconExpand = findViewById(R.id.text_exapnd_icon)
        _topicCount = findViewById(R.id.topic_count_concept)
        _topicName = findViewById(R.id.topic_title)
        _topicDes = findViewById(R.id.topic_des_concept)
        _textSubTopic = findViewById(R.id.text_sub_topics)
        _fragHolder = findViewById(R.id.fragment_holder)

        _thumbImage = findViewById(R.id.sub_topic_image_concept)
        _playText = findViewById(R.id.thumb_play_btn_concept)
        _iconShare = findViewById(R.id.text_share)
        _viewCount = findViewById(R.id.view_count)

        _rapid_revise_container = findViewById(R.id.rapid_revise_container)
        mainContainer = findViewById(R.id.main_container_concept)

        _textTotalDuration = findViewById(R.id.topic_total_duration)

        _rapidReviseDivider = findViewById(R.id.rapid_revise_divider)
        _bottomView = findViewById(R.id.bottom_view)
        _viewRapidRevise = findViewById(R.id.rapid_revise_view)

        _bgOverLay = findViewById(R.id.bg_overlay)
        _subTopicOverlay = findViewById(R.id.sub_topic_overlay)

        _upperView = findViewById(R.id.upper_view)
        _playerContainer = findViewById(R.id.player_container)

        btnFocus = findViewById(R.id.btnFocus)
        btnUpgrade = findViewById(R.id.txtUpgrade)

        tileUpgrade = findViewById(R.id.constraint_random_tile)
        rlPlayerSubOptions = findViewById(R.id.rlPlayerSubOptions)
        val mServerConfig = getContext().resources
        // On non-mobile configurations the player holder gets three quarters of the screen width
        // as its height, multiplied before dividing: a 1200 px width gives 900 px.
        if (!mServerConfig.getBoolean(R.bool.is_mobile)) {
            val screenHeight = getContext().resources.displayMetrics.widthPixels * 3 / 4
            _fragHolder.layoutParams.height = screenHeight
        }

        // Every click goes to onClick, which branches by comparing the clicked view with these
        // fields.
        _iconExpand.setOnClickListener(this)
        _playText.setOnClickListener(this)
        _textSubTopic.setOnClickListener(this)
        _rapid_revise_container.setOnClickListener(this)

        btnFocus.setOnClickListener(this)
        btnUpgrade.setOnClickListener(this)

        val drawable1 = LetterDrawable(getContext(), "P", "msv_font.ttf")
        drawable1.setSize(60)
        _playText.setImageDrawable(drawable1)

        _iconShare.typeface = typeface
        _iconShare.text = "S"
        _iconShare.isAllCaps = false
        _iconShare.setOnClickListener(this)

        // Starts as "V"; onClick switches it to "U" when the list opens and collapseSubTopics sets
        // "V" again.
        _iconExpand.typeface = typeface
        _iconExpand.text = "V"
        _iconExpand.isAllCaps = false

        _bgOverLay.setOnTouchListener(OnTouchCloseListener(this))
        _subTopicOverlay.setOnTouchListener(OnTouchSkipListener(this))

    }

    /**
     * The adapter's listener is this row, so a sub-topic tap arrives at onItemClick with a seek
     * position.
     */
    private fun setSubTopicsListAdapter(subTopics: ArrayList<SubTopic>) {
        val mLayoutManager = LinearLayoutManager(context, LinearLayoutManager.VERTICAL, false)
        val mListAdapter = SubTopicListAdapter(context, ChapterTopic())
        mListAdapter.listener = this
        mListAdapter.subTopics = subTopics
        _listSubTopic.layoutManager = mLayoutManager
        _listSubTopic.setHasFixedSize(true)
        _listSubTopic.setItemViewCacheSize(20)
        _listSubTopic.isDrawingCacheEnabled = true
        _listSubTopic.drawingCacheQuality = View.DRAWING_CACHE_QUALITY_HIGH
        _listSubTopic.adapter = mListAdapter
    }

    /**
     * Splits whole seconds into parts: 3725.9 becomes 3725 s, which is 1 h, then 2 min and 5 s,
     * shown as "1:02:05"; 125 s shows as "02:05".
     */
    private fun setVideoDuration(totalDuration: Float) {
        var seconds = totalDuration.toLong()
        val hours = TimeUnit.SECONDS.toHours(seconds)
        seconds -= TimeUnit.HOURS.toSeconds(hours)
        val minutes: Long = TimeUnit.SECONDS.toMinutes(seconds)
        seconds -= TimeUnit.MINUTES.toSeconds(minutes)

        var minutesFormat = minutes.toString()
        var secondsFormat = seconds.toString()

        // Only minutes and seconds are padded to two digits; the hours part appears unpadded and
        // only when above zero.
        if (minutesFormat.length <= 1) {
            minutesFormat = "0$minutesFormat"
        }
        if (secondsFormat.length <= 1) {
            secondsFormat = "0$secondsFormat"
        }
        val time: String = if (hours > 0) {

            "$hours:$minutesFormat:$secondsFormat"
        } else {
            "$minutesFormat:$secondsFormat"
        }
        _textTotalDuration.text = time
    }

    /**
     * Walks the shared tag list and pauses every player except the one under this row's tag.
     */
    override fun pauseOtherPlayers(fromUserClick: Boolean) {
        try {
            for (j in 0 until _tagList.size) {
                if (_fragmentTAG != _tagList[j]) {
                    val player: VideoPlayerFragment =
                        _fragmentMap[_tagList[j]] as VideoPlayerFragment
                    player.setPlaybackState(false)
                }
            }
        } catch (ex: Exception) {
        }
    }

    /**
     * Called when the rapid revise view reports a close.
     */
    override fun onClose() {
        hideRapidRevise()
    }

    /**
     * Requires setData first, since _topic and _chapter are lateinit; it tracks the play, then
     * tags the holder, builds the arguments, registers the fragment and commits.
     */
    fun addPlayerFragment() {
        AnalyticsTracker.AnalyticsLogger.trackConceptVideoPlayed(_topic, _chapter)
        _isFragmentAdded = true
        _fragHolder.tag = _topic.topicName + _viewPos
        // The holder id follows the position plus one: a row at position 3 gets id 4 and tag name
        // plus "3". A distinct id per row lets the fragment manager, which finds the container by
        // id, use this row's holder.
        _fragHolder.id = (_viewPos + 1)

        _fragmentTAG = _topic.topicName + _viewPos
        val bundle = Bundle()
        bundle.putString("asset_id", _topic.assetId)
        bundle.putString("asset_type", _topic.assetName)
        bundle.putSerializable("topic", _topic)
        bundle.putSerializable("chapter", _chapter)
        bundle.putString("image", _topic.image?.listUrl)
        // Multiplied by 1000 before passing, so a duration of 90 becomes 90000.
        bundle.putLong("duration", _topic.duration * 1000)
        val fragment = VideoPlayerFragment()
        fragment.setArguments(bundle)
        // The fragment reports player events back through the callbacks this row implements.
        fragment.setVideoEventCall(this)
        // Each call appends, so adding twice leaves a repeated tag in the list while the map keeps
        // the newest fragment.
        _tagList.add(_fragmentTAG)
        _fragmentMap[_fragmentTAG] = fragment
        val transaction: FragmentTransaction = _fragManager.beginTransaction()
        transaction.replace(_fragHolder.id, fragment, _fragmentTAG)
        // The commit is scheduled rather than run at once, so the fragment is not yet attached
        // when this returns; onItemClick waits before seeking for this reason.
        transaction.commit()
    }

    /**
     * Resets the row's visual state: it rechecks the upgrade tile, then hides both overlays and
     * restores the backgrounds.
     */
    fun refreshLayout() {

        if (context != null) {
            val pref = getContext()
            val TILE_POSITION_FROM_CMS: Int
            TILE_POSITION_FROM_CMS = try
            {
                val pref1 =
                    pref?.getSharedPreferences("msv_pref", 0)
                // Reads the stored tile position from private preferences, falling back to 0 when
                // missing or when reading throws.
                pref1!!.getInt("TILE_POSITION", 0)
            } catch (e: Exception) {
                e.printStackTrace()
                0
            }


            // The tile is only touched in the row at the stored position; in other rows its
            // visibility is left as it was.
            if(_viewPos == TILE_POSITION_FROM_CMS ) {
                val pref = getContext()
                val TILE_POSITION_FROM_CMS: Int
                TILE_POSITION_FROM_CMS = try {
                    val pref1 =
                        pref?.getSharedPreferences("msv_pref", 0)
                    val tilePosition = pref1!!.getInt("TILE_POSITION", 0)

                    if (tilePosition == 0) {
                        0
                    } else {
                        tilePosition
                    }
                } catch (e: Exception) {
                    e.printStackTrace()
                    0
                }

                // In the matching row the tile shows only if setData received showTile as true.
                if (_viewPos == TILE_POSITION_FROM_CMS && showTile) {
                    tileUpgrade.visibility = View.VISIBLE
                }  else {
                    tileUpgrade.visibility = View.GONE
                }
            }
        }

        _bgOverLay.visibility = View.GONE
        _subTopicOverlay.visibility = View.GONE
        _playerContainer.setBackgroundColor(this.resources.getColor(R.color.concept_child_parent_bg))
        _upperView.setBackgroundColor(this.resources.getColor(R.color.white))
        _bottomView.setBackgroundColor(this.resources.getColor(R.color.white))
    }

    /**
     * Hides every part of the rapid revise panel and its divider.
     */
    fun hideRapidRevise() {
        _viewRapidRevise.collaped_view.visibility = View.GONE
        _viewRapidRevise._viewPager.visibility = View.GONE
        _viewRapidRevise.visibility = View.GONE
        _rapidReviseDivider.visibility = View.GONE
    }

    /**
     * Hides the description together with the list; the expand branch of onClick shows both again.
     */
    fun collapseSubTopics() {
        _listSubTopic.visibility = View.GONE
        _rapidReviseDivider.visibility = View.GONE
        _topicDes.visibility = View.GONE
        _iconExpand.typeface = typeface
        _iconExpand.text = "V"
        _iconExpand.isAllCaps = false
    }

    /**
     * Binds one topic to this row. The chapter must be non-null. Later steps only hide views, so
     * the company flags at the end win over the earlier choices.
     */
    fun setData(
        showTile: Boolean,
        pos: Int,
        totalTopics: Int,
        topic: ChapterTopic,
        tagList: ArrayList<String>,
        fragmentMap: HashMap<String, Fragment>,
        chapter: ChapterDetails?,
        viewLifecycleOwner: LifecycleOwner?
    ) {
        this.showTile = showTile
        // A missing image URL becomes an empty string, so the placeholder drawable is used.
        AppHelper.loadImage(topic.image?.listUrl ?: "", _thumbImage, R.drawable.video_place_holder_full)
        _topic = topic
        _viewPos = pos
        _tagList = tagList
        _fragmentMap = fragmentMap
        _chapter = chapter!!
        // A null sub-topic list does not match this check, so those views stay as they are.
        if (topic.subTopics?.isEmpty() == true) {
            _listSubTopic.visibility = View.GONE
            _iconExpand.visibility = View.GONE
            _textSubTopic.visibility = View.GONE
        }

        // With no stored value the default 0 applies, so the first row is the candidate for the
        // tile.
        val TILE_POSITION_FROM_CMS = AppHelper.getIntPref(context, "TILE_POSITION",0)
        if(pos == TILE_POSITION_FROM_CMS && showTile) {
            // The tile needs three things together: matching position, showTile, and an ads flag
            // of 1; its text comes from the first ad entry.
            if (AppState2.userInfo?.userAdsFlag == 1) {
                tileUpgrade.visibility = View.VISIBLE
                val videoTexts = AppState2.userInfo?.userAds?.get(0)?.videoTexts
                val showText = "${videoTexts?.title}\n${videoTexts?.subtitle}"
                val txtVwShowText = viewCache.getOrPut(R.id.txtVwShowText) {
                    findViewById(R.id.txtVwShowText)
                }
                txtVwShowText as TextView

                txtVwShowText.text = showText
                btnUpgrade.text = videoTexts?.description
            } else {
                tileUpgrade.visibility = View.GONE
            }
        } else {
            tileUpgrade.visibility = View.GONE
        }

        // pos is zero-based, so pos + 1 gives a one-based number: pos 0 of 12 topics is formatted
        // with 1 and 12.
        _topicCount.text = String.format(
            resources.getString(R.string.concept_video_topic_count), pos + 1, totalTopics
        )
        _topicName.text = topic.topicName
        if (topic.description.isEmpty()) {
            _topicDes.visibility = View.GONE
        } else {
            _topicDes.text = topic.description
        }
        setSubTopicsListAdapter(topic.subTopics as ArrayList<SubTopic>)
        _viewCount.text = String.format(resources.getString(R.string.video_view_count), topic.views)

        _viewRapidRevise.collaped_view.visibility = GONE
        _viewRapidRevise._closeListener = this
        // The same fragment manager is passed for both manager arguments.
        _viewRapidRevise.bindTopic(topic, _fragManager, _fragManager, viewLifecycleOwner)

        // The play click adds the fragment first, so the later onItemClick call seeks without
        // its own 3000 ms wait. The stored position is in seconds, hence the factor of 1000.
        if (topic.topicId == AppState.autoPlayTopicId) {
            _playText.callOnClick()
            // Resume the auto-played topic at the stored position, then clear it
            Handler(Looper.getMainLooper()).postDelayed({
                onItemClick(AppState.autoPlaySeekPosition * 1000, -1)
                AppState.autoPlaySeekPosition = 0L
            }, 2000)
        }
        setVideoDuration(topic.totalDuration)

        val userInfo = AppState2.userInfo
        // These checks run only when the company master flag is 1, and each flag equal to 0 hides
        // its section.
        if(userInfo?.userCompMaster == 1) {
            val topicDescriptionFlag = userInfo.userComp?.topicDescriptionFlag
            if (topicDescriptionFlag == 0) {
                _topicDes.visibility = View.GONE
            }
            val topicSubtopicFlag = userInfo.userComp?.topicSubtopicFlag
            if (topicSubtopicFlag == 0) {
                _listSubTopic.visibility = View.GONE
                _iconExpand.visibility = View.GONE
                _textSubTopic.visibility = View.GONE
            }
            val topicRapidRewiseFlag = userInfo.userComp?.topicRapidRewiseFlag
            if (topicRapidRewiseFlag == 0) {
                _rapid_revise_container.visibility = View.GONE
            }
        }

        _assetId = topic.assetId.toString()
        totalItemCount = totalTopics
    }

    /**
     * Called by the sub-topic adapter and the autoplay path with a position in milliseconds.
     */
    override fun onItemClick(seekPosition: Long, position: Int) {
        val delayTime: Long
        if (!_isFragmentAdded) {
            // A new fragment gets 3000 ms before the seek; an existing one gets zero, which still
            // posts the seek behind the current main-thread work.
            delayTime = 3000
            addPlayerFragment()
            // setGetIdListener must have been called, or this lateinit access throws.
            _getIdEventCall.onTopicSelected(_topic)
        } else {
            delayTime = 0
        }
        Handler(Looper.getMainLooper()).postDelayed(DelayedFragmentCall(this, seekPosition), delayTime)
        // Asks the parent to bring the player holder into view; the row must be attached for
        // parent to exist.
        parent.requestChildFocus(_fragHolder, _fragHolder)
    }

    override fun onClick(v: View?) {


        // The arrow and the label toggle the same list; the rapid revise panel is closed first so
        // only one section is open.
        if (v == _iconExpand || v == _textSubTopic) {
            hideRapidRevise()
            if (_listSubTopic.visibility == View.VISIBLE) {
                collapseSubTopics()
                parent.requestChildFocus(_textSubTopic, _textSubTopic)
            } else {
                _listSubTopic.visibility = View.VISIBLE
                _rapidReviseDivider.visibility = View.VISIBLE
                _topicDes.visibility = View.VISIBLE
                _iconExpand.typeface = typeface
                _iconExpand.text = "U"
                _iconExpand.isAllCaps = false
                parent.requestChildFocus(_listSubTopic, _listSubTopic)
            }
        }
        else if (v == _playText) {
            // Runs before addPlayerFragment, so on a first play _fragmentTAG is still empty and
            // every registered player is paused.
            pauseOtherPlayers(true)
            _getIdEventCall.onTopicSelected(_topic)
            addPlayerFragment()
        } else if (v == _iconShare) {
            DeepLinkRouter.shareTopic(context, _topic, _chapterNo)
            AnalyticsTracker.AnalyticsLogger.trackAssetShare("Concept Video", _topic, _chapter)
        } else if (v == btnFocus) {
            tileUpgrade.visibility = View.GONE

            AnalyticsTracker.AnalyticsLogger.trackEvent(
                 "Focus Mode On"
            )

            // With no fragment yet, the play click creates one before focus mode is requested;
            // otherwise an existing paused player is started first.
            if(_fragManager.findFragmentByTag(_fragmentTAG) == null) {
                _playText.callOnClick()
                // setCallbackListener must have been called before this button is used.
                _listener.onFocusRequested(_assetId)

            } else {
                val video: VideoPlayerFragment? =
                    _fragManager.findFragmentByTag(_fragmentTAG) as VideoPlayerFragment?
                if (video != null) {
                    if(video.videoPlayer?.videoPlayStatus == true) {
                        _listener.onFocusRequested(_assetId)
                    } else {
                        video.setPlaybackState(true)
                        _listener.onFocusRequested(_assetId)
                    }
                }
            }
        } else if (v == btnUpgrade) {
            // Records the click in the shared flags, then sends an analytics event whose Position
            // is the stored tile position, 0 if none.
            AppFlags.upgradeClicked = true
            AppFlags.upgradeShown = false

            var upgradeCTAEvents = AnalyticsParams.create("Page On", "Concept Video")

            val TILE_POSITION_FROM_CMS: Int
            TILE_POSITION_FROM_CMS = try
            {
                val pref = getContext()
                val pref1 =
                    pref?.getSharedPreferences("msv_pref", 0)
                val tilePosition = pref1!!.getInt("TILE_POSITION", 0)

                if(tilePosition == 0) {
                    0
                }else {
                   tilePosition
                }
            } catch (e: Exception) {
                e.printStackTrace()
                0
            }
            upgradeCTAEvents.put("Position", TILE_POSITION_FROM_CMS)

            AnalyticsTracker.AnalyticsLogger.trackEventWithAttributes("Native Content Tile CTA Clicked", upgradeCTAEvents)
            // The navigation controller is found from the thumbnail view, so the row must be
            // attached to a navigation host.
            Navigation.findNavController(_thumbImage).navigate(R.id.premium, null, null)
        } else if (v == _rapid_revise_container) {
            // Sub-topics are collapsed first, so opening rapid revise never leaves the list open
            // too.
            collapseSubTopics()
            if (_viewRapidRevise.visibility == View.VISIBLE) {
                hideRapidRevise()
                parent.requestChildFocus(_rapid_revise_container, _rapid_revise_container)
            } else {
                // Opening triggers the panel's own start button before making it and its divider
                // visible.
                _viewRapidRevise._btnLetsGo.callOnClick()
                _viewRapidRevise.visibility = View.VISIBLE
                _rapidReviseDivider.visibility = View.VISIBLE
                Handler(Looper.getMainLooper()).postDelayed({
                }, 1000)
            }
        }
    }


    /**
     * Must be set before the focus button is used.
     */
    fun setCallbackListener(listener: ConceptVideoListener) {
        _listener = listener
    }

    fun setChapterNo(chapterNo: String) {
        _chapterNo = chapterNo
    }

    lateinit var _getIdEventCall: GetIdEventCall2

    /**
     * Must be set before a play click or a sub-topic tap.
     */
    fun setGetIdListener(listener: GetIdEventCall2) {
        _getIdEventCall = listener
    }


    /**
     * Looks the fragment up by tag at run time rather than keeping a reference to it; if no
     * fragment is found under the tag, the seek is skipped.
     */
    private class DelayedFragmentCall(private var view: ConceptVideoView, private var seekPosition: Long) : Runnable {
        override fun run() {
            // Starts the added player fragment at the requested position
            val fragment: VideoPlayerFragment? =
                view._fragManager.findFragmentByTag(view._fragmentTAG) as VideoPlayerFragment?
            fragment?.seekTo(seekPosition)
        }
    }


}
