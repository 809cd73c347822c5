/*
 * Hosts a chapter's six resource tabs in a ViewPager2 and drives the toolbar, the topic-video
 * button, connectivity handling and note editing around them. onCreate fills the host view model's
 * parallel lists of tab titles, icons, labels and page fragments, and may start a background
 * topics load. onViewCreated then picks the starting tab from navigation arguments or deep-link
 * globals and wires the click, page-change, connectivity, loading and login-result callbacks.
 * State is shared through the view model and through Globals, which onDetach resets. Most user
 * actions pass through onClick, which branches on the clicked view and, for note actions, on the
 * page shown now.
 */
package com.rentalio.msvgolive.presentation.fragments

import android.Manifest
import android.app.Activity
import android.content.Context
import android.content.pm.PackageManager
import android.graphics.Typeface
import android.net.ConnectivityManager
import android.net.NetworkCapabilities
import android.os.Build
import android.os.Bundle
import android.os.Handler
import android.os.Looper
import android.provider.Settings
import android.util.Log
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ToggleButton

import androidx.core.content.ContextCompat
import androidx.databinding.DataBindingUtil
import androidx.fragment.app.Fragment
import androidx.fragment.app.viewModels
import androidx.lifecycle.viewModelScope
import androidx.navigation.Navigation
import androidx.viewpager2.adapter.FragmentStateAdapter

import app.fragments.ContextToastTask

import com.rentalio.msvgolive.R
import com.rentalio.msvgolive.application.MSVGoApplication
import com.rentalio.msvgolive.presentation.activities.HomeActivity

import common.CameraHelper
import app.prefs.AppState
import app.prefs.Globals

import app.databinding.HomeTabsBinding

import app.videoplayer.NoInternetDialog

import pages.PageType as ScreenName

import app.fragments.BaseFragment
import app.fragments.ChapterNotesFragment as FragmentChapterNotes
import app.fragments.ChapterResourceObserver
import app.fragments.ChapterResourceTask
import app.fragments.ChapterPageChangeListener
import app.fragments.ChapterTestFragment as SharedNotesFragment
import app.fragments.ChapterTestFragment2 as FragmentRevisionQues
import app.fragments.ChapterTestsFragment
import app.fragments.LiveDataObserver
import app.fragments.QuizFragment as FragmentQuiz
import app.fragments.TextbookQaFragment as TextBookQAFragment
import app.fragments.VideoPlayerFragment
import androidx.navigation.fragment.NavHostFragment
import app.ui.callbacks.DispatchCallback as LoginCompletedListener

import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch

import app.listeners.FragmentInteraction
import app.navigation.NavigationListener

import org.greenrobot.eventbus.EventBus
import org.greenrobot.eventbus.Subscribe

import app.analytics.ConnectivityLiveData
import app.analytics.Typefaces
import app.analytics.WebViewEvent

import app.viewmodel.topicsLoadJob
import app.viewmodel.FragmentHostViewModel

class ChapterResourceFragment : BaseFragment(), View.OnClickListener, FragmentInteraction {
    lateinit var binding: HomeTabsBinding
    var listener: NavigationListener? = null
    /**
     * Set from outside this class, which is why it is a JvmField; hideLoader and reloadCurrentTab
     * only read it and dismiss its dialog.
     */
    @JvmField var noInternetDialog: NoInternetDialog? = null
    var currentFragment: Fragment? = null
    /**
     * Index into the view model's fragment list, so it must stay within 0..5; onViewCreated sets
     * it from the navigation target, and setFabEnabled reads it.
     */
    var selectedPosition: Int = 0
    /**
     * Guards the fab navigation so a second tap before the screen resumes again cannot navigate
     * twice; onResume clears it.
     */
    var clickHandled = false
    var pagerAdapter: PagerAdapter? = null
    /** The textbook Q&A page, set by the page listener while another page is shown. */
    var textbookFragment: TextBookQAFragment? = null

    /**
     * Whether the topic video button has been enabled.
     * */
    @JvmField var fabEnabled: Boolean = false
    /**
     * Cleared both by clearViewCache and in onDestroyView, so no cached view outlives the view
     * hierarchy it came from.
     */
    var viewCache: MutableMap<Int, View> = mutableMapOf()
    val viewModel: FragmentHostViewModel by viewModels()

    /**
     * requireContext throws before onAttach, so the first read must come after attach;
     * onViewCreated is the first place that reads it.
     */
    private val typeface : Typeface? by lazy {
        Typefaces.getTypeface(requireContext(),"msv_font.ttf")
    }

    override fun clearViewCache() {
        viewCache.clear()
    }

    companion object {
        const val FIRST_INDEX = 0
    }

    /**
     * Looked up by the tag FragmentStateAdapter gives its pages, "f" plus the item id, which by
     * default is the position, e.g. "f2" for the third tab. It is looked up on each access, so it
     * is the page shown now, and needs the binding, so it is only valid after onCreateView.
     */
    val currentPageFragment: Fragment?
        get() = childFragmentManager.findFragmentByTag("f${binding.viewPager.currentItem}")

    /**
     * Shows the edit and camera buttons, or hides them together with the done button.
     * @param show : buttons visibility
     */
    fun setVisibilityForTabs(show: Boolean) {
        // btnClose is hidden in both branches; only the edit path in onClick makes it visible.
        if (show) {
            binding.btnBack.setVisibility(View.VISIBLE)
            binding.btnClose.setVisibility(View.GONE)
            binding.shareIcon.setVisibility(View.VISIBLE)
        } else {
            binding.btnBack.setVisibility(View.GONE)
            binding.btnClose.setVisibility(View.GONE)
            binding.shareIcon.setVisibility(View.GONE)
        }
    }

    /**
     * Starts the camera flow of the chapter notes page when the permissions are granted,
     * requests them otherwise.
     */
    fun checkCameraPermission() {
        // Each read of currentPageFragment runs a new lookup by tag, so the check and the cast
        // both see the page on screen at that moment.
        if (currentPageFragment is FragmentChapterNotes) {
            val currentPageFragment = currentPageFragment as FragmentChapterNotes
            // Check camera available or not
            if (CameraHelper.isCameraAvailable(currentPageFragment.requireContext())) {
                // Check enough permissions
                if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
                    // The camera opens only when all three permissions are granted; if any one is
                    // missing, all three are requested again.
                    if ((ContextCompat.checkSelfPermission(
                            currentPageFragment.requireContext(),
                            "android.permission.READ_EXTERNAL_STORAGE"
                        )
                                == PackageManager.PERMISSION_GRANTED) && (ContextCompat.checkSelfPermission(
                            currentPageFragment.requireContext(),
                            "android.permission.CAMERA"
                        )
                                == PackageManager.PERMISSION_GRANTED) && (ContextCompat.checkSelfPermission(
                            currentPageFragment.requireContext(),
                            "android.permission.WRITE_EXTERNAL_STORAGE"
                        )
                                == PackageManager.PERMISSION_GRANTED)
                    ) {
                        // The request is made on the page fragment with its own request code, so
                        // the result comes back to that page, not to this host.
                        currentPageFragment.openCamera()
                    } else {
                        // request permissions
                        currentPageFragment.requestPermissions(
                            arrayOf(
                                Manifest.permission.READ_EXTERNAL_STORAGE,
                                Manifest.permission.CAMERA,
                                Manifest.permission.WRITE_EXTERNAL_STORAGE
                            ), currentPageFragment.permissionRequestCode
                        )
                    }
                } else {
                    // Lower api levels don't need runtime permissions
                    try {
                        currentPageFragment.openCamera()
                    } catch (exp: Exception) {
                        Log.e("camera_permission_fragHome", exp.toString())
                    }
                }
            } else {
                currentPageFragment.onCameraUnavailable()
            }
        }
    }

    /**
     * Shows the edit and camera buttons and hides the done button.
     */
    fun showTabsError() {
        // Gives the same result as setVisibilityForTabs(true).
        binding.btnBack.visibility = View.VISIBLE
        binding.btnClose.visibility = View.GONE
        binding.shareIcon.visibility = View.VISIBLE
    }

    /**
     * Reloads the content of the current tab when the activity reports a connection.
     */
    fun reloadCurrentTab() {
        // Requires the host activity to be HomeActivity, since the cast throws otherwise; nothing
        // is reloaded while the activity reports being offline.
        if ((context as HomeActivity).isOnline()) {
            (context as HomeActivity).onNetworkAvailable()
            // Dispatches on the stored currentFragment, not on the tag lookup; a null value or a
            // type not listed here matches no branch, so no page reloads.
            when (currentFragment) {
                is ChapterTestsFragment -> {
                    (currentFragment as ChapterTestsFragment).binding.webView.reload()
                }
                is SharedNotesFragment -> {
                    (currentFragment as SharedNotesFragment).loadChapterTestUrl()
                }
                is FragmentChapterNotes -> {
                    (currentFragment as FragmentChapterNotes).reloadNotes()
                }
                is FragmentRevisionQues -> {
                    (currentFragment as FragmentRevisionQues).binding.webView.reload()
                }
                is TextBookQAFragment -> {
                    val textBookFragment = currentFragment as TextBookQAFragment
                    textBookFragment.chapterNo = textBookFragment.arguments?.getString("chapter_no") ?: ""
                    textBookFragment.arguments?.getString("grade_id")
                    textBookFragment.removeFragments()
                    // An empty stored position resets the page to -1 and loads question 1; any
                    // other value must be a decimal integer, because toInt throws on anything
                    // else.
                    if (Globals.questionPosition.isEmpty()) {
                        textBookFragment.selectedPage = -1
                        textBookFragment.loadQuestion(1)
                    } else {
                        textBookFragment.loadQuestion(Globals.questionPosition.toInt())
                    }
                    textBookFragment.registerLoginListener()
                }
                is FragmentQuiz -> {
                    val quizFragment = currentFragment as FragmentQuiz
                    quizFragment.disableClearFilter()
                    quizFragment.refreshQuizList()
                    // Both observers are bound to the quiz page's view lifecycle, so they are
                    // removed when that page's view is destroyed; modes 0 and 1 separate the
                    // loaded and loading streams.
                    quizFragment.getQuizViewModel().loaded.observe(
                        quizFragment.viewLifecycleOwner, LiveDataObserver(quizFragment, 0)
                    )
                    quizFragment.getQuizViewModel().loading.observe(
                        quizFragment.viewLifecycleOwner, LiveDataObserver(quizFragment, 1)
                    )
                }
            }
            if (noInternetDialog != null) {
                noInternetDialog?.dialog?.dismiss()
            }
        }
    }

    /**
     * Runs the task of mode 2 on the UI thread.
     */
    fun showLoadingOnUi() {
        (context as Activity).runOnUiThread(ChapterResourceTask(this, 2))
    }

    /**
     * Handles a missing connection; does nothing while the no-internet dialog is showing.
     */
    fun hideLoader() {
        (context as HomeActivity).onNetworkUnavailable()

        // Leave when the dialog exists and is not a hidden one
        if (noInternetDialog != null) {
            val dialog = noInternetDialog?.dialog
            // Returns when the dialog wrapper exists but its dialog is null or showing; execution
            // continues only when there is no wrapper or its dialog is hidden.
            if (!(dialog != null && !dialog.isShowing)) {
                return
            }
        }
        if (noInternetDialog != null) {
            noInternetDialog?.dialog?.dismiss()
        }
        // Mode 1 of the task runs on the UI thread after any hidden dialog has been dismissed.
        requireActivity().runOnUiThread(ChapterResourceTask(this, 1))
    }

    /**
     * Pauses the video players of the textbook Q&A pages.
     */
    fun pauseFragments(f3: TextBookQAFragment) {
        // Every value stored under those keys must be a VideoPlayerFragment, because the cast
        // throws otherwise; when this runs from onPause, that exception is caught there.
        for (index in 0 until f3.fragmentKeys.size) {
            val currentFragment = f3.fragmentsByKey[f3.fragmentKeys[index]]
            currentFragment?.let {
                (it as VideoPlayerFragment).setPlaybackState(false)
            }
        }
    }

    // Hides the progress view and posts event 477.
    override fun hideProgress() {
        // The dim view is the progress overlay that handleEventBusEvents also shows and hides.
        binding.dim.visibility = View.GONE
        EventBus.getDefault().post(WebViewEvent(477))
    }

    /**
     * Runs the task of mode 0 on the UI thread.
     */
    fun showLoadingForFragment() {
        (context as Activity).runOnUiThread(ChapterResourceTask(this, 0))
    }

    /**
     * Stores the state of the topic video button and shows the button on the quiz and
     * textbook Q&A tabs.
     * */
    fun setFabEnabled(z: Boolean) {
        fabEnabled = z
        // Evaluates to null when no adapter is set. For example, selectedPosition 0 gives the quiz
        // page and shows the fab, while 3 gives the tests page and leaves the visibility
        // unchanged; the fab is never hidden here.
        val fragment = pagerAdapter?.run { fragmentList[selectedPosition] }
        if (fragment is FragmentQuiz || fragment is TextBookQAFragment) {
            binding.fab.visibility = View.VISIBLE
        }
    }

    // Shows the progress view on event 435 and hides it on event 476.
    @Subscribe
    fun handleEventBusEvents(event: WebViewEvent) {
        // With EventBus's default thread mode this runs on the posting thread, so events that
        // change the dim view must be posted from the main thread; any value other than these two
        // is ignored.
        when (event.event) {
            435 -> {
                binding.dim.visibility = View.VISIBLE
            }
            476 -> {
                binding.dim.visibility = View.GONE
            }
            else -> {
            }
        }
    }

    override fun onAttach(context: Context) {
        // Throws a ClassCastException if the host does not implement NavigationListener;
        // registering with HomeActivity is attempted, and a failure is only printed.
        listener = context as NavigationListener
        try {
            val homeActivity = requireActivity() as HomeActivity
            homeActivity.chapterResourceFragment = this
        } catch (e: Exception) {
            e.printStackTrace()
        }
        super.onAttach(context)
    }

    // After a sign-in started from this screen (DispatchCallback, PLAY_VIDEO): the topic-video button's action.
    fun playVideo() = onClick(binding.fab)

    /**
     * The dim view has this listener but no branch here, so taps on it are consumed and do
     * nothing, which keeps them from reaching the views underneath.
     */
    override fun onClick(view: View) {
        when {
            view == binding.fab -> {
                val context = context!!
                val isConnected: Boolean
                // With airplane mode on, a toast task of mode 1 is posted and the click counts as
                // offline, without asking the connectivity manager.
                if (Settings.Global.getInt(context.contentResolver, Settings.Global.AIRPLANE_MODE_ON, 0) == 0) {
                    val manager = context.getSystemService(Context.CONNECTIVITY_SERVICE) as ConnectivityManager
                    // From Android Q the active network counts only with a cellular, Wi-Fi or
                    // Ethernet transport; older levels use the older connected-or-connecting
                    // network info.
                    if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.Q) {
                        val networkCapabilities = manager.getNetworkCapabilities(manager.activeNetwork)
                        isConnected = networkCapabilities != null &&
                                (networkCapabilities.hasTransport(NetworkCapabilities.TRANSPORT_CELLULAR)
                                        || networkCapabilities.hasTransport(NetworkCapabilities.TRANSPORT_WIFI)
                                        || networkCapabilities.hasTransport(NetworkCapabilities.TRANSPORT_ETHERNET))
                    } else {
                        val activeNetworkInfo = manager.activeNetworkInfo
                        isConnected = activeNetworkInfo != null && activeNetworkInfo.isConnectedOrConnecting
                    }
                } else {
                    Handler(Looper.getMainLooper()).post(ContextToastTask(context, 1))
                    isConnected = false
                }
                if (isConnected) {
                    if (clickHandled.not()) {
                        clickHandled = true
                        // Goes back when no topic page was requested and no navigation target was
                        // passed in; otherwise opens the topic page. In both cases the topic-page
                        // flag is then cleared.
                        if (!Globals.openTopicPage && viewModel.navigateTo.isEmpty()) {
                            NavHostFragment.findNavController(this).navigateUp()
                        } else {
                            Navigation.findNavController(binding.fab)
                                .navigate(R.id.action_chapter_listing_to_topic_page, null, null)
                        }
                        Globals.openTopicPage = false
                    }
                } else {
                    // Offline taps take the same path as losing the connection.
                    hideLoader()
                }
            }
            view == binding.btnBack -> {
                // Enters note edit mode: the appbar expands, back is hidden, close and share are
                // shown, and the list is rebuilt with edit set to true, public or private
                // depending on the toggle.
                binding.pdfHomeAppbar.setExpanded(true)
                if (currentPageFragment is FragmentChapterNotes) {
                    val currentPageFragment = currentPageFragment as FragmentChapterNotes?
                    // Get parent fragment
                    val parentFragment =
                        currentPageFragment!!.parentFragment as ChapterResourceFragment
                    parentFragment.binding.btnBack.setVisibility(View.GONE)
                    parentFragment.binding.btnClose.setVisibility(View.VISIBLE)
                    parentFragment.binding.shareIcon.setVisibility(View.VISIBLE)
                    currentPageFragment._view.separator.visibility = View.GONE
                    currentPageFragment._view.divider.visibility = View.VISIBLE
                    val toggleSelectPrivacy = currentPageFragment._view.toggleButton
                    if (toggleSelectPrivacy.isChecked) {
                        try {
                            // When there is no response or no data, the list is left as it is;
                            // exceptions from the rebuild are only logged.
                            currentPageFragment.notesResponse?.data?.let { mResponse ->
                                currentPageFragment.setupNotesList(
                                    mResponse, true, "public"
                                )
                            }
                        } catch (e: Exception) {
                            Log.d("FAVOURITE", "mresponse.data-129")
                        }
                    } else {
                        try {
                            currentPageFragment.notesResponse?.data?.let { mResponse ->
                                currentPageFragment.setupNotesList(
                                    mResponse, true, "private"
                                )
                            }
                        } catch (e: Exception) {
                            Log.d("FAVOURITE", "mresponse.data-134")
                        }
                    }
                }
            }
            view == binding.btnClose -> {
                // Leaves edit mode: it reverses the btnBack branch, restores the separator and
                // rebuilds the list with edit set to false, without catching exceptions.
                binding.pdfHomeAppbar.setExpanded(true)
                if (currentPageFragment is FragmentChapterNotes) {
                    val currentPageFragment = currentPageFragment as FragmentChapterNotes?
                    currentPageFragment!!._view.separator.visibility = View.VISIBLE
                    currentPageFragment._view.divider.visibility = View.GONE
                    val parentFragment =
                        currentPageFragment.parentFragment as ChapterResourceFragment

                    // Set visibility for toolBar's right side tabs
                    parentFragment.showTabsError()
                    val toggleSelectPrivacy = currentPageFragment._view.toggleButton
                    if (toggleSelectPrivacy.isChecked) {
                        currentPageFragment.notesResponse?.data?.let { mResponse ->
                            currentPageFragment.setupNotesList(mResponse, false, "public")
                        }
                    } else {
                        currentPageFragment.notesResponse?.data?.let { mResponse ->
                            currentPageFragment.setupNotesList(mResponse, false, "private")
                        }
                    }
                }
            }
            view == binding.shareIcon -> {
                // Opens the camera for the notes page only; on other pages checkCameraPermission
                // does nothing.
                checkCameraPermission()
            }
            view == binding.toolbarTitle || view == binding.txtVwHeader -> {
                NavHostFragment.findNavController(this).navigateUp()
            }
        }
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        val hostViewModel = viewModel
        val arguments = arguments
        // Missing arguments become empty strings, so the fields below are never null.
        arguments?.getString("board_name")
        hostViewModel.chapterName = arguments?.getString("chapter_name") ?: ""
        hostViewModel.chapterNo = arguments?.getString("chapter_no") ?: ""
        hostViewModel.gradeId = arguments?.getString("grade_id") ?: ""
        hostViewModel.navigateTo = arguments?.getString("navigate_to") ?: ""
        // The five lists are parallel: entry i of titles, ids, names, labels and fragments all
        // describe tab i, so every tab must add exactly one entry to each list.
        hostViewModel.fragments = ArrayList()
        hostViewModel.titles = ArrayList()
        hostViewModel.ids = ArrayList()
        hostViewModel.names = ArrayList()
        hostViewModel.labels = ArrayList()
        val application = hostViewModel.getApplication<MSVGoApplication>()

        // Tab 0 is the quiz, which the navigate target chapter_page_msvgo_quiz selects.
        hostViewModel.titles.add(application.getString(R.string.koonji_quiz))
        hostViewModel.ids.add(R.drawable.tab_quiz_selector)
        hostViewModel.names.add("6")
        hostViewModel.labels.add("^")
        val quizFragment = FragmentQuiz()
        hostViewModel.attachChapterArgs(quizFragment)
        hostViewModel.fragments.add(quizFragment)

        // Tab 1 holds the class imported as SharedNotesFragment under the chapter-notes title,
        // which the target chapter_notes selects.
        hostViewModel.titles.add(application.getString(R.string.tab_chapter_notes))
        hostViewModel.ids.add(R.drawable.tab_chapter_notes_selector)
        val sharedNotesFragment = SharedNotesFragment()
        hostViewModel.attachChapterArgs(sharedNotesFragment)
        hostViewModel.fragments.add(sharedNotesFragment)
        hostViewModel.names.add("10")
        hostViewModel.labels.add("$")

        // Tab 2 is the textbook Q&A page; onPause reads fragments[2] and relies on this position.
        hostViewModel.titles.add(application.getString(R.string.tab_solved_questions))
        hostViewModel.ids.add(R.drawable.tab_textbook_qa_selector)
        val textBookFragment = TextBookQAFragment()
        hostViewModel.attachChapterArgs(textBookFragment)
        hostViewModel.fragments.add(textBookFragment)
        hostViewModel.names.add("8")
        hostViewModel.labels.add("_")

        // Tab 3, the chapter tests, is selected by chapter_tests.
        hostViewModel.titles.add(application.getString(R.string.tab_chapter_tests))
        hostViewModel.ids.add(R.drawable.tab_chapter_test_selector)
        val chapterTestsFragment = ChapterTestsFragment()
        hostViewModel.attachChapterArgs(chapterTestsFragment)
        hostViewModel.fragments.add(chapterTestsFragment)
        hostViewModel.names.add("9")
        hostViewModel.labels.add("^")

        // Tab 4 holds the class imported as FragmentChapterNotes under the shared-items title;
        // shared_notes_screen selects it, and the camera and edit actions in onClick target this
        // type.
        hostViewModel.titles.add(application.getString(R.string.tab_shared_items))
        hostViewModel.ids.add(R.drawable.tab_shared_notes_selector)
        hostViewModel.names.add("7")
        hostViewModel.labels.add("&")
        val chapterNotesFragment = FragmentChapterNotes()
        hostViewModel.attachChapterArgs(chapterNotesFragment)
        hostViewModel.fragments.add(chapterNotesFragment)

        // Tab 5 shares its name and label entries with tab 4, and no navigate target selects it.
        hostViewModel.titles.add(application.getString(R.string.tab_revision_ques))
        hostViewModel.ids.add(R.drawable.tab_revision_ques_selector)
        hostViewModel.names.add("7")
        hostViewModel.labels.add("&")
        val revisionFragment = FragmentRevisionQues()
        hostViewModel.attachChapterArgs(revisionFragment)
        hostViewModel.fragments.add(revisionFragment)

        // Observed in onViewCreated through a ChapterResourceObserver of mode 1.
        hostViewModel.isLoading.value = true

        // Loads the data in the background when nothing is cached and a network is available
        if (AppState.chapterTopics == null) {
            val context = context
            if (context != null) {
                val dataViewModel = viewModel
                var isConnected = false
                if (Settings.Global.getInt(context.contentResolver, Settings.Global.AIRPLANE_MODE_ON, 0) != 0) {
                    Handler(Looper.getMainLooper()).post(ContextToastTask(context, 1))
                } else {
                    val manager = context.getSystemService(Context.CONNECTIVITY_SERVICE) as ConnectivityManager
                    if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.Q) {
                        val networkCapabilities = manager.getNetworkCapabilities(manager.activeNetwork)
                        if (networkCapabilities != null &&
                            (networkCapabilities.hasTransport(NetworkCapabilities.TRANSPORT_CELLULAR)
                                    || networkCapabilities.hasTransport(NetworkCapabilities.TRANSPORT_WIFI)
                                    || networkCapabilities.hasTransport(NetworkCapabilities.TRANSPORT_ETHERNET))
                        ) {
                            isConnected = true
                        }
                    } else {
                        val activeNetworkInfo = manager.activeNetworkInfo
                        if (activeNetworkInfo != null && activeNetworkInfo.isConnectedOrConnecting) {
                            isConnected = true
                        }
                    }
                }
                if (isConnected) {
                    // Runs on the IO dispatcher in the view model's scope, so it continues across
                    // a re-created view and is cancelled when the view model is cleared.
                    dataViewModel.viewModelScope.launch(Dispatchers.IO) { topicsLoadJob(context) }
                }
            }
        }
    }

    override fun onCreateView(
        inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?
    ): View? {
        // Bound to the view lifecycle, so connectivity changes stop reaching this fragment once
        // its view is destroyed.
        ConnectivityLiveData(context!!).observe(viewLifecycleOwner, ChapterResourceObserver(this, 0))
        // Assign layout to the fragment
        binding = DataBindingUtil.inflate(
            inflater, R.layout.fragment_chapter_resources, container, false
        )
        return binding.root
    }

    override fun onDestroyView() {
        super.onDestroyView()
        viewCache.clear()
    }

    override fun onDetach() {
        super.onDetach()
        listener = null
        // Clears the selection, question position and navigation flags so that the next chapter
        // screen starts without them.
        Globals.selectedTopicId = ""
        Globals.questionPosition = ""
        Globals.fromTopicPage = false
        Globals.fromDeepLink = false
    }

    /**
     * Pauses the video players of the textbook Q&A tab.
     *
     * @see Fragment.onPause()
     */
    override fun onPause() {
        try {
            (viewModel.fragments[2] as? TextBookQAFragment)?.apply {
                pauseFragments(this)
            }
        } catch (x: Exception) {
            // do nothing
        }

        super.onPause()
    }

    override fun onResume() {
        super.onResume()
        // Reset on every resume, so the fab can navigate again after returning to this screen.
        clickHandled = false
    }


    override fun onStart() {
        super.onStart()
        // Subscribed only between start and stop; the pairing matters because EventBus throws when
        // the same subscriber is registered twice.
        EventBus.getDefault().register(this)
    }

    override fun onStop() {
        EventBus.getDefault().unregister(this)
        super.onStop()
    }

    /**
     * Item count and positions follow fragmentList, and with the default item ids each page's tag
     * is "f" plus its position, which currentPageFragment relies on.
     */
    inner class PagerAdapter(
        fragment1: Fragment, var fragmentList: ArrayList<Fragment>
    ) : FragmentStateAdapter(fragment1) {
        override fun getItemCount(): Int {
            return fragmentList.size
        }

        override fun createFragment(i: Int): Fragment {
            return fragmentList[i]
        }

    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        listener?.onScreenChanged(ScreenName.CHAPTER_RESOURCE)
        // A navigate_to argument takes priority, and the deep-link screen is used only when it is
        // empty. For example, chapter_tests selects position 3 and sets laterTabSelected; an
        // unknown name keeps the earlier selectedPosition.
        if (Globals.fromDeepLink || Globals.fromNotification || viewModel.navigateTo.isEmpty().not()) {
            val navigateTo = viewModel.navigateTo.ifEmpty { Globals.deepLinkScreen }
            when (navigateTo) {
                "chapter_page_msvgo_quiz" -> {
                    selectedPosition = 0
                }
                "chapter_notes" -> {
                    selectedPosition = 1
                }
                "chapter_page_textbook_qna" -> {
                    selectedPosition = 2
                }
                "chapter_tests" -> {
                    Globals.laterTabSelected = true
                    selectedPosition = 3
                }
                "shared_notes_screen" -> {
                    Globals.laterTabSelected = true
                    selectedPosition = 4
                }
            }
            // Only the notification flag is cleared here; the deep-link flag is cleared in
            // onDetach.
            Globals.fromNotification = false
        }
        viewModel.isLoading.observe(viewLifecycleOwner, ChapterResourceObserver(this, 1))
        binding.txtVwHeader.text = viewModel.chapterName
        // The title glyph is drawn with the font loaded from assets, which is the first read of
        // the lazy typeface.
        binding.toolbarTitle.typeface = typeface
        binding.toolbarTitle.text = "K"
        binding.toolbarTitle.setOnClickListener(this)
        binding.txtVwHeader.setOnClickListener(this)
        binding.dim.setOnClickListener(this)
        binding.btnBack.setOnClickListener(this)
        binding.btnClose.setOnClickListener(this)
        binding.shareIcon.setOnClickListener(this)
        binding.fab.setOnClickListener(this)
        // Swiping is disabled, so the page changes only in code, and ChapterPageChangeListener
        // sees every change.
        binding.viewPager.isUserInputEnabled = false
        binding.viewPager.registerOnPageChangeCallback(ChapterPageChangeListener(this@ChapterResourceFragment))
        // Listens on the activity's fragment manager for the login result, so a result set at that
        // level reaches this screen; it is removed with this view's lifecycle.
        requireActivity().supportFragmentManager.setFragmentResultListener(
            "KEY_LOGIN_COMPLETED_CHAPTER_NOTES",
            viewLifecycleOwner,
            LoginCompletedListener(this)
        )
    }
}
