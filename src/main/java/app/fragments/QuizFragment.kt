/*
 * Shows a chapter's quiz questions in a list and lets the user narrow them by topic, level and
 * type through three spinners, fetching again from the server on each change. getQuizQuestion
 * builds a ContentFilter from the current filter fields and shared app state, fetches on the IO
 * dispatcher, and hands the response to populateQuizData on the main thread. populateQuizData
 * installs the question adapter and, only while no filter is set, rebuilds the spinner choices.
 * The adapter and dialogs call back into the fragment through the implemented interfaces for
 * answers, suggested videos, entitlement checks, login and upgrade. Network actions first pass
 * isInternetAvailable, and offline taps mostly end in closeFragment.
 */
package app.fragments

import android.app.Activity
import android.content.Context
import android.content.ContextWrapper
import android.content.Intent
import android.graphics.Bitmap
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
import android.widget.AdapterView
import androidx.databinding.DataBindingUtil
import androidx.fragment.app.Fragment
import androidx.fragment.app.viewModels
import androidx.lifecycle.Observer
import androidx.lifecycle.lifecycleScope
import androidx.navigation.Navigation
import androidx.recyclerview.widget.LinearLayoutManager
import app.analytics.AnalyticsTracker
import app.analytics.ApiResponse
import app.chapterlist.FilterSpinnerAdapter
import app.chapterlist.QuizQuestionAdapter
import app.cloud.CloudRepository
import app.databinding.FilterFormLayoutBinding
import app.model.ChapterResponse
import app.model.ContentFilter
import app.model.QuizOption
import app.model.QuizQuestion2
import app.model.VideoRequest
import app.prefs.AppFlags
import app.prefs.AppHelper
import app.prefs.AppState
import app.prefs.AppState2
import app.ui.callbacks.GetIdEventCall as AnswerSelectionListener
import app.listeners.FragmentInteraction
import app.listeners.BoardRequest as NavigationListener
import app.ui.callbacks.QuizCallback
import app.ui.callbacks.QuizOptionCallback
import app.fragments.ContextToastTask
import app.videoplayer.PremiumPopupDialog
import app.videoplayer.QuizVideoDialog
import app.viewmodel.QuizViewModel
import com.rentalio.msvgolive.R
import com.rentalio.msvgolive.application.MSVGoApplication
import com.rentalio.msvgolive.presentation.activities.HomeActivity
import com.rentalio.msvgolive.presentation.fragments.ChapterResourceFragment
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext
import org.koin.android.ext.android.inject
import java.io.File
import java.io.FileOutputStream
import java.io.IOException

/**
 * The host activity must implement FragmentInteraction and the parent fragment must be a
 * ChapterResourceFragment, because both are cast without checks. The question adapter and the
 * video and premium dialogs all receive this fragment as their callback target, so they drive
 * loading, navigation and entitlement requests through the implemented interfaces.
 */
class QuizFragment : Fragment(), View.OnClickListener, NavigationListener, AnswerSelectionListener,
    QuizCallback,
    QuizOptionCallback {

    /**
     * Set in onAttach and cleared in onDetach, so calls through it after detaching do nothing.
     */
    private var parentListener: FragmentInteraction? = null
    /**
     * Read from the "chapter_no" argument, empty when absent, and passed on to the question
     * adapter.
     */
    private var chapterNo: String = ""
    /**
     * Set only by populateQuizData, to the same list object the adapter shows, so an index found
     * here is also an adapter position. Methods that read it before the first successful load
     * throw, because it is lateinit.
     */
    lateinit var quizList: ArrayList<QuizQuestion2>
    /**
     * Inflated in onCreateView; nearly every method here reads it, so none of them may run before
     * the view exists.
     */
    lateinit var quizDataBinding: FilterFormLayoutBinding

    /**
     * Used for the quiz fetch only; callEntitlementApi declares its own local repository, taken
     * from the application object.
     */
    private val apiService: CloudRepository by inject()

    lateinit var layoutManager: LinearLayoutManager

    /**
     * Stays -1 until an entitlement call returns, then holds the response code, or -111 when the
     * call threw.
     */
    var iEntitlementCode = -1
    /**
     * Remembered by requestEntitlement so the callEntitlementLiveData observer can repeat the last
     * entitlement request for the same asset.
     */
    var currentAssetId: String = ""
    /**
     * Null until requestEntitlement stores a callback; the observer in onViewCreated invokes it
     * only when it is set.
     */
    private var popupCallback: ((ApiResponse) -> Unit)? = null
    /**
     * Scoped to this fragment by viewModels(). The JvmName keeps the generated getter from
     * clashing on the JVM with the public getQuizViewModel method.
     */
    @get:JvmName("quizViewModelDelegate") private val quizViewModel: QuizViewModel by viewModels()

    /**
     * Handed to the question adapter by reference; this fragment itself never adds to it.
     */
    val itemTopicCode = ArrayList<String>()
    /**
     * Row index stored by onTopicSelected, showSuggestedTopicVideo and playSuggestedVideo before
     * they start their work.
     */
    var tileSelectionPosition: Int = -1
    /**
     * Asset id of the suggested video last chosen, set in showSuggestedTopicVideo and
     * playSuggestedVideo.
     */
    var topic: String = ""

    /**
     * Highest topic count found so far by showSuggestedTopicVideo, kept between calls together
     * with toptic_id.
     */
    private var maxCount: Int = 0
    private var toptic_id: String = ""

    /**
     * True after any real spinner selection and false after a clear; it mirrors whether titleText
     * is enabled, and a clear-filter tap does nothing while it is false.
     */
    private var isFilterEnabled = false

    // ===== filter =====
    var itemUnitTest: Int = 0
    /**
     * Current topic-id filter. Together with itemUnitTest (level) and itemClassTest (type) it is
     * sent on each fetch, and 0 or empty strings mean no filter on that field. populateQuizData
     * rebuilds the spinners and sets the adapter's selected state only from whether all three are
     * unset.
     */
    var itemTopic: String = ""
    /**
     * Set from the type spinner and cleared only by the clear-filter tap.
     */
    var itemClassTest: String = ""

    companion object {
        const val START_INDEX = 0
    }

    override fun onAttach(context: Context) {
        // Throws ClassCastException if the host activity does not implement FragmentInteraction.
        parentListener = context as FragmentInteraction
        super.onAttach(context)
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        chapterNo = arguments?.getString("chapter_no") ?: ""
        arguments?.getString("grade_id")

        // Inflated with attachToParent false, because the fragment manager adds the returned root
        // view itself.
        quizDataBinding = DataBindingUtil.inflate(
            inflater,
            R.layout.fragment_quiz,
            container,
            false
        )

        return quizDataBinding.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        // Runs first so the clear-filter text starts disabled, matching isFilterEnabled = false.
        disableClearFilter()
        // Registered here because the listener is tied to viewLifecycleOwner, which exists only
        // once the view has been created.
        registerLoginListener()
        // Any emission reloads the list with whatever filter is set at that moment; the emitted
        // value is not read.
        quizViewModel.getEntitlementStatusLiveData.observe(
            viewLifecycleOwner,
            Observer {
                getQuizQuestion(itemTopic, itemUnitTest, itemClassTest)
            }
        )

        // The view model's first load reaches the page through these.
        quizViewModel.loaded.observe(viewLifecycleOwner, LiveDataObserver(this, 2))
        quizViewModel.loading.observe(viewLifecycleOwner, LiveDataObserver(this, 3))

        // Repeats the entitlement request for the remembered currentAssetId. The lambda reads the
        // popupCallback field only when it runs, so the callback most recently stored by
        // requestEntitlement is the one that gets the response.
        quizViewModel.callEntitlementLiveData.observe(
            viewLifecycleOwner,
            Observer {
                callEntitlementApi(currentAssetId) { apiResponse ->
                    popupCallback?.invoke(apiResponse)
                }
            }
        )
    }

    /**
     * iconView opens the topic spinner and titleText clears all filters; offline, both fall back
     * to closeFragment. context!! throws if the fragment is detached.
     */
    override fun onClick(view: View?) {
        if (view == quizDataBinding.iconView) {
            if (isInternetAvailable(context!!)) {
                quizDataBinding.firstSpinner.performClick()
            } else {
                closeFragment()
            }
        } else if (view == quizDataBinding.titleText) {
            if (isInternetAvailable(context!!)) {
                // The spinners go back to their header rows at position 0, which their listeners
                // ignore, so the resets trigger no fetch. The single fetch is the unfiltered
                // getQuizQuestion below, and because every filter field is then unset, its
                // response rebuilds all three spinners.
                if (isFilterEnabled) {
                    disableClearFilter()
                    quizDataBinding.secondSpinner.setSelection(0)
                    quizDataBinding.firstSpinner.setSelection(0)
                    quizDataBinding.thirdSpinner.setSelection(0)
                    quizDataBinding.valueText.visibility = View.INVISIBLE
                    quizDataBinding.progressBar.visibility = View.INVISIBLE
                    quizDataBinding.pageLayout.visibility = View.INVISIBLE

                    itemUnitTest = 0
                    itemTopic = ""
                    itemClassTest = ""
                    getQuizQuestion("", 0, "")
                }
            } else {
                closeFragment()
            }
        }
    }

    /**
     * With pendingQuizId "q7" and quizList ids [q1, q7], position becomes 1; an id that is not in
     * the list scrolls to 0. The scroll is posted on the main looper 2000 ms later, and the
     * pending id is cleared on every call, matched or not. quizList must already be loaded when
     * the id is non-empty.
     */
    override fun scrollToPendingQuiz() {
        if (AppFlags.pendingQuizId.isNotEmpty()) {
            var position = 0
            for (i in 0 until quizList.size) {
                if (AppFlags.pendingQuizId == quizList[i].quizId) {
                    position = i
                    break
                }
            }
            Handler(Looper.getMainLooper()).postDelayed({
                quizDataBinding.questionsRecycler.scrollToPosition(position)
            }, 2000L)
        }
        AppFlags.pendingQuizId = ""
    }

    /**
     * Redraws only the row of the chosen question. indexOf compares with equals, so a question
     * that is not in quizList redraws nothing. The coroutine starts on IO, but all of its work
     * runs on the main thread inside withContext.
     */
    override fun onQuizOptionSelected(
        clsQuizQuestion: QuizQuestion2,
        clsQuizOption: QuizOption
    ) {
        val context = getContext()
        if (context != null && isInternetAvailable(context)) {
            lifecycleScope.launch(Dispatchers.IO) {
                withContext(Dispatchers.Main) {
                    val iQuestionIndex = quizList.indexOf(clsQuizQuestion)
                    if (iQuestionIndex != -1) {
                        quizDataBinding.questionsRecycler.adapter?.notifyItemChanged(iQuestionIndex)
                    }
                }
            }
        }
    }

    // An answer given on a row is recorded as an attempt (LRS).
    override fun onAnswerSelected(question: QuizQuestion2, option: QuizOption) {
        // Runs on the IO dispatcher within the fragment's lifecycleScope, so it is cancelled if
        // the fragment is destroyed first.
        lifecycleScope.launch(Dispatchers.IO) { sendLrsData(this@QuizFragment, question, option) }
    }

    // "Learn in minutes" on a row: today's doubts are checked, then the row's picture goes to snap-to-solve.
    override fun onTopicSelected(index: Int, subjectName: String, topicId: String, chapter: QuizQuestion2?) {
        // The index is stored before the load is launched on the IO dispatcher.
        tileSelectionPosition = index
        lifecycleScope.launch(Dispatchers.IO) { TodaysUserDataLoader(this@QuizFragment).load() }
    }

    /**
     * Reloads with the current three filters, from the main thread, but only when a context exists
     * and the device is online.
     */
    override fun refreshQuizList() {
        val context = getContext()
        if (context != null && isInternetAvailable(context)) {
            lifecycleScope.launch(Dispatchers.IO) {
                withContext(Dispatchers.Main) {
                    getQuizQuestion(itemTopic, itemUnitTest, itemClassTest)
                }
            }
        }
    }

    /**
     * Keeps isFilterEnabled, the enabled state of titleText and its color in step;
     * enableClearFilter is the mirror image.
     */
    fun disableClearFilter() {
        this.isFilterEnabled = false
        val clearFilterTextView = quizDataBinding.titleText
        clearFilterTextView.isEnabled = false
        clearFilterTextView.setTextColor(
            clearFilterTextView.resources.getColor(R.color.text_clear_filter_disable_color)
        )
    }

    /**
     * Called from each spinner listener after a real, non-header selection.
     */
    fun enableClearFilter() {
        isFilterEnabled = true
        val clearFilterTextView = quizDataBinding.titleText
        clearFilterTextView.isEnabled = true
        clearFilterTextView.setTextColor(
            clearFilterTextView.resources.getColor(R.color.text_clear_filter_enable_color)
        )
    }

    /**
     * Picks the most frequent topic id: for ["a", "b", "a"] the counts are a=2 and b=1, so
     * toptic_id becomes "a" and maxCount 2. The comparison is strict, so among equal counts the
     * first one met in HashMap iteration order wins.
     */
    override fun showSuggestedTopicVideo(itemTopicName: ArrayList<String>, selectedPosition: Int) {
        tileSelectionPosition = selectedPosition
        val count = HashMap<String, Int>()
        itemTopicName.forEach {
            count[it] = (count[it] ?: 0) + 1
        }
        count.forEach {
            if (maxCount < it.value) {
                maxCount = it.value
                toptic_id = it.key
            }
        }

        // The first topic entry with that id supplies the asset id and the dialog. With no match,
        // or no topic list, nothing is shown, and any exception from the loop is swallowed.
        val getTopicData = AppState.topicList
        if (getTopicData != null) {
            try {
                for (item in getTopicData) {
                    if (item.topicId.equals(toptic_id)) {
                        topic = item.assetId
                        AnalyticsTracker.logEvent("Suggested Topic Video Popped")
                        QuizVideoDialog(item, this@QuizFragment).show(this@QuizFragment.childFragmentManager, "video_dialog")
                        break
                    }
                }
            } catch (e: Exception) {

            }
        }
    }

    /**
     * Only asks the parent ChapterResourceFragment to hide its loader; this fragment stays in
     * place.
     */
    fun closeFragment() {
        (parentFragment as ChapterResourceFragment).hideLoader()
    }

    /**
     * Goes through runOnUiThread so it can be called from any thread. hideLoader touches the view
     * directly, and here it is only called on the main thread.
     */
    fun showLoading() {
        activity?.runOnUiThread {
            quizDataBinding.progressBar.visibility = View.VISIBLE
        }
    }

    fun hideLoader() {
        quizDataBinding.progressBar.visibility = View.GONE
    }

    /**
     * Public accessor for the view model; the property's getter carries a different JVM name, so
     * both can exist.
     */
    fun getQuizViewModel(): QuizViewModel {
        return quizViewModel
    }

    /**
     * Does nothing offline or without a context. Otherwise it shows the loader and fetches with
     * the given topic, level and type.
     */
    fun getQuizQuestion(
        topicId: String,
        itemLevel: Int,
        itemType: String
    ) {
        val context = getContext()
        if (context != null && isInternetAvailable(context)) {
            showLoading()
            lifecycleScope.launch(Dispatchers.IO) {
                try {
                    val clsContentFilter = ContentFilter()
                    // When the shared flag is set, the AppFlags topic, subject and chapter replace
                    // the topicId argument and the AppState ids; level and type still come from
                    // the arguments.
                    if (AppFlags.useSharedFilter) {
                        clsContentFilter.topicId = AppFlags.sharedTopicId
                        clsContentFilter.subjectId = AppFlags.sharedSubjectId
                        clsContentFilter.chapterId = AppFlags.sharedChapterId
                    } else {
                        clsContentFilter.topicId = topicId
                        clsContentFilter.subjectId = AppState.subjectId
                        clsContentFilter.chapterId = AppState.chapterId
                    }

                    clsContentFilter.boardId = AppState.boardId
                    clsContentFilter.gradeId = AppState.gradeId
                    // Logged-in users send AppState.userId as bookId and guests send guestId as
                    // curriculumId, so only one of the two fields is set.
                    if (AppState.isLoggedIn) clsContentFilter.bookId = AppState.userId
                    else clsContentFilter.curriculumId = AppState.guestId

                    clsContentFilter.level = itemLevel
                    clsContentFilter.type = itemType
                    // Called on the IO dispatcher. A null response leaves the current list as it
                    // was.
                    val clsChapterResponse = apiService.getTextbookQuiz(clsContentFilter)
                    if (clsChapterResponse != null) {
                        // Views may be touched only on the main thread, so hiding the loader and
                        // populating the list switch back to it here.
                        withContext(Dispatchers.Main) {
                            hideLoader()
                            populateQuizData(clsChapterResponse)
                        }
                    }
                } catch (e: Exception) {
                    // Catches failures from the request and also from populateQuizData. Each one
                    // is logged with the context if the fragment still has one.
                    withContext(Dispatchers.Main) {
                        hideLoader()
                        getContext()?.let { AppHelper.logException(e, it) }
                    }
                }
            }
        }
    }

    /**
     * populate quiz data received from server
     *
     * @param clsChapterResponse data received from server
     */
    fun populateQuizData(clsChapterResponse: ChapterResponse?) {
        // Only a response with code 200 fills the list. Anything else, null included, shows the
        // included text box and hides the content layout. In both cases the parent's FAB is
        // enabled at the end.
        if (clsChapterResponse != null && clsChapterResponse.code == 200) {
            // quizItems and quizList are casts of the same chapter.quiz object, so both name one
            // list, and adapter positions match indices in quizList.
            val quizItems = clsChapterResponse.chapter?.quiz as ArrayList<QuizQuestion2>
            quizList = clsChapterResponse.chapter?.quiz as ArrayList<QuizQuestion2>
            val quizData = clsChapterResponse.chapter

            // Quiz Content Tile Positon
            if (quizItems.size > 2) {
                // With more than two questions the stored TILE_POSITION steps 0→1→2→3→4 and then
                // back to 1, since any value above 3 is reset to 1; with two or fewer questions it
                // is set to 0.
                val tilePostion = AppHelper.getIntPref(context, "TILE_POSITION", 0)
                if (tilePostion > 3) {
                    AppHelper.putIntPref(context, "TILE_POSITION", 1)
                } else {
                    val newtilePosition = tilePostion + 1
                    AppHelper.putIntPref(context, "TILE_POSITION", newtilePosition)
                }
            } else {
                try {
                    // This branch writes through getSharedPreferences and commit directly instead
                    // of AppHelper. Any failure, such as a missing context, is printed and
                    // ignored.
                    val preferences = getContext()?.getSharedPreferences("msv_pref", Context.MODE_PRIVATE)
                    val editor = preferences!!.edit()
                    editor.putInt("TILE_POSITION", 0)
                    editor.commit()
                } catch (e: Exception) {
                    e.printStackTrace()
                }
            }

            // A new layout manager and a new adapter are built on every load, replacing the
            // previous ones.
            layoutManager = LinearLayoutManager(context, LinearLayoutManager.VERTICAL, false)

            // the adapter shows the selected state when any filter is set
            val showSelected = (itemUnitTest != 0) || (itemTopic != "") || (itemClassTest != "")
            val adapter = QuizQuestionAdapter(
                quizItems, quizData, this@QuizFragment,
                showSelected, chapterNo, this@QuizFragment, itemTopicCode,
                0)
            adapter.setHasStableIds(true)
            quizDataBinding.questionsRecycler.layoutManager = layoutManager
            // Tells the RecyclerView that changes in the adapter's content do not change its own
            // size.
            quizDataBinding.questionsRecycler.setHasFixedSize(true)
            quizDataBinding.questionsRecycler.adapter = adapter
            quizDataBinding.scrollView.visibility = View.VISIBLE
            val userProfile = AppState2.userProfile
            // The footer is made visible when the profile is missing or userIsActive is not 1;
            // this method never hides it again.
            val isJoined = userProfile != null && userProfile.userIsActive == 1
            if (!isJoined) quizDataBinding.footerText.visibility = View.VISIBLE
            // Spinner choices are rebuilt only from an unfiltered response. After a selection the
            // spinners keep the choices from the last unfiltered load, and their listeners keep
            // mapping positions into the tpcList, levels and types captured then.
            if ((itemUnitTest == 0) && (itemTopic == "") && (itemClassTest == "")) {
                val tpcList = clsChapterResponse.filter?.topics
                if (tpcList != null) {
                    try {
                        // Entry 0 is the header, so entry i + 1 is tpcList[i]; the listener undoes
                        // this with position - 1.
                        val temp = ArrayList<String>()
                        temp.add("Topics")
                        for (i in tpcList.indices) {
                            temp.add(tpcList[i].topicName)
                        }

                        getContext()?.let { adptQfil ->
                            val adapter =
                                FilterSpinnerAdapter(
                                    adptQfil,
                                    temp
                                )
                            quizDataBinding.firstSpinner.adapter = adapter
                        }
                    } catch (e: java.lang.Exception) {
                        e.printStackTrace()
                    }
                    // Returning false leaves touch handling to the spinner itself.
                    quizDataBinding.firstSpinner.setOnTouchListener { v, event ->
                        return@setOnTouchListener false
                    }
                    // The listener is attached from a posted runnable, so it runs on the main
                    // thread only after this method has returned.
                    quizDataBinding.firstSpinner.post {
                        quizDataBinding.firstSpinner.onItemSelectedListener =
                            object : AdapterView.OnItemSelectedListener {
                                override fun onItemSelected(
                                    parent: AdapterView<*>?,
                                    view: View?,
                                    position: Int,
                                    id: Long
                                ) {
                                    // position 0 is the "Topics" header
                                    if (position > 0) {
                                        // The other two filters are kept, so selections combine
                                        // and topic, level and type are all sent together.
                                        itemTopic = tpcList[position - 1].topicId
                                        enableClearFilter()
                                        getQuizQuestion(itemTopic, itemUnitTest, itemClassTest)
                                    }
                                }

                                override fun onNothingSelected(parent: AdapterView<*>?) {
                                }
                            }
                    }
                }
            }

            if ((itemUnitTest == 0) && (itemTopic == "") && (itemClassTest == "")) {
                // For levels [1, 2, 3] the entries are "Level", "1", "2", "3", and choosing
                // position 2 sets itemUnitTest to levels[1] = 2. If the response has no levels
                // list, the cast throws, and getQuizQuestion's catch logs the error.
                val levels = clsChapterResponse.filter?.levels as ArrayList<Int>
                try {
                    val temp = ArrayList<String>()
                    temp.add("Level")
                    for (i in levels.indices) {
                        temp.add(levels[i].toString())
                    }

                    getContext()?.let { adptQfil ->
                        val adapter =
                            FilterSpinnerAdapter(
                                adptQfil,
                                temp
                            )
                        quizDataBinding.secondSpinner.adapter = adapter
                    }
                } catch (e: java.lang.Exception) {
                    e.printStackTrace()
                }
                quizDataBinding.secondSpinner.setOnTouchListener { v, event ->
                    false
                }
                quizDataBinding.secondSpinner.post {
                    quizDataBinding.secondSpinner.onItemSelectedListener =
                        object : AdapterView.OnItemSelectedListener {
                            override fun onItemSelected(
                                parent: AdapterView<*>?,
                                view: View?,
                                position: Int,
                                id: Long
                            ) {
                                // position 0 is the "Level" header
                                if (position > 0) {
                                    itemUnitTest = levels[position - 1]
                                    enableClearFilter()
                                    getQuizQuestion(itemTopic, itemUnitTest, itemClassTest)
                                }
                            }

                            override fun onNothingSelected(parent: AdapterView<*>?) {
                            }
                        }
                }
            }

            if ((itemUnitTest == 0) && (itemTopic == "") && (itemClassTest == "")) {
                // Follows the same scheme as the level spinner: "Type" sits at position 0, and
                // position p maps to types[p - 1].
                val types = clsChapterResponse.filter?.types as ArrayList<String>
                try {
                    val temp = ArrayList<String>()
                    temp.add("Type")
                    for (i in types.indices) {
                        temp.add(types[i].toString())
                    }

                    getContext()?.let { adptQfil ->
                        val adapter =
                            FilterSpinnerAdapter(
                                adptQfil,
                                temp
                            )
                        quizDataBinding.thirdSpinner.adapter = adapter
                    }
                } catch (e: java.lang.Exception) {
                    e.printStackTrace()
                }
                quizDataBinding.thirdSpinner.setOnTouchListener { v, event ->
                    false
                }
                quizDataBinding.thirdSpinner.post {
                    quizDataBinding.thirdSpinner.onItemSelectedListener =
                        object : AdapterView.OnItemSelectedListener {
                            override fun onItemSelected(
                                parent: AdapterView<*>?,
                                view: View?,
                                position: Int,
                                id: Long
                            ) {
                                // position 0 is the "Type" header
                                if (position > 0) {
                                    itemClassTest = types[position - 1]
                                    enableClearFilter()
                                    getQuizQuestion(itemTopic, itemUnitTest, itemClassTest)
                                }
                            }

                            override fun onNothingSelected(parent: AdapterView<*>?) {
                            }
                        }
                }
            }
            // On success the empty-state box is hidden and the content shown; the else branch does
            // the reverse.
            quizDataBinding.includedView.textBox.visibility = View.GONE
            quizDataBinding.contentLayout.visibility = View.VISIBLE
        } else {
            quizDataBinding.includedView.textBox.visibility = View.VISIBLE
            quizDataBinding.contentLayout.visibility = View.GONE
        }
        (parentFragment as ChapterResourceFragment).setFabEnabled(true)
    }

    /**
     * The result is read from the activity's fragment manager under "KEY_LOGIN_COMPLETED_QUIZ", so
     * the login flow must set it there. The listener is removed when the view lifecycle is
     * destroyed.
     */
    fun registerLoginListener() {
        this.requireActivity().supportFragmentManager.setFragmentResultListener(
            "KEY_LOGIN_COMPLETED_QUIZ",
            this.viewLifecycleOwner
        ) { _, _ ->
            // reload the quiz list once login has completed
            getQuizQuestion(itemTopic, itemUnitTest, itemClassTest)
        }
    }

    /**
     * Save profile image to device storage
     * @param clsSelectedImage selected image
     * @return string representing directory from where file is accessed
     */
    fun saveProfileImage(clsSelectedImage: Bitmap?): String {
        // Writes the bitmap into "profile.jpg" in the app-private "imageDir" directory, truncating
        // any earlier file, and returns the directory's absolute path rather than the file's. A
        // null bitmap leaves an empty file, and exceptions are printed, not thrown.
        var fos: FileOutputStream? = null
        val cw = ContextWrapper(requireActivity())
        val directory = cw.getDir("imageDir", Context.MODE_PRIVATE)
        val mypath = File(directory, "profile.jpg")
        try {
            fos = FileOutputStream(mypath)
            // Use the compress method on the BitMap object to write image to the OutputStream
            clsSelectedImage?.compress(Bitmap.CompressFormat.PNG, 100, fos)
        } catch (e: IOException) {
            e.printStackTrace()
        } catch (e: Exception) {
            e.printStackTrace()
        } finally {
            try {
                fos!!.close()
            } catch (e: IOException) {
                e.printStackTrace()
            }
        }
        return directory.getAbsolutePath()
    }

    /**
     * Returns without calling the callback when offline or without a context.
     */
    fun callEntitlementApi(assetId: String, popupCallback: (ApiResponse) -> Unit) {
        val context = getContext()
        if (context != null && isInternetAvailable(context)) {
            lifecycleScope.launch(Dispatchers.IO) {
                try {
                    val application = activity?.application
                    // Takes the repository from the application object, so the injected apiService
                    // field is shadowed inside this block. The cast requires the application to be
                    // that application class.
                    val apiService = MSVGoApplication.getCloudRepository(application as MSVGoApplication)!!
                    val clsVideoRequest = VideoRequest()
                    clsVideoRequest.videoId = assetId
                    clsVideoRequest.type = "quiz"

                    val clsEntitlementPopupResponse = apiService.getVideoUrl(AppState2.authToken, clsVideoRequest)

                    if (clsEntitlementPopupResponse != null) {
                        // Stored before the main-thread block, so the callback below reports the
                        // same code.
                        iEntitlementCode = clsEntitlementPopupResponse.code

                        withContext(Dispatchers.Main) {
                            // A 402 code opens the threshold popup destination with WHICH_PLAN
                            // taken from openPopup and an empty CALL_FROM, and navigation errors
                            // are swallowed. Other codes reach only the callback.
                            if (clsEntitlementPopupResponse.code == 402) {
                                val view = quizDataBinding.scrollView
                                val iWhichPlan = clsEntitlementPopupResponse.openPopup
                                try {
                                    AnalyticsTracker.logThresholdPopupShown("quiz", iWhichPlan)
                                    // Packet for next Page
                                    val bundlePacket = Bundle().also {
                                        it.putInt("WHICH_PLAN", iWhichPlan)
                                        it.putString("CALL_FROM", "")
                                    }
                                    Navigation.findNavController(view)
                                        .navigate(
                                            R.id.action_open_threshold_popup,
                                            bundlePacket,
                                            null
                                        )
                                } catch (e: Exception) {
                                }
                            }
                        }

                        // Runs on the IO dispatcher after the main-thread block has returned, so a
                        // callback that touches views must switch threads itself. A null response
                        // never calls it.
                        popupCallback(
                            ApiResponse(
                                iEntitlementCode,
                                clsEntitlementPopupResponse.message
                            )
                        )
                    }
                } catch (e: Exception) {
                    withContext(Dispatchers.Main) {
                        getContext()?.let { AppHelper.logException(e, it) }
                    }

                    // The callback receives -111 with an empty message, so a thrown request still
                    // reports back exactly once.
                    iEntitlementCode = -111
                    popupCallback(ApiResponse(-111, ""))
                }
            }
        }
    }

    /**
     * Stores the row index and the video id, logs the event, then shows the dialog for the first
     * topic entry whose id equals the toptic_id parameter, which shadows the field of the same
     * name. The entry in AppState.topicList is changed in place, so its new title and duration
     * stay on it for later readers.
     */
    override fun playSuggestedVideo(
        itemTopicCode: Int,
        currentPlayingVideoId: String,
        toptic_id: String,
        clsQuizQuestion: QuizQuestion2
    ) {
        tileSelectionPosition = itemTopicCode
        topic = currentPlayingVideoId

        AnalyticsTracker.logEvent("Suggested Topic Video Popped")
        val getTopicData = AppState.topicList
        if (getTopicData != null) {
            for (item in getTopicData) {
                if (item.topicId.equals(toptic_id)) {
                    // Copies the suggested video's title and duration onto the shared topic
                    // entry, only where they are non-null, before showing the dialog.
                    val data = clsQuizQuestion.subtopicDetails
                    if (data != null) {
                        val sTopicName = data.name
                        item.topicName = sTopicName ?: item.topicName
                        val lSta = data.duration
                        item.duration = lSta ?: item.duration
                    }
                    QuizVideoDialog(item, this@QuizFragment)
                        .show(childFragmentManager, "video_dialog")
                    break
                }
            }
        }
    }

    override fun showPremiumDialog() {
        // Offline taps go to closeFragment instead of opening the dialog.
        if (isInternetAvailable(context!!)) {
            val frag = PremiumPopupDialog(this@QuizFragment, "Quiz Video Page")
            frag.show(childFragmentManager, "PremiumDialog")
        } else {
            closeFragment()
        }
    }

    override fun requestEntitlement(assetId: String, popupCallback: (ApiResponse) -> Unit) {
        // The asset and callback are stored first, so the callEntitlementLiveData observer can
        // later repeat this exact request.
        currentAssetId = assetId
        this@QuizFragment.popupCallback = popupCallback
        callEntitlementApi(assetId, popupCallback)
    }

    override fun onLoginRequired() {
        // Login goes through the host's FragmentInteraction; offline, it falls back to
        // closeFragment.
        if (isInternetAvailable(context!!)) {
            parentListener?.navigateToLogin()
        } else {
            closeFragment()
        }
    }

    override fun onPopupClosed() {

    }

    override fun onPopupCancelled() {
    }

    // The premium popup's Upgrade opens premium through the host.
    override fun onUpgradeClick() {
        parentListener?.handleUpgradeClick()
    }

    /**
     * remove reference to parent fragment
     */
    override fun onDetach() {
        super.onDetach()
        // Clears shared state: the quiz-open flag and AppState.topicList, so the topic lookups
        // here find nothing until that list is set again. The listener reference is dropped last.
        AppFlags.isQuizScreenOpen = false
        AppState.topicList = null
        parentListener = null
    }

    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)
        // The three request codes are checked one after another. A matching RESULT_OK passes the
        // result to HomeActivity.updateProfile, and a failed cast to HomeActivity is swallowed.
        if ((resultCode == Activity.RESULT_OK) && (requestCode == 700) && data != null) {
            // The extra is passed on untyped, as whatever object was stored under
            // PROCESSED_BITMAP.
            val clsProfileImage = data.extras?.get("PROCESSED_BITMAP")
            try {
                (context as HomeActivity).updateProfile(clsProfileImage, false, "", "")
            } catch (e: Exception) {
                e.toString()
            }
        }
        if ((resultCode == Activity.RESULT_OK) && (requestCode == 901)) {
            try {
                (context as HomeActivity).updateProfile("", false, "", "")
            } catch (e: Exception) {
                e.toString()
            }
        }
        if ((resultCode == Activity.RESULT_OK) && (requestCode == 706)) {
            val callbackTo = data?.extras?.get("callbackTo")
            // A callbackTo extra equal to "PREMIUM" navigates to the premium destination; a
            // missing Intent or any other value refreshes the profile instead.
            if (callbackTo != null && callbackTo == "PREMIUM") {
                val nav = Navigation.findNavController(quizDataBinding.root)
                nav.navigate(R.id.premium, null, null)
            } else {
                try {
                    (context as HomeActivity).updateProfile("", false, "", "")
                } catch (e: Exception) {
                    e.toString()
                }
            }
        }
    }

    override fun onResume() {
        super.onResume()
    }

    /**
     * Checks airplane mode and the active network; shows an alert when airplane mode is on.
     */
    private fun isInternetAvailable(context: Context): Boolean {
        // An airplane-mode setting other than 0 returns false at once, after posting the toast
        // task on the main looper.
        if (Settings.Global.getInt(context.contentResolver, "airplane_mode_on", 0) != 0) {
            Handler(Looper.getMainLooper()).post(ContextToastTask(context, 1))
            return false
        }
        val manager = context.getSystemService(Context.CONNECTIVITY_SERVICE) as ConnectivityManager
        // From API 29, the active network counts only if it has a cellular, Wi-Fi or Ethernet
        // transport, and no active network yields null capabilities and false. Older releases use
        // NetworkInfo's connected-or-connecting state, which is already true while a connection is
        // still being set up.
        return if (Build.VERSION.SDK_INT >= 29) {
            val networkCapabilities = manager.getNetworkCapabilities(manager.activeNetwork)
            networkCapabilities != null && (networkCapabilities.hasTransport(NetworkCapabilities.TRANSPORT_CELLULAR)
                    || networkCapabilities.hasTransport(NetworkCapabilities.TRANSPORT_WIFI)
                    || networkCapabilities.hasTransport(NetworkCapabilities.TRANSPORT_ETHERNET))
        } else {
            val activeNetworkInfo = manager.activeNetworkInfo
            activeNetworkInfo != null && activeNetworkInfo.isConnectedOrConnecting
        }
    }
}
