package com.rentalio.msvgolive.presentation.fragments

import android.content.Context
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.databinding.DataBindingUtil
import androidx.lifecycle.lifecycleScope
import androidx.recyclerview.widget.LinearLayoutManager
import app.analytics.ConnectivityLiveData
import app.chapterlist.SubTopicListAdapter
import app.chapterlist.TopicListAdapter
import app.databinding.ReviseConceptBindingBase
import app.fragments.BaseFragment
import app.fragments.TopicVideoTask
import app.fragments.VideoSeekTask
import app.listeners.RapidReviseCloseListener
import app.fragments.VideoPlayerFragment
import app.listeners.TopicListener
import app.model.BookSelection
import app.model.ChapterDetails
import app.model.ChapterTopic
import app.navigation.NavigationListener
import app.prefs.AppHelper
import app.prefs.AppState
import app.ui.callbacks.DispatchCallback
import app.ui.callbacks.ResultObserver
import app.videoplayer.NoInternetDialog
import b6.d_2
import com.rentalio.msvgolive.R
import com.rentalio.msvgolive.application.MSVGoApplication
import com.rentalio.msvgolive.presentation.activities.HomeActivity
import di.QuestionChangeListener
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext
import pages.PageType

/**
 * Topic page of a chapter (navigation destination topic_page): the chapter's topics in a list,
 * the selected one playing in the embedded player on top. Helpers reach it through TopicVideoTask
 * (no-internet dialog, resume), VideoSeekTask (seek), ResultObserver (connectivity),
 * DispatchCallback/DispatchTask (login completed: reopen the player) and the coach-mark callback.
 */
class TopicVideoPageFragment : BaseFragment(), TopicListener, RapidReviseCloseListener, QuestionChangeListener {

    /** Receives the coach mark shown on the player, so the host can close it. */
    interface ShowCaseListener {
        fun onShowCase(showCase: d_2)
    }

    companion object {
        const val NO_POSITION = -1
    }

    lateinit var _view: ReviseConceptBindingBase
    var listener: ShowCaseListener? = null
    private var navigationListener: NavigationListener? = null

    @JvmField
    var progressDialog: NoInternetDialog? = null

    /** Tag of the player fragment in the child fragment manager. */
    @JvmField
    var videoFragmentTag: String = "TOPIC_VIDEO_PLAYER"

    var currentTopic: ChapterTopic? = null
    private var topics: List<ChapterTopic> = emptyList()
    private var chapter: ChapterDetails? = null

    override fun onAttach(context: Context) {
        super.onAttach(context)
        listener = context as? ShowCaseListener
        navigationListener = context as? NavigationListener
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        _view = DataBindingUtil.inflate(inflater, R.layout.topic_video_page, container, false)
        return _view.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        navigationListener?.onScreenChanged(PageType.TOPIC_VIDEO)
        _view.reviseConceptTitle.text = arguments?.getString("chapter_name") ?: AppState.chapterName
        ConnectivityLiveData(requireContext()).observe(viewLifecycleOwner, ResultObserver(this))
        // After a login asked for by the player, the player is reopened (PLAY_VIDEO in the result).
        requireActivity().supportFragmentManager.setFragmentResultListener(
            "KEY_LOGIN_COMPLETED_TOPIC_PLAYER", viewLifecycleOwner, DispatchCallback(this)
        )
        fetchConceptVideoTopics()
    }

    /** GET v1/content/getTopics for the chapter held in AppState, then shows the topics. */
    fun fetchConceptVideoTopics() {
        val context = context ?: return
        if (!AppHelper.isInternetConnected(context)) {
            goBackToHome()
            return
        }
        lifecycleScope.launch(Dispatchers.IO) {
            try {
                val repository = MSVGoApplication.getAppComponent(requireActivity().application as MSVGoApplication)!!
                val request = BookSelection()
                request.gradeId = AppState.gradeId
                request.boardId = AppState.boardId
                request.subjectId = AppState.subjectId
                request.chapterId = AppState.chapterId
                if (AppState.bookId.isNotEmpty()) request.bookId = AppState.bookId else request.curriculumId = AppState.curriculumId
                val response = repository.getConceptVideo(request)
                withContext(Dispatchers.Main) {
                    if (response != null && response.code == 200) {
                        AppState.chapterTopics = response.chapter?.topics
                        chapter = response.chapter
                        showTopics(response.chapter?.topics ?: emptyList())
                    }
                }
            } catch (e: Exception) {
                withContext(Dispatchers.Main) { context.let { AppHelper.logException(e, it) } }
            }
        }
    }

    private fun showTopics(list: List<ChapterTopic>) {
        if (!isAdded) return
        topics = list
        // The topic asked for (deep link, search) plays first, otherwise the first topic.
        var start = list.indexOfFirst { it.topicId == AppState.topicId }
        if (start == NO_POSITION) start = 0
        _view.listrecyclerview.layoutManager = LinearLayoutManager(requireContext())
        _view.listrecyclerview.adapter = TopicListAdapter(requireContext(), list, start, this, true)
        if (list.isNotEmpty()) openVideoPlayer(list[start], true)
        hideEmptySections()
    }

    /** Hides the sub-topic section when the current topic has none. */
    fun hideEmptySections() {
        val hasSubTopics = !currentTopic?.subTopics.isNullOrEmpty()
        _view.cardTitle.visibility = if (hasSubTopics) View.VISIBLE else View.GONE
        _view.listrecyclerview2.visibility = if (hasSubTopics) View.VISIBLE else View.GONE
    }

    /** Puts the player for the topic into the holder on top of the page. */
    fun openVideoPlayer(topic: ChapterTopic?, play: Boolean) {
        if (topic == null || !isAdded) return
        currentTopic = topic
        AppState.topicId = topic.topicId
        _view.txtSub.text = topic.topicName
        val arguments = Bundle()
        arguments.putString("asset_id", topic.assetId)
        arguments.putString("asset_type", "topic")
        arguments.putString("image", topic.image?.listUrl)
        arguments.putString("callFrom", "CALL_FROM_TOPIC_VIDEO_PLAYER")
        arguments.putBoolean("shouldPlay", play)
        arguments.putBoolean("is_back_hide", true)
        arguments.putSerializable("topic", topic)
        arguments.putSerializable("chapter", chapter)
        // Topic duration is in seconds; the player receives milliseconds.
        arguments.putLong("duration", topic.duration * 1000)
        val fragment = VideoPlayerFragment()
        fragment.arguments = arguments
        childFragmentManager.beginTransaction()
            .replace(_view.lvReviseAndConcept.id, fragment, videoFragmentTag)
            .commit()
        _view.listrecyclerview2.layoutManager = LinearLayoutManager(requireContext())
        _view.listrecyclerview2.adapter = SubTopicListAdapter(requireContext(), topic).also {
            it.listener = this
            it.subTopics = ArrayList(topic.subTopics.orEmpty())
        }
        _view.fullsSrceenVideo.bindTopic(topic, childFragmentManager, requireActivity().supportFragmentManager, viewLifecycleOwner)
        _view.fullsSrceenVideo.setNextBackClickListener(this)
    }

    /** A sub-topic tapped: the player seeks to its start (milliseconds). */
    override fun onItemClick(i: Long, position: Int) = VideoSeekTask(this, i).run()

    /** Stepping through the rapid-revise questions pauses the topic's video. */
    override fun onQuestionChanged() {
        (childFragmentManager.findFragmentByTag(videoFragmentTag) as? VideoPlayerFragment)?.setPlaybackState(false)
    }

    /** Connection lost: the host shows its offline state and this page its no-internet dialog. */
    fun goBackToHome() {
        progressDialog?.dialog?.dismiss()
        (context as? HomeActivity)?.onInternetLost()
        activity?.runOnUiThread(TopicVideoTask(this, 0))
    }

    override fun onTopicPlayed(topicModel: ChapterTopic, position: Int, autoPlay: Boolean) {
        openVideoPlayer(topicModel, true)
        hideEmptySections()
    }
}
