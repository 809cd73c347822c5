/*
 * Shows a chapter's textbook Q&A as a horizontal strip of page numbers above a vertical list of
 * question videos for the chosen page. onViewCreated removes old child video fragments and calls
 * loadQuestion with the stored page, or page 1. loadQuestion checks airplane mode and
 * connectivity, fetches the page on the IO dispatcher and passes the result to handleResponse on
 * the main thread; offline it re-renders the last stored response. handleResponse builds the page
 * strip only while selectedPage is -1, then builds a QuestionAdapter that shares fragmentKeys and
 * fragmentsByKey, which pauseFragments and removeFragments later walk to stop the players.
 */
package app.fragments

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
import androidx.fragment.app.Fragment
import androidx.lifecycle.lifecycleScope
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import app.analytics.AnalyticsLogger
import app.analytics.DeepLinkRouter
import app.chapterlist.PageNoAdapter
import app.chapterlist.QuestionAdapter
import app.databinding.AbstractScrollContentBinding
import app.listeners.PageCallback
import app.listeners.QaClearListener
import app.fragments.ContextToastTask
import app.model.ChapterDetails
import app.model.ChapterPageResponse
import app.model.PageQuery
import app.model.Solution
import app.prefs.AppFlags
import app.prefs.AppHelper
import app.prefs.AppState
import app.ui.callbacks.RecyclerViewConfigurer
import app.videoplayer.ErrorPopup
import com.rentalio.msvgolive.R
import com.rentalio.msvgolive.application.MSVGoApplication
import com.rentalio.msvgolive.presentation.activities.HomeActivity
import com.rentalio.msvgolive.presentation.fragments.ChapterResourceFragment
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.Job
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext
import model.PageNoModel
import java.util.ArrayList
import java.util.HashMap

/**
 * PageNoAdapter reports page taps through PageCallback, because handleResponse sets this fragment
 * as its listener; the fragment is also passed to QuestionAdapter.
 */
class TextbookQaFragment : BaseFragment(), PageCallback, QaClearListener {

    lateinit var chapter: ChapterDetails
    lateinit var binding: AbstractScrollContentBinding
    /**
     * Only ever cleared, through clearViewCache, which onDestroyView calls.
     */
    private val viewCache3 = mutableMapOf<Int, View?>()
    private val questionItems = ArrayList<PageNoModel>()
    /**
     * The value -1 means the page strip has not been built yet; handleResponse builds it only in
     * that state and then sets this to the first returned page.
     */
    var selectedPage: Int = -1
    /**
     * Ordered keys into fragmentsByKey; both collections go to QuestionAdapter, and pauseFragments
     * and removeFragments cast every value to VideoPlayerFragment.
     */
    val fragmentKeys = ArrayList<String>()
    val fragmentsByKey = HashMap<String, Fragment>()
    var chapterId = ""
    var chapterNo = ""
    private var clickedIndex: Int = -1

    /**
     * Starts as an empty response and is replaced on each successful fetch; loadQuestion renders
     * it again when the device is offline.
     */
    private var response: ChapterPageResponse? = ChapterPageResponse()
    /**
     * Kept so that loadQuestion can cancel a fetch still running before it starts the next one.
     */
    private var loadJob: Job? = null
    /**
     * The learning record is sent on the IO dispatcher, and only when a network is available,
     * while the analytics event depends only on whether chapter has been set.
     */
    override fun onQuestionClicked(solution: Solution, index: Int) {
        clickedIndex = index
        val ctx = context
        if (ctx != null && isConnected(ctx)) {
            lifecycleScope.launch(Dispatchers.IO) {
                sendLrsData(
                    this@TextbookQaFragment,
                    solution
                )
            }
        }

        // Track analytics
        if (::chapter.isInitialized) {
            val safeCa = chapter
            val recordedType = AppFlags.source
            AnalyticsLogger.sendEvent("Textbook Q&A Played", mapOf<String, Any?>("Source" to recordedType.toString(), "Chapter name" to safeCa.chapterName, "QA Topic name" to solution.topicName, "QA Subject name" to safeCa.subjectName))
            DeepLinkRouter.logEvent(AnalyticsLogger.context, "Textbook Q&A Played")
        }
    }

    override fun onShareClicked(solution: Solution) {
        // Returns quietly if the fragment is detached; when offline, isConnected may post the
        // airplane-mode toast and the parent's loader is hidden.
        val contextRef = context ?: return
        if (!isConnected(contextRef)) {
            (parentFragment as ChapterResourceFragment).hideLoader()
        } else {
            (contextRef as HomeActivity).setSharedAsset(solution.assetId, solution.assetType)

            // Query string of the shared deep link
            val deepLinkParams = "?campaign_name=chapter_page_textbook_qna" +
                    "&GradeId=${AppState.gradeId}" +
                    "&boardId=${AppState.boardId}" +
                    "&subjectId=${AppState.subjectId}" +
                    "&chapter_id=${AppState.chapterId}" +
                    "&qa_page_no=${solution.pageNumber}" +
                    "&asset_id=${solution.assetId}" +
                    "&contentType=${solution.assetType}" +
                    "&chapter_no=$chapterNo" +
                    "&af_android_url=https://search.example&af_ios_url=https://search.example&af_web_dp=https://search.example" +
                    "&bookId=${AppState.bookId}" +
                    "&curriculumId=${AppState.curriculumId}" +
                    "&isBook=" + (if (AppState.isBook) "1" else "0")

            // Missing images fall back to an empty URL, and the topic name is passed both as the
            // title and as the last argument.
            DeepLinkRouter.createShortLink(
                deepLinkParams, contextRef,
                solution.topicName, "QA", solution.description,
                solution.image?.listUrl ?: "", solution.topicName
            )
        }
    }

    companion object {
        const val defaultIndex = 0
    }

    /**
     * context!! makes an attached fragment a precondition. Players are paused before the new page
     * loads so that videos from the previous page stop playing.
     */
    override fun onPageSelected(position: Int, pageNo: Int) {
        val contextRef = context!!
        if (!isConnected(contextRef)) {
            (parentFragment as ChapterResourceFragment).hideLoader()
        } else {
            this.pauseFragments()
            this.selectedPage = pageNo
            AnalyticsLogger.trackTextbookQaVisited(this.chapterId, pageNo)
            this.loadQuestion(pageNo)
        }
    }

    override fun onCreateView(
        inflater: LayoutInflater, container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        // attachToRoot is false because the fragment manager adds the returned root to the
        // container itself.
        binding = DataBindingUtil.inflate(
            inflater,
            R.layout.activity_textbookqa,
            container,
            false
        )
        return binding.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // A missing argument leaves chapterNo empty, and the share link then carries "chapter_no="
        // with no value.
        chapterNo = arguments?.getString("chapter_no") ?: ""
        val grade_id = this.arguments?.getString("grade_id")

        // Clears players left from an earlier view before the first load builds a new question
        // list.
        removeFragments()
        // selectedPage is reset in both branches so that handleResponse rebuilds the page strip;
        // the stored page string goes through toInt, so a non-numeric value throws
        // NumberFormatException.
        if (AppFlags.selectedPageNo.isEmpty()) {
            this.selectedPage = -1
            loadQuestion(1)
        } else {
            this.selectedPage = -1
            loadQuestion(AppFlags.selectedPageNo.toInt())
        }

        // The listener is bound to viewLifecycleOwner, so it stops receiving results once this
        // view is destroyed.
        registerLoginListener()
    }

    /**
     * Each tracked player is stopped, and only players still added are removed;
     * executePendingTransactions runs each removal at once instead of queuing it. The key list and
     * the map keep their entries.
     */
    fun removeFragments() {
        if (fragmentKeys.isNotEmpty()) {
            for (i in fragmentKeys.indices) {
                val fragment = fragmentsByKey[fragmentKeys[i]]
                if (fragment != null) {
                    val videoFragment = fragment as VideoPlayerFragment
                    videoFragment.setPlaybackState(false)
                    if (videoFragment.isAdded)  {
                        val fragManager = childFragmentManager
                        fragManager.beginTransaction().remove(fragment).commit()
                        fragManager.executePendingTransactions()
                    }
                }
            }
        }
    }

    override fun clearViewCache() {
        viewCache3.clear()
    }

    // Shows the airplane mode message when needed and reports whether a network is available
    private fun isConnected(context: Context): Boolean {
        // In airplane mode the toast task is posted to the main looper, so it runs on the UI
        // thread whichever thread called this.
        if (Settings.Global.getInt(context.contentResolver, Settings.Global.AIRPLANE_MODE_ON, 0) != 0) {
            Handler(Looper.getMainLooper()).post(ContextToastTask(context, 1))
            return false
        }
        val connectivityManager =
            context.getSystemService(Context.CONNECTIVITY_SERVICE) as ConnectivityManager
        // On Android Q and later an active network counts only if it has a cellular, Wi-Fi or
        // Ethernet transport; whether it actually reaches the internet is not checked.
        return if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.Q) {
            val capabilities = connectivityManager.getNetworkCapabilities(connectivityManager.activeNetwork)
            capabilities != null && (
                    capabilities.hasTransport(NetworkCapabilities.TRANSPORT_CELLULAR) ||
                            capabilities.hasTransport(NetworkCapabilities.TRANSPORT_WIFI) ||
                            capabilities.hasTransport(NetworkCapabilities.TRANSPORT_ETHERNET)
                    )
        } else {
            // Older versions use the deprecated NetworkInfo, where a network that is still
            // connecting already counts.
            @Suppress("DEPRECATION")
            val ni = connectivityManager.activeNetworkInfo
            ni?.isConnectedOrConnecting == true
        }
    }

    /**
     * Repeats the isConnected check inline and does nothing while the fragment is detached.
     */
    fun loadQuestion(pageNo: Int) {
        val ctx: Context? = context
        if (ctx != null) {
            // 1. Check airplane mode
            val airplaneEnabled = Settings.Global.getInt(
                ctx.contentResolver,
                Settings.Global.AIRPLANE_MODE_ON,
                0
            ) != 0

            var connected = false

            if (airplaneEnabled) {
                connected = false
                Handler(Looper.getMainLooper()).post(ContextToastTask(ctx, 1))
            } else {
                // 2. Check for Internet connectivity
                val connectivityManager =
                    ctx.getSystemService(Context.CONNECTIVITY_SERVICE) as ConnectivityManager

                if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.Q) {
                    val activeNetwork = connectivityManager.activeNetwork
                    val capabilities = connectivityManager.getNetworkCapabilities(activeNetwork)
                    connected = capabilities != null && (
                            capabilities.hasTransport(NetworkCapabilities.TRANSPORT_WIFI) ||
                                    capabilities.hasTransport(NetworkCapabilities.TRANSPORT_CELLULAR) ||
                                    capabilities.hasTransport(NetworkCapabilities.TRANSPORT_ETHERNET)
                            )
                } else {
                    @Suppress("DEPRECATION")
                    val ni = connectivityManager.activeNetworkInfo
                    connected = ni?.isConnectedOrConnecting == true
                }
            }

            // Online path: the question list is hidden behind the progress bar, and any earlier
            // fetch is cancelled so its result cannot overwrite this page.
            if (connected) {
                binding.secondaryRecyclerView.visibility = View.GONE
                binding.progressBar.visibility = View.VISIBLE

                // Using Kotlin's lifecycleScope to handle coroutines
                loadJob?.cancel()
                loadJob = lifecycleScope.launch(Dispatchers.IO) {
                    try {
                        // If the activity is gone the cast throws, and the catch block below hides
                        // the progress bar and logs the exception.
                        val app = this@TextbookQaFragment.activity?.application as MSVGoApplication

                        val repo = MSVGoApplication.getAppComponent(app)!!
                        // A custom selection overrides only grade and board; a book request sets
                        // bookId and any other request sets curriculumId, never both.
                        val query = PageQuery().apply {
                            if (AppFlags.isCustomSelection) {
                                gradeId = AppFlags.customGradeId
                                boardId = AppFlags.customBoardId
                            } else {
                                gradeId = AppState.gradeId
                                boardId = AppState.boardId
                            }
                            subjectId = AppState.subjectId
                            chapterId = AppState.chapterId
                            if (AppState.isBook) {
                                bookId = AppState.bookId
                            } else {
                                curriculumId = AppState.curriculumId
                            }
                            page = pageNo
                        }

                        val result = repo.getQATextbookQuestion(query)

                        if (result != null) {
                            // Switches to the main thread before touching response or the binding
                            // views.
                            withContext(Dispatchers.Main) {
                                response = result
                                binding.progressBar.visibility = View.GONE
                                binding.secondaryRecyclerView.visibility = View.VISIBLE
                                handleResponse(result)
                            }
                        }

                    } catch (e: Exception) {
                        // If the fetch fails, hide the loader and report the error
                        withContext(Dispatchers.Main) {
                            binding.progressBar.visibility = View.GONE
                            context?.let {
                                AppHelper.logException(e, it)
                            }
                        }
                    }
                }


            } else {
                // Offline path: the last successful response is rendered again, or the initial
                // empty one if no fetch has succeeded.
                handleResponse(response)
                binding.progressBar.visibility = View.GONE
                binding.secondaryRecyclerView.visibility = View.VISIBLE
            }
        }
    }
    /**
     * The reload uses the current selectedPage, and because that is no longer -1 after a first
     * success, only the question list is rebuilt.
     */
    fun registerLoginListener() {
        val fm = requireActivity().supportFragmentManager
        // Reloads the questions once the login from the player has completed
        fm.setFragmentResultListener(
            "KEY_LOGIN_COMPLETED_PLAYER",
            viewLifecycleOwner
        ) { _, _ ->
            loadQuestion(selectedPage)
        }
    }
    /**
     * Code 200 fills the page strip and the question list, code 402 shows the empty-state box, and
     * any other result hides the message and shows the server message in a popup; every path
     * finishes by enabling the parent's FAB.
     */
    fun handleResponse(tempResponse: ChapterPageResponse?) {
        if (tempResponse != null && tempResponse.code == 200) {
        tempResponse.chapter?.let { chapter = it }
        // chapterId receives the chapter name, and it becomes the string "null" when the response
        // has no chapter.
        chapterId = tempResponse.chapter?.chapterName.toString()
        if (selectedPage == -1) {
            val response1 = tempResponse.page
            if (response1 != null) {
                binding.message.text = String.format(resources.getString(R.string.text_watch_video), tempResponse.totalSolutionCount)
                val pages = tempResponse.page as ArrayList<Int>
                if (pages.size > 0) {
                    // For pages [12, 13, 15], selectedPage becomes 12, so later reloads fetch page
                    // 12 and keep the existing strip.
                    selectedPage = pages[0]
                }
                questionItems.clear()
                for (page in pages) {
                    val plm = PageNoModel(page)
                    questionItems.add(plm)
                }
                val mLayoutManager = LinearLayoutManager(context, RecyclerView.HORIZONTAL, false)
                val mAdapter = questionItems.let { PageNoAdapter(it) }
                mAdapter.listener = this
                val mRecyclerView = binding.recyclerView
                RecyclerViewConfigurer.configure(mRecyclerView, mLayoutManager,
                    true,
                    20,
                    true
                )

                mRecyclerView.setDrawingCacheQuality(View.DRAWING_CACHE_QUALITY_HIGH)
                mRecyclerView.adapter = mAdapter
                // The visit for the first page is logged here, because no onPageSelected call
                // happens for it.
                if (response1.isNotEmpty()) {
                    AnalyticsLogger.trackTextbookQaVisited(chapterId, response1[0])
                }
                binding.message.visibility = View.VISIBLE
            }
        }

        // Configure and populate the QuestionAdapter for videos
        val solutions = tempResponse.chapter?.solutions
        if (solutions != null) {
        // With more than two solutions a stored TILE_POSITION counter advances on each response:
        // reading 0 stores 1, and so on up to reading 3, which stores 4; reading 4 stores 1. With
        // two or fewer it is reset to 0 below.
        if (solutions.size > 2) {
            var tile_position = AppHelper.getIntPref(context,
                "TILE_POSITION", 0)
            if (tile_position > 3) {
                tile_position = 1
                AppHelper.putIntPref(context,
                    "TILE_POSITION", tile_position)
            } else {
                AppHelper.putIntPref(context,
                    "TILE_POSITION", tile_position + 1)
            }
        } else {
            try {
                val preferences = context?.getSharedPreferences("msv_pref", Context.MODE_PRIVATE)
                // With no context the !! throws, and the catch only prints the stack trace.
                val editor = preferences!!.edit()
                editor.putInt("TILE_POSITION", 0)
                editor.commit()
            } catch (e: Exception) {
                e.printStackTrace()
            }
        }
        val linearLayoutManager = LinearLayoutManager(context, RecyclerView.VERTICAL, false)
        // When the activity is gone the adapter is null, and the list is left with no adapter.
        val questionAdapter = if (activity != null) {
            QuestionAdapter(
                solutions,
                fragmentKeys,
                fragmentsByKey,
                childFragmentManager,
                this@TextbookQaFragment
            )
        } else {
            null
        }

        val mRecyclerView = binding.secondaryRecyclerView
            RecyclerViewConfigurer.configure(
                mRecyclerView, linearLayoutManager,
                true,
                20,
                true
            )
            mRecyclerView.drawingCacheQuality = View.DRAWING_CACHE_QUALITY_HIGH
            mRecyclerView.adapter = questionAdapter

        // Looks for the first solution whose assetId matches the selected one and otherwise stays
        // at 0; with ids [a, b, c] and b selected, the list scrolls to position 1.
        if (AppFlags.selectedAssetId.isNotEmpty()){
        var scrollPosition = 0
        for (i in solutions.indices) {
            if (AppFlags.selectedAssetId == solutions[i].assetId) {
                scrollPosition = i
                break
            }
        }
        // The scroll waits 2500 ms on the main looper before it runs.
        Handler(Looper.getMainLooper()).postDelayed(
            { binding.secondaryRecyclerView.scrollToPosition(scrollPosition) },
            2500
        )
    }
        }
        // Success path: the empty-state box is hidden and the main layout is shown.
        binding.emptyBinding.textBox.visibility = View.GONE
        binding.rootLayout.visibility = View.VISIBLE
    }else if (tempResponse?.code == 402) { binding.emptyBinding.textBox.visibility = View.VISIBLE
            binding.rootLayout.visibility = View.GONE
        }
        else {
            binding.message.visibility = View.INVISIBLE
            if (tempResponse != null) {
                tempResponse.message?.let { ErrorPopup(requireContext(), it) }
            }
        }
        (parentFragment as ChapterResourceFragment).setFabEnabled(true)
    }
    /**
     * Stops every tracked player; any exception, such as a failed cast, is swallowed so that a
     * page switch or onPause still goes ahead.
     */
    fun pauseFragments() {
        try {
            if (fragmentKeys.isNotEmpty()) {
                for (i in fragmentKeys.indices) {
                    val videoFragment = fragmentsByKey[fragmentKeys[i]] as VideoPlayerFragment?
                    videoFragment?.setPlaybackState(false)
                }
            }
        } catch (e: Exception) {
        }
    }
    override fun onPause() {
        // Players are stopped before the superclass pause runs.
        pauseFragments()
        super.onPause()
    }

    override fun onResume() {
        super.onResume()
    }

    override fun onDestroyView() {
        super.onDestroyView()
        // Cleared here together with the view, since the cache belongs to the destroyed view.
        clearViewCache()
    }

}
