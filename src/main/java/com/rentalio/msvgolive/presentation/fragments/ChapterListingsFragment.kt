/*
 * Shows a horizontal header strip of books or curricula and, below it, a vertical list of chapters
 * fetched from the server for the selected item. onCreateView reads the fragment arguments, fills
 * the banner and header adapter, and copies the selection into the global AppState. onViewCreated
 * then calls refreshData, which builds the chapter request from AppState, so AppState has to be
 * written before any load. Header taps rewrite AppState and the arguments and reload through
 * resetAndLoad, while chapter taps store the chapter in AppState and navigate with a Bundle.
 * Connectivity changes reach the fragment through ResultObserver, and showNoInternet and
 * resetAndLoad switch the no-internet dialog and the HomeActivity state.
 */
package com.rentalio.msvgolive.presentation.fragments

import android.content.Context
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
import androidx.databinding.DataBindingUtil
import androidx.fragment.app.viewModels
import androidx.lifecycle.lifecycleScope
import androidx.navigation.Navigation
import androidx.recyclerview.widget.LinearLayoutManager
import app.chapterlist.BookAdapter
import app.chapterlist.ChapterAdapter
import app.analytics.AnalyticsLogger
import app.analytics.AnalyticsTracker
import app.analytics.ConnectivityLiveData
import app.analytics.ConnectivityReceiver
import app.fragments.BaseFragment
import app.fragments.syncChapter
import com.rentalio.msvgolive.R
import com.rentalio.msvgolive.application.MSVGoApplication
import com.rentalio.msvgolive.presentation.activities.HomeActivity
import app.databinding.BookListBaseBinding
import app.videoplayer.NoInternetDialog
import app.videoplayer.SystemErrorPopup
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext
import app.di.BookListener
import app.listeners.ChapterListener
import app.navigation.NavigationListener
import listeners.ProfileListener
import app.fragments.ContextToastTask
import app.ui.callbacks.ResultObserver
import pages.PageType
import app.prefs.AppFlags
import app.prefs.AppState
import app.prefs.AppState2
import app.prefs.AppHelper
import app.requests.BookRequest
import app.model.Book
import app.model.ChapterDetails
import app.model.CourseInfo
import kotlinx.coroutines.Job
import app.viewmodel.PageStateViewModel

/**
 * The fragment passes itself to BookAdapter and ChapterAdapter as their listener, so header and
 * chapter taps arrive in the overrides below.
 */
class ChapterListingsFragment : BaseFragment(), ChapterListener, View.OnClickListener,
    BookListener, ProfileListener {

    /**
     * Assigned in onCreateView, so loadChapterData and updateTitle may only run after that call.
     */
    private lateinit var binding: BookListBaseBinding
    /**
     * Tracks the dialog created in showNoInternet, and every path dismisses the old one before
     * replacing or clearing it.
     */
    private var progressDialog: NoInternetDialog? = null
    /**
     * Holds the last Job handed to attachJob, so onDestroy can cancel it if it is still active.
     */
    private var job: Job? = null

    /**
     * Set in onAttach and cleared in onDetach, so every call goes through a null-safe access.
     */
    private var listener: NavigationListener? = null

    /**
     * progress stores the index of the selected header item, starting from the "book_pos" argument
     * (-1 when absent) and updated on each header tap.
     */
    private val viewModel: PageStateViewModel by viewModels()

    /**
     * Set to the book name in book mode or the curriculum name otherwise, and used in the title
     * and as the "book_name" navigation argument.
     */
    private var bookName: String = ""
    /**
     * Read from the "navigate_to" argument, where an empty string means no banner and the topic
     * page as the chapter destination.
     */
    private var navigateTo: String = ""

    private val connectivityReceiver = ConnectivityReceiver()

    // Airplane mode shows a message and counts as offline
    private fun isNetworkAvailable(context: Context): Boolean {
        // A non-zero airplane setting returns false before ConnectivityManager is asked, and the
        // toast is posted through a main-looper Handler so it runs on the UI thread whatever the
        // calling thread.
        if (Settings.Global.getInt(context.contentResolver, "airplane_mode_on", 0) != 0) {
            Handler(Looper.getMainLooper()).post(ContextToastTask(context, 1))
            return false
        }
        val manager = context.getSystemService(Context.CONNECTIVITY_SERVICE) as ConnectivityManager
        // From Android Q on, only a cellular, Wi-Fi or Ethernet transport on the active network
        // counts, so a network with only other transports returns false; older versions fall back
        // to NetworkInfo, where "connecting" also counts.
        return if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.Q) {
            val networkCapabilities = manager.getNetworkCapabilities(manager.activeNetwork)
            networkCapabilities != null && (networkCapabilities.hasTransport(NetworkCapabilities.TRANSPORT_CELLULAR)
                    || networkCapabilities.hasTransport(NetworkCapabilities.TRANSPORT_WIFI)
                    || networkCapabilities.hasTransport(NetworkCapabilities.TRANSPORT_ETHERNET))
        } else {
            val activeNetworkInfo = manager.activeNetworkInfo
            activeNetworkInfo != null && activeNetworkInfo.isConnectedOrConnecting
        }
    }

    /**
     * Returns without any UI change when there is no context or no network, leaving the
     * no-internet dialog to the callers, and otherwise shows the spinner and hides the list until
     * the response arrives.
     */
    private fun loadChapterData() {
        val context = context ?: return
        if (!isNetworkAvailable(context)) {
            return
        }
        binding.apply {
            progressBar.visibility = View.VISIBLE
            listRecycler.visibility = View.GONE
        }
        // The request runs on the IO dispatcher inside lifecycleScope, so it is cancelled with the
        // fragment, and all view updates switch back to Main.
        lifecycleScope.launch(Dispatchers.IO) {
            try {
                val appComponent = (activity?.application as MSVGoApplication).appComponent!!
                // Book mode sends bookId with an empty curriculum id, and curriculum mode sends an
                // empty bookId with curriculumId. The board is the selected one while
                // AppFlags.useSelectedBoard is set (onDetach resets it), otherwise the board from
                // the user's profile.
                val request: BookRequest = if (AppState.isBook) {
                    BookRequest(
                        AppState.gradeId,
                        if (AppFlags.useSelectedBoard) AppState.boardId else AppState2.userInfo!!.boardId,
                        AppState.subjectId,
                        AppState.bookId,
                        ""
                    )
                } else {
                    BookRequest(
                        AppState.gradeId,
                        if (AppFlags.useSelectedBoard) AppState.boardId else AppState2.userInfo!!.boardId,
                        AppState.subjectId,
                        "",
                        AppState.curriculumId
                    )
                }

                // A null response leaves the spinner showing and the list hidden, with nothing
                // else shown.
                val response = appComponent.getChapters(request)
                response?.let {
                    withContext(Dispatchers.Main) {
                        binding.apply {
                            progressBar.visibility = View.GONE
                            listRecycler.visibility = View.VISIBLE
                            // A 200 response builds a new ChapterAdapter on each load, and
                            // totalChapters 12 sets countText to "12 Chapters", replacing the
                            // banner text from onCreateView. Any other code shows the server
                            // message in a popup only when the message is non-null.
                            when (it.code) {
                                200 -> {
                                    resourceNameText.visibility = View.VISIBLE
                                    countText.text = "${it.data?.totalChapters} Chapters"
                                    ChapterAdapter(requireContext()).apply {
                                        chapters = it.data?.chapters as ArrayList<ChapterDetails>
                                        recyclerView = listRecycler
                                        listener = this@ChapterListingsFragment
                                        listRecycler.layoutManager = LinearLayoutManager(
                                            this@ChapterListingsFragment.context,
                                            LinearLayoutManager.VERTICAL,
                                            false
                                        )
                                        listRecycler.setHasFixedSize(true)
                                        listRecycler.setDrawingCacheEnabled(true)
                                        listRecycler.setDrawingCacheQuality(View.DRAWING_CACHE_QUALITY_HIGH)
                                        listRecycler.isNestedScrollingEnabled = false
                                        listRecycler.adapter = this
                                    }
                                }
                                else -> {
                                    it.message?.let { error ->
                                        SystemErrorPopup(requireContext(), error, this@ChapterListingsFragment)
                                    }
                                }
                            }
                        }
                    }
                }
            } catch (e: Exception) {
                withContext(Dispatchers.Main) {
                    context?.let { AppHelper.logException(e, it) }
                }
            }
        }
    }

    /**
     * Called when the connection comes back: it tells HomeActivity, closes the dialog, then
     * reloads the chapters and the title from the current AppState. The host must be a
     * HomeActivity or the cast throws.
     */
    fun resetAndLoad() {
        (context as HomeActivity).onInternetRestored()
        progressDialog?.dialog?.dismiss()
        loadChapterData()
        updateTitle()
    }

    /**
     * Dismisses any earlier dialog first, so only the newest one is referenced, then creates the
     * new dialog on the UI thread.
     */
    fun showNoInternet() {
        progressDialog?.dialog?.dismiss()
        (context as HomeActivity).onInternetLost()
        requireActivity().runOnUiThread {
            progressDialog = NoInternetDialog(requireContext(), 0)
        }
    }

    private fun updateTitle() {
        binding.apply {
            // bookName "Physics", boardName "Board A" and gradeName "Grade 8" give "Physics -
            // Board A Grade 8", read from AppState, so call it only after AppState is updated.
            val header = "$bookName${" - "}${AppState.boardName}${" "}${AppState.gradeName}"
            titleText.text = header
        }
    }

    /**
     * Reloads the chapters and title without touching the no-internet dialog or the HomeActivity
     * state.
     */
    override fun refreshData() {
        loadChapterData()
        updateTitle()
    }

    /**
     * When offline it shows the dialog and stops. Otherwise syncChapter runs in the background,
     * analytics are logged, and the chapter's ids and names go into AppState before navigation so
     * the destination can read them.
     */
    override fun onChapterClick(chapter: ChapterDetails, topicId: String) {
        val context = context ?: return
        if (!isNetworkAvailable(context)) {
            showNoInternet()
            return
        }
        this.context?.let {
            if (isNetworkAvailable(it)) {
                lifecycleScope.launch(Dispatchers.IO) { syncChapter(chapter) }
            }
        }
        AnalyticsTracker.logEvent("Concept video visited", mutableMapOf<String, Any>().apply {
            put("Source", AppFlags.launchPoint.toString())
            put("Chapter name", chapter.chapterName)
        })
        AnalyticsLogger.trackEvent(AnalyticsTracker.client, "Concept video visited")

        AppState.topicId = topicId
        AppState.chapterId = chapter.chapterId
        AppState.chapterName = chapter.chapterName
        AppState.chapterRoman = chapter.romanGrade
        try {
            val bundle = Bundle().apply {
                // "book_image" is the list image of the first topic and is added only when the
                // chapter has at least one topic.
                chapter.topics?.let { topicInfo ->
                    if (topicInfo.isNotEmpty()) putString(
                        "book_image",
                        topicInfo[INITIAL_POSITION].image?.listUrl
                    )
                }
                putString("chapter_name", chapter.chapterName)
                putString("roman_grade", chapter.romanGrade)
                putString("book_name", bookName)
                putString("board_name", chapter.boardName)
                putString("grade_name", chapter.gradeName)
                putString("chapter_no", chapter.chapterNumber.toString())
                putString("grade_id", chapter.gradeId)
                putString("navigate_to", navigateTo)
            }
            when {
                AppFlags.isResourceFlow -> Navigation.findNavController(binding.root)
                    .navigate(R.id.resource_fragment, bundle, null)
                navigateTo == "chapter_page_learning_video" || navigateTo.isEmpty() -> Navigation.findNavController(binding.root)
                    .navigate(R.id.action_chapter_listing_to_topic_page, bundle, null)
                else -> {
                    Navigation.findNavController(binding.root).navigate(R.id.resource_fragment, bundle, null)
                }
            }
        } catch (e: java.lang.Exception) {
            e.printStackTrace()
        }
    }

    /**
     * Keeps the job for cancellation in onDestroy and also passes it to the host.
     */
    override fun attachJob(topicItem: Job) {
        job = topicItem
        listener?.onJobAttached(topicItem)
    }

    /**
     * Copies the tapped book into AppState and clears curriculumId before resetAndLoad builds a
     * new request. The "book_pos" and "book" arguments are updated so a rebuilt view reselects
     * this book, since onCreateView reads them again.
     */
    override fun onBookClick(position: Int, book: Book) {
        if (!isNetworkAvailable(requireContext())) {
            showNoInternet()
            return
        }
        AppState.subjectId = book.subject_id
        AppState.subjectName = book.subject_name
        AppState.bookId = book.book_id
        AppState.curriculumId = ""
        AppState.bookName = book.book_name
        AppState.gradeId = book.grade_id
        AppState.boardId = book.board_id
        AppState.boardName = book.board_name.orEmpty()
        AppState.gradeName = book.grade_name.orEmpty()

        bookName = book.book_name

        resetAndLoad()

        arguments?.putInt("book_pos", position)
        arguments?.putSerializable("book", book)
        viewModel.progress = position
    }

    /**
     * The curriculum version of onBookClick: it clears bookId, takes the curriculum name as
     * bookName and stores the selection under the "curriculum" argument.
     */
    override fun onBookLongClick(position: Int, courseInfo: CourseInfo) {
        if (!isNetworkAvailable(requireContext())) {
            showNoInternet()
            return
        }
        AppState.subjectId = courseInfo.subjectId
        AppState.curriculumId = courseInfo.curriculumId
        AppState.bookId = ""
        AppState.subjectName = courseInfo.subjectName
        AppState.curriculumName = courseInfo.curriculumName
        AppState.gradeId = courseInfo.gradeId
        AppState.boardId = courseInfo.boardId
        AppState.boardName = courseInfo.boardName
        AppState.gradeName = courseInfo.gradeName

        bookName = courseInfo.curriculumName

        resetAndLoad()

        arguments?.putInt("book_pos", position)
        arguments?.putSerializable("curriculum", courseInfo)
        viewModel.progress = position
    }

    /**
     * The host must implement NavigationListener, or the cast throws a ClassCastException.
     */
    override fun onAttach(context: Context) {
        listener = context as NavigationListener
        super.onAttach(context)
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        // Bound to viewLifecycleOwner, so connectivity updates stop arriving once the view is
        // destroyed.
        val connectivityLiveData = ConnectivityLiveData(context!!)
        // Handle connectivity change
        connectivityLiveData.observe(viewLifecycleOwner, ResultObserver(this))

        binding =
            DataBindingUtil.inflate(inflater, R.layout.activity_chapter_listing, container, false)

        val bookValue = arguments?.getBoolean("isBook")
        navigateTo = arguments?.getString("navigate_to") ?: ""

        // An empty navigateTo hides the banner. The four known keys each set the text, colour,
        // icon and background, and any other value shows the banner as the layout defines it.
        if (navigateTo.isEmpty()) binding.rootLayout.visibility = View.GONE else {
            binding.rootLayout.visibility = View.VISIBLE
            when(navigateTo) {
                "chapter_page_learning_video" -> {
                    binding.infoText.text = resources.getString(R.string.text_chapter_listing_concept_video)
                    binding.infoText.setTextColor(resources.getColor(R.color.chapter_listing_video_text_color))
                    binding.countText.text = resources.getString(R.string.text_chapter_listing_concept_video_info)
                    binding.sourceIcon.setImageDrawable(resources.getDrawable(R.drawable.icon_chapter_list_video))
                    binding.rootLayout.setBackgroundColor((resources.getColor(R.color.chapter_listing_video_bg)))
                }

                "chapter_page_msvgo_quiz" -> {
                    binding.infoText.text = resources.getString(R.string.text_chapter_listing_quiz)
                    binding.infoText.setTextColor(resources.getColor(R.color.chapter_listing_quiz_text_color))
                    binding.countText.text = resources.getString(R.string.text_chapter_listing_quiz_info)
                    binding.sourceIcon.setImageDrawable(resources.getDrawable(R.drawable.icon_chapter_listing_quiz))
                    binding.rootLayout.setBackgroundColor((resources.getColor(R.color.chapter_listing_quiz_bg)))
                }

                "chapter_tests" -> {
                    binding.infoText.text = resources.getString(R.string.text_chapter_listing_chapter_test)
                    binding.infoText.setTextColor(resources.getColor(R.color.chapter_listing_test_text_color))
                    binding.countText.text = resources.getString(R.string.text_chapter_listing_chapter_test_info)
                    binding.sourceIcon.setImageDrawable(resources.getDrawable(R.drawable.icon_chapter_listing_test))
                    binding.rootLayout.setBackgroundColor((resources.getColor(R.color.chapter_listing_test_bg)))
                }

                "chapter_page_textbook_qna" -> {
                    binding.infoText.text = resources.getString(R.string.text_chapter_listing_solution)
                    binding.infoText.setTextColor(resources.getColor(R.color.chapter_listing_solution_text_color))
                    binding.countText.text = resources.getString(R.string.text_chapter_listing_solution_info)
                    binding.sourceIcon.setImageDrawable(resources.getDrawable(R.drawable.icon_chapter_listing_solution))
                    binding.rootLayout.setBackgroundColor((resources.getColor(R.color.chapter_listing_solution_bg)))
                }
            }
        }

        val appState = AppState

        // This mode flag decides which request shape loadChapterData builds.
        AppState.isBook = bookValue as Boolean

        // Restores the header selection from the arguments, so it also picks up positions written
        // by onBookClick or onBookLongClick.
        val pos = arguments?.getInt("book_pos", -1) ?: -1
        viewModel.progress = pos
        // Clears both ids so that only the one set by the branch below is sent.
        appState.bookId = ""
        appState.curriculumId = ""

        // Book mode reads "book_list" as books and gives the adapter mode 0. Curriculum mode reads
        // it as CourseInfo items with mode 1, and both scroll the header to the selected position.
        if (bookValue == true) {
            val bookList = arguments?.getSerializable("book_list") as ArrayList<Book>

            context?.let {
                val progress: Int = viewModel.progress
                val bookAdapter = BookAdapter(bookList, it, this, progress, 0)
                binding.headerRecycler.apply {
                    layoutManager = LinearLayoutManager(
                        it, LinearLayoutManager.HORIZONTAL, false
                    )
                    setHasFixedSize(true)
                    setDrawingCacheEnabled(true)
                    setDrawingCacheQuality(View.DRAWING_CACHE_QUALITY_HIGH)
                    adapter = bookAdapter
                    this.scrollToPosition(progress)
                }
            }

            // The "book" argument, not the list position, supplies the AppState fields used by the
            // first chapter request.
            val book = arguments?.getSerializable("book") as Book

            appState.subjectId = book.subject_id
            appState.subjectName = book.subject_name
            appState.bookId = book.book_id
            appState.curriculumId = ""
            appState.bookName = book.book_name
            appState.gradeId = book.grade_id
            appState.boardId = book.board_id
            appState.boardName = book.board_name.orEmpty()
            appState.gradeName = book.grade_name.orEmpty()

            bookName = book.book_name
        } else {
            // Both "curriculum" and "book_list" must be present in curriculum mode.
            val curriculum = arguments?.getSerializable("curriculum") as CourseInfo
            val curriculumList = arguments?.getSerializable("book_list") as ArrayList<CourseInfo>

            context?.let {
                val progress: Int = viewModel.progress
                val bookAdapter = BookAdapter(curriculumList, it, this, progress, 1)

                binding.headerRecycler.apply {
                    layoutManager = LinearLayoutManager(
                        it, LinearLayoutManager.HORIZONTAL, false
                    )
                    setHasFixedSize(true)
                    setDrawingCacheEnabled(true)
                    setDrawingCacheQuality(View.DRAWING_CACHE_QUALITY_HIGH)
                    adapter = bookAdapter
                    this.scrollToPosition(progress)
                }
            }
            appState.subjectId = curriculum.subjectId
            appState.bookId = ""
            appState.curriculumId = curriculum.curriculumId
            appState.subjectName = curriculum.subjectName
            appState.curriculumName = curriculum.curriculumName
            appState.gradeId = curriculum.gradeId
            appState.boardId = curriculum.boardId
            appState.boardName = curriculum.boardName
            appState.gradeName = curriculum.gradeName

            bookName = curriculum.curriculumName
        }
        return binding.root
    }

    /**
     * Resetting useSelectedBoard means the next listing uses the profile board unless the flag is
     * set again.
     */
    override fun onDetach() {
        super.onDetach()
        AppFlags.useSelectedBoard = false
        listener = null
    }

    override fun onDestroyView() {
        super.onDestroyView()
    }

    override fun onDestroy() {
        // Cancels the attached job only if it has not already finished.
        job?.let { if (it.isActive) it.cancel() }
        super.onDestroy()
    }

    override fun onClick(view: View) {

    }

    companion object {
        /**
         * Index of the topic whose image is sent as "book_image".
         */
        const val INITIAL_POSITION = 0
    }

    override fun onListUpdated(position: ArrayList<Int>) {

    }

    override fun onResume() {
        super.onResume()
        binding.listRecycler
    }

    /**
     * Reports the page to the host, then loads the chapters after onCreateView has filled AppState
     * from the arguments.
     */
    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        listener?.onPageChanged(PageType.CHAPTER_LISTING)
        refreshData()
    }
}
