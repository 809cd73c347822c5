/*
 * Packs seventeen deferred UI actions into one Runnable. Each constructor stores a receiver in
 * context, a payload in data and a fixed flag. run() switches on that flag and casts both fields
 * back to the types that constructor took, so the constructor pairing is the only thing that keeps
 * those casts valid. Several cases hand off to further runnables or listeners, such as scrolling
 * and dynamic-link sharing, so their effect happens later on the main thread. The file also
 * defines the fragmentHolder property, which the coach-mark case reads from the topic page's
 * binding.
 */
package app.ui.callbacks

import ci.inputLayout
import ci.submitLayout
import android.app.Activity
import android.content.Context
import android.graphics.Bitmap
import android.os.Bundle
import android.os.Handler
import android.os.Looper
import android.provider.MediaStore
import android.text.Editable
import android.util.Base64
import android.view.View
import androidx.core.content.ContextCompat
import androidx.navigation.fragment.NavHostFragment
import com.google.gson.Gson
import com.rentalio.msvgolive.R
import com.rentalio.msvgolive.presentation.activities.HomeActivity
import com.rentalio.msvgolive.presentation.activities.SchoolDetailsActivity
import com.rentalio.msvgolive.presentation.fragments.FragmentHome
import com.rentalio.msvgolive.presentation.fragments.FragmentSearch
import com.rentalio.msvgolive.presentation.fragments.LiveLearningFragment
import com.rentalio.msvgolive.presentation.fragments.TopicVideoPageFragment
import com.rentalio.msvgolive.presentation.webviews.MathGymFragment
import com.rentalio.msvgolive.presentation.webviews.TestsSeriesFragment
import com.rentalio.msvgolive.utils.cropper.CropImage
import app.chapterlist.BoardListAdapter
import kotlin.jvm.internal.Ref
import app.fragments.ChapterNotesFragment
import app.model.ChapterTopic
import app.databinding.ReviseConceptBindingBase
import app.fragments.ChapterTestFragment
import app.fragments.ChapterTestsFragment
import app.fragments.CountrySpinnerListener
import app.fragments.FragmentHomeRunnable
import ci.LoginDialogFragment
import app.fragments.QuizFragment
import app.fragments.ScrollToRunnable
import app.fragments.TextbookQaFragment
import app.fragments.TopicVideoShowcaseCallback
import app.fragments.VideoPlayerFragment
import app.fragment.actions.DynamicLinkMathGym
import app.fragment.actions.ShareLinkBuilder
import app.analytics.CoachMarks
import app.analytics.ConnectivityLiveData
import app.analytics.DeepLinkRouter
import app.analytics.ShareTestSeries
import app.firebase.CoreUtils
import app.prefs.AppFlags
import app.prefs.PrefsHolder
import com.google.firebase.ktx.Firebase
import com.google.android.gms.tasks.TaskExecutors
import app.sharing.ShareListener
import app.FrameBatchTask
import app.TaskDispatcher
import java.io.ByteArrayOutputStream

/**
 * Every field is set once in a constructor and never changed, so an instance runs the same case
 * each time run() is called.
 */
class DispatchTask : Runnable {
    // 0: set up the city list
    // 1: click the board button when there is only one board
    // 2: share action for chapter test item
    // 3: image base64 saver
    // 4: check extra action
    // 5: set the spinner listener
    // 6: scroll to a question
    // 7: restore a recent search into the search field
    // 8: navigate to premium screen
    // 9: Connectivity state
    // 10: inter-country mobile validation
    // 11: share action for chapter test item
    // 12: scroll to the selected item
    // 13: reopen the video player
    // 14: show tap target view
    // 15: share action for math gym
    // 16: share action for test series
    val flag: Int
    /**
     * Receiver of the action: a fragment, adapter, activity, Bundle or Context, or, for flags 2,
     * 11 and 16, the JSON text of a shared test.
     */
    val context: Any
    /**
     * Payload of the action; it is nullable because the flag 3 and flag 10 constructors accept
     * nullable values.
     */
    val data: Any?

    constructor(context: String, data: ChapterTestsFragment) {
        this.context = context
        this.data = data
        this.flag = 2
    }

    /**
     * Flag 3; the crop result carries the URI of the image that gets encoded onto the notes
     * fragment.
     */
    constructor(context: ChapterNotesFragment, data: CropImage.ActivityResult?) {
        this.context = context
        this.data = data
        this.flag = 3
    }

    /**
     * Flag 4; the Bundle's KEY_EXTRA_ACTION entry is read when run() executes.
     */
    constructor(context: Bundle, data: FragmentHome) {
        this.context = context
        this.data = data
        this.flag = 4
    }

    /**
     * Flag 5; the list is handed unchanged to CountrySpinnerListener.
     */
    constructor(context: QuizFragment, data: List<*>) {
        this.context = context
        this.data = data
        this.flag = 5
    }

    /**
     * Flag 6; a Ref.IntRef is mutable, so the position used is whatever element holds when run()
     * executes, not what it held at construction.
     */
    constructor(context: QuizFragment, data: Ref.IntRef) {
        this.context = context
        this.data = data
        this.flag = 6
    }

    /**
     * Flag 7; the String is the search text restored into the field.
     */
    constructor(context: String, data: FragmentSearch) {
        this.context = context
        this.data = data
        this.flag = 7
    }

    /**
     * Flag 8; the Bundle becomes the navigation arguments for the premium destination.
     */
    constructor(context: LiveLearningFragment, data: Bundle) {
        this.context = context
        this.data = data
        this.flag = 8
    }

    /**
     * Flag 9; the state's connected value chooses between the connection-lost and
     * connection-restored branches.
     */
    constructor(context: LiveLearningFragment, connectionState: ConnectivityLiveData.ConnectionState) {
        this.context = context
        this.data = connectionState
        this.flag = 9
    }

    /**
     * Flag 10; the Editable is the phone number typed so far, checked against the fragment's
     * countryIso.
     */
    constructor(context: LoginDialogFragment, data: Editable?) {
        this.context = context
        this.data = data
        this.flag = 10
    }

    /**
     * Flag 11; it does the same JSON sharing as flag 2, with a ChapterTestFragment supplying the
     * Context.
     */
    constructor(context: String, data: ChapterTestFragment) {
        this.context = context
        this.data = data
        this.flag = 11
    }

    /**
     * Flag 12; as with flag 6, the IntRef is read only when run() executes.
     */
    constructor(context: TextbookQaFragment, data: Ref.IntRef) {
        this.context = context
        this.data = data
        this.flag = 12
    }

    /**
     * Flag 13; the Bundle must hold a Boolean under PLAY_VIDEO, because run() casts that entry
     * directly.
     */
    constructor(context: TopicVideoPageFragment, data: Bundle) {
        this.context = context
        this.data = data
        this.flag = 13
    }

    /**
     * Flag 14; context must be an Activity, because run() casts it to Activity before showing the
     * coach mark.
     */
    constructor(context: Context, data: TopicVideoPageFragment) {
        this.context = context
        this.data = data
        this.flag = 14
    }

    /**
     * Flag 16 has no case of its own in run(); it falls to the else branch, which is why that
     * branch casts to TestsSeriesFragment.
     */
    constructor(context: String, data: TestsSeriesFragment) {
        this.context = context
        this.data = data
        this.flag = 16
    }

    /**
     * Flag 15; the String is the message passed to ShareListener once the link is built.
     */
    constructor(context: MathGymFragment, data: String) {
        this.context = context
        this.data = data
        this.flag = 15
    }

    // Callback for BoardListAdapter
    constructor(context: BoardListAdapter, data: BoardListAdapter.BoardButtonViewHolder) {
        this.context = context
        this.data = data
        this.flag = 1
    }

    // Callback for SchoolDetailsActivity
    constructor(context: SchoolDetailsActivity, data: ArrayList<String?>) {
        this.context = context
        this.data = data
        this.flag = 0
    }

    override fun run() {
        // Every branch casts context and data without checks, so a flag paired with the wrong
        // types would throw ClassCastException here. Only the constructors above set flag, and
        // that keeps each pair consistent.
        when (flag) {
            0 -> {
                val activity = (context as SchoolDetailsActivity)
                val cities = data as ArrayList<String?>
                val view = activity.binding
                // The adapter comes from the activity itself; the cities list is used only by
                // CityItemClickListener.
                view.mainList.setAdapter(activity.cityAdapter)
                view.mainList.setOnItemClickListener(CityItemClickListener(activity, cities, view))
            }

            1 -> {
                val boardListAdapter = (context as BoardListAdapter)
                val boardViewHolder = (data as BoardListAdapter.BoardButtonViewHolder)
                // Only a list of exactly one board triggers the click; with zero, two or more
                // boards nothing happens. performClick runs the button's click listener as a tap
                // would.
                if(boardListAdapter.boardList.size==1){
                    boardViewHolder.boardButton.performClick()
                }
            }

            2 -> {
                val item = (context) as String
                val fragment = (data) as ChapterTestsFragment
                // Gson throws JsonSyntaxException on malformed text, which would propagate out of
                // run(). requireContext throws IllegalStateException if the fragment is no longer
                // attached.
                val shareTestSeries = (Gson().fromJson(item, ShareTestSeries::class.java))
                println("****TEST_ID " + shareTestSeries.testId + " messageToDisplay " + shareTestSeries.description)
                DeepLinkRouter.shareChapterTest(fragment.requireContext(), shareTestSeries)
            }

            3 -> {
                (context as ChapterNotesFragment).imageUri=(data as CropImage.ActivityResult).uri
                val bitmap =  MediaStore.Images.Media.getBitmap(
                    context.requireActivity().contentResolver,
                    context.imageUri
                )
                val bs = ByteArrayOutputStream()
                // If compressBitmap returns null, nothing is written, so bytes is empty and an
                // empty string is encoded. Otherwise the JPEG is written at quality 100, the
                // highest setting.
                context.compressBitmap(bitmap)?.compress(Bitmap.CompressFormat.JPEG, 100, bs)
                val bytes: ByteArray = bs.toByteArray()
                val imgSize = bs.toByteArray().size
                // Base64.DEFAULT wraps the output with line breaks, so the stored string spans
                // several lines for larger images.
                context.encodedImage = Base64.encodeToString(bytes, Base64.DEFAULT)
            }

            4 -> {
                val bundle = context as Bundle
                val fragment = data as FragmentHome
                // bundle.get returns Any?, so this equality holds only when the extra was stored
                // as an Int equal to 930. A missing key or a value of another type takes the else
                // branch.
                if (bundle.get("KEY_EXTRA_ACTION") == 930) {
                    val delay = 10
                    // The runnable is posted to the main looper with a 10 ms delay, so it runs
                    // after the three calls below, which run after either branch.
                    Handler(Looper.getMainLooper()).postDelayed(
                        FragmentHomeRunnable(
                            fragment,
                            7
                        ), delay.toLong()
                    )
                } else {
                    // Without the matching extra, the stored last action is cleared and home data
                    // is requested with an empty argument.
                    PrefsHolder.lastAction=null
                    fragment.getHomePageDataFromService("")
                }
                fragment.updateGradeEditVisibility()
                fragment.checkBannerVisibility()
                fragment.setGradeTexts()
            }

            5 -> {
                val fragment = context as QuizFragment
                // This replaces any listener already on thirdSpinner, so selections are then
                // handled by CountrySpinnerListener with the given topics.
                fragment.quizDataBinding.thirdSpinner.onItemSelectedListener =
                    CountrySpinnerListener(fragment, data as List<ChapterTopic>)
            }

            6 -> {
                val quizFragment = context as QuizFragment
                val position = data as Ref.IntRef
                // getChildAt only sees children that are currently attached, so an index that is
                // not attached does nothing.
                val y = quizFragment.quizDataBinding.questionsRecycler.getChildAt(position.element)?.y ?: return
                // The scroll is posted to the scroll view's queue, so it runs later on the UI
                // thread, using the y captured now.
                quizFragment.quizDataBinding.scrollView.post(ScrollToRunnable(quizFragment,y))
            }

            7 -> {
                val recentSearch = context as String
                (data as FragmentSearch).run {
                    // The recent search is saved on AppFlags and the view model before the field
                    // is updated, and lastSearchText is reset alongside.
                    AppFlags.lastSearch = recentSearch
                    viewModel.lastSearchText = ""
                    viewModel.searchText = recentSearch
                    binding.etFullName.setText(viewModel.searchText)
                    // The cursor goes to the end of the text. requestFocus followed by clearFocus
                    // leaves the field unfocused with that selection kept.
                    binding.etFullName.setSelection(viewModel.searchText.length)
                    binding.etFullName.requestFocus()
                    binding.etFullName.clearFocus()
                }
            }

            8 -> {
                // Navigation uses the Bundle as arguments and no NavOptions. NavController throws
                // IllegalArgumentException if the action is unknown from the current destination.
                NavHostFragment.findNavController(context as LiveLearningFragment)
                    .navigate(R.id.action_live_learning_to_premium, data as Bundle, null)
            }

            9 -> {
                val fragment = (context) as LiveLearningFragment
                val connectionStatus = data as ConnectivityLiveData.ConnectionState
                // On a lost connection, the host activity is told first, then the loading dialog
                // and the progress bar are hidden. In both branches, fragment.context must be a
                // HomeActivity.
                if (!connectionStatus.connected) {
                    val connectActivity = fragment.context as HomeActivity
                    connectActivity.onConnectionLost()
                    fragment.dismissLoading()
                    fragment.binding.progressBar.visibility = View.GONE
                } else {
                    // On a restored connection, the progress bar is shown before the live URL
                    // reloads, any dialog held by loadingHolder is dismissed, and the activity is
                    // told last.
                    fragment.binding.progressBar.visibility = View.VISIBLE
                    fragment.loadLiveUrl()
                    if(fragment.loadingHolder!=null){
                        fragment.loadingHolder!!.dialog?.dismiss()
                    }
                    val connectActivity = fragment.context as HomeActivity
                    connectActivity.onConnectionRestored()
                }
            }

            10 -> {
                val fragment = (context) as LoginDialogFragment
                val mobileNumData = data as Editable?
                if (fragment.countryIso == "IN" && mobileNumData.toString().length < 10
                    || fragment.countryIso != "IN" && mobileNumData.toString().length < 4
                ) {
                    // View errors are caught and printed, so disableSubmitLayout below still runs.
                    try {
                        val countryCode = fragment.countryIso
                        if (countryCode == "IN") {
                            fragment.binding.errorText
                                .setText(fragment.getString(R.string.mobile_no_error_hint))
                        } else {
                            fragment.binding.errorText
                                .setText(fragment.getString(R.string.generic_mobile_no_error_hint))
                        }
                        fragment.binding.errorText.visibility = View.VISIBLE
                        fragment.binding.inputLayout.background =
                            ContextCompat.getDrawable(
                                fragment.requireActivity(),
                                R.drawable.otp_edit_text_error_bg
                            )
                    } catch (ex: Exception) {
                        ex.printStackTrace()
                    }
                    fragment.disableSubmitLayout()
                } else {
                    // The valid branch uses two separate try blocks, so a failure while resetting
                    // the error view does not stop the submit layout from being enabled.
                    try {
                        fragment.binding.errorText.visibility = View.INVISIBLE
                        fragment.binding.inputLayout.background =
                            fragment.resources
                                .getDrawable(R.drawable.phn_edit_text_bg)
                    } catch (ex: Exception) {
                        ex.printStackTrace()
                    }
                    try {
                        // The submit layout is enabled here with full alpha, while the invalid
                        // branch relies on the fragment's disableSubmitLayout.
                        fragment.binding.submitLayout.isEnabled = true
                        fragment.binding.submitLayout.alpha = 1F
                    } catch (ex: Exception) {
                        ex.printStackTrace()
                    }
                }
            }

            11 -> {
                val item = (context) as String
                val fragment = (data) as ChapterTestFragment
                // This matches flag 2 except that the Context comes from a ChapterTestFragment.
                val shareTestSeries = (Gson().fromJson(item, ShareTestSeries::class.java))
                println("****TEST_ID " + shareTestSeries.testId + " messageToDisplay " + shareTestSeries.description)
                DeepLinkRouter.shareChapterTest(fragment.requireContext(), shareTestSeries)
            }

            12 -> {
                val fragment = (context) as TextbookQaFragment
                val position = data as Ref.IntRef
                run {
                    // As in flag 6, the row is checked first, so an index that is not attached
                    // does nothing.
                    if (fragment.binding.secondaryRecyclerView.getChildAt(position.element) != null
                    ) {
                        val y = fragment.binding.secondaryRecyclerView
                            .getChildAt(position.element).y
                        // The scroll is posted as in flag 6, with ScrollToRunnable given an extra
                        // 0 argument.
                        fragment.binding.scrollView.post(ScrollToRunnable(fragment, y,0))
                    }
                }
            }

            13 -> {
                val videoFragment = (context) as TopicVideoPageFragment
                val bundle = data as Bundle
                // Empty sections are hidden and an empty HIDE_NAV_BAR result is set on the
                // activity's fragment manager before the player is handled. If the fragment has no
                // activity, the ?. calls skip the result.
                videoFragment.hideEmptySections()
                // The cast fails if PLAY_VIDEO is missing or is not a Boolean.
                val playVideo = bundle["PLAY_VIDEO"] as Boolean
                videoFragment.activity?.supportFragmentManager?.setFragmentResult(
                    "HIDE_NAV_BAR",
                    Bundle()
                )
                // The nested ifs act as one condition: resumedFromPause is set only when playVideo
                // is true, the fragment has a context, the tag is non-empty and a player already
                // exists under that tag.
                if (playVideo) if (videoFragment.context != null) if (videoFragment.videoFragmentTag.isNotEmpty()) if (videoFragment.childFragmentManager
                        .findFragmentByTag(videoFragment.videoFragmentTag) != null
                ) {
                    val fragment = videoFragment.childFragmentManager
                        .findFragmentByTag(videoFragment.videoFragmentTag)
                    (fragment as VideoPlayerFragment).resumedFromPause=true
                }
                // Exactly one of these branches calls openVideoPlayer; when a player already
                // exists under the tag, it is removed first.
                if (videoFragment.childFragmentManager
                        .findFragmentByTag(videoFragment.videoFragmentTag) == null) {
                    videoFragment.openVideoPlayer(videoFragment.currentTopic,playVideo)
                } else {
                    val fragment = videoFragment.childFragmentManager
                        .findFragmentByTag(videoFragment.videoFragmentTag) as VideoPlayerFragment
                    val childFragmentManager = videoFragment.childFragmentManager
                    childFragmentManager.beginTransaction().remove(fragment).commit()
                    // executePendingTransactions completes the removal immediately instead of
                    // leaving it queued, so the old player is gone before openVideoPlayer runs.
                    childFragmentManager.executePendingTransactions()
                    videoFragment.openVideoPlayer(videoFragment.currentTopic,playVideo)
                }


            }

            14 -> {
                val activity = (context) as Activity
                val videoFragment = (data) as TopicVideoPageFragment
                // activity.run makes the Activity the receiver, so this is the host passed to
                // showCoachMarks. The target is fragmentHolder from the fragment's binding, with
                // the "From_Concept_Video" string and a TopicVideoShowcaseCallback.
                activity.run {
                    CoachMarks.showCoachMarks(
                        this,
                        videoFragment._view.fragmentHolder,
                        videoFragment.resources.getString(R.string.text_tap_target_concept_video),
                        "From_Concept_Video",
                        TopicVideoShowcaseCallback(videoFragment)
                    )
                }
            }

            15 -> {
                val fragment = (context) as MathGymFragment
                val messageToDisplay = data as String
                // This builds a short dynamic link from the fixed campaign query. Both listeners
                // run on the main thread: success goes to ShareListener with the message, and
                // failure goes to FrameBatchTask.parseLog.
                CoreUtils.buildShortDynamicLink(
                    CoreUtils.getDynamicLinks(Firebase),
                    DynamicLinkMathGym("?campaign_name=MATH_GYM")
                )
                    .addOnSuccessListener(TaskExecutors.MAIN_THREAD, ShareListener(fragment,messageToDisplay))
                    .addOnFailureListener(TaskExecutors.MAIN_THREAD, FrameBatchTask.parseLog)
            }

            else -> {
                // Only flag 16 reaches this branch, since every flag from 0 to 15 has its own
                // case.
                val item = (context) as String
                val fragment = (data) as TestsSeriesFragment
                val shareTestSeries = (Gson().fromJson(item, ShareTestSeries::class.java))
                println("****TEST_ID " + shareTestSeries.testId + " messageToDisplay " + shareTestSeries.description)
                // The fields are interpolated directly into the query. For gradeId 5, boardId 2
                // and testId 77, the string begins
                // "?campaign_name=tests_series_page&GradeId=5&boardId=2&test_id=77&test_name=",
                // followed by the title and the description.
                val shareUrl = "?campaign_name=tests_series_page&GradeId=${shareTestSeries.gradeId}&boardId=${shareTestSeries.boardId}&test_id=${shareTestSeries.testId}&test_name=${shareTestSeries.title}&test_description=${shareTestSeries.description}"
                // The description serves both as the test_description parameter and as the message
                // given to ShareListener.
                val messageToDisplay = shareTestSeries.description
                CoreUtils.buildShortDynamicLink(
                    CoreUtils.getDynamicLinks(Firebase),
                    ShareLinkBuilder(shareUrl)
                )
                    .addOnSuccessListener(TaskExecutors.MAIN_THREAD, ShareListener(fragment,messageToDisplay))
                    .addOnFailureListener(TaskExecutors.MAIN_THREAD, TaskDispatcher.uploadCallback)


            }
        }

    }
  }

// The topic page's name for the view the coach mark points at (fragment_holder).
internal val ReviseConceptBindingBase.fragmentHolder get() = lvReviseAndConcept
