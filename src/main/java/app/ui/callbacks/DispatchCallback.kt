/*
 * Routes the callbacks of several screens through one class. Each public constructor pairs a
 * screen type with a fixed kind number, and every callback method switches on that kind and casts
 * target back to that screen. It serves as a dynamic-link success listener, a search view close
 * listener, a fragment result listener and an activity result callback, and each screen uses
 * whichever role it was registered for. The handlers mostly clear share flags or turn a fragment
 * result into playback or quiz loading, then publish an empty HIDE_NAV_BAR fragment result.
 */
package app.ui.callbacks

import android.app.Activity
import android.net.Uri
import android.os.Bundle
import android.os.Handler
import android.os.Looper
import android.widget.RelativeLayout

import androidx.activity.result.ActivityResult
import androidx.activity.result.ActivityResultCallback
import androidx.appcompat.widget.SearchView
import androidx.core.os.bundleOf
import androidx.fragment.app.FragmentManager
import androidx.fragment.app.FragmentResultListener
import androidx.recyclerview.widget.RecyclerView

import com.rentalio.msvgolive.R
import com.rentalio.msvgolive.presentation.activities.QuizReviewScreen
import com.rentalio.msvgolive.presentation.activities.RazorPayActivity
import com.rentalio.msvgolive.presentation.activities.SchoolDetailsActivity
import com.rentalio.msvgolive.presentation.fragments.ChapterResourceFragment
import com.rentalio.msvgolive.presentation.fragments.TopicVideoPageFragment
import com.rentalio.msvgolive.presentation.uiComponents.RapidReviseConceptVideo
import com.rentalio.msvgolive.presentation.uiComponents.buttons.FacebookSignInBtn
import com.rentalio.msvgolive.presentation.webviews.MathGymFragment
import com.rentalio.msvgolive.presentation.webviews.TestsSeriesFragment
import com.google.android.gms.tasks.OnSuccessListener
import com.google.firebase.dynamiclinks.ShortDynamicLink

import app.fragments.ChapterTestsFragment
import app.fragments.ChapterTestFragment
import app.fragments.ChapterTestFragment2
import app.fragments.QuizFragment
import app.fragments.TextbookQaFragment
import app.audio.QuestionTileHolder as QuestionViewHolder

// One callback object shared by several screens; `kind` tells which screen `target` is.
class DispatchCallback private constructor(val kind: Int, val target: Any) :
    OnSuccessListener<ShortDynamicLink>, SearchView.OnCloseListener, FragmentResultListener, ActivityResultCallback<ActivityResult> {

    /**
     * Kind numbers must match the when branches below; any kind without its own branch falls into
     * that method's else branch and is cast to that branch's type.
     */
    constructor(target: ChapterTestFragment) : this(7, target)
    constructor(target: TextbookQaFragment) : this(8, target)
    constructor(target: ChapterTestsFragment) : this(4, target)
    constructor(target: QuizFragment) : this(5, target)
    constructor(target: ChapterTestFragment2) : this(6, target)
    constructor(target: QuizReviewScreen) : this(0, target)
    constructor(target: RazorPayActivity) : this(1, target)
    constructor(target: SchoolDetailsActivity) : this(2, target)
    constructor(target: ChapterResourceFragment) : this(3, target)
    constructor(target: TopicVideoPageFragment) : this(9, target)
    constructor(target: RapidReviseConceptVideo) : this(10, target)
    constructor(target: FacebookSignInBtn) : this(11, target)
    constructor(target: MathGymFragment) : this(12, target)
    constructor(target: TestsSeriesFragment) : this(13, target)

    /**
     * The ActivityResult itself is never read; only flags on the screen are cleared. Kind 13
     * (TestsSeriesFragment) is handled by the else branch.
     */
    override fun onActivityResult(result: ActivityResult) {
        when (kind) {
            4 -> {
                (target as ChapterTestsFragment).shareRequested = false
            }
            6 -> {
                // The result is ignored for this screen
            }
            7 -> {
                (target as ChapterTestFragment).isSharing = false
            }
            // Runs dialogDismissed() in the web page first, then clears the flag.
            12 -> {
                val fragment = target as MathGymFragment
                fragment.binding.webView.evaluateJavascript("javascript:dialogDismissed();", null)
                fragment.shareHandled = false
            }
            else -> {
                (target as TestsSeriesFragment).shareRequested = false
            }
        }
    }

    /**
     * Used for kind 0: stores the short dynamic link on the review screen. A null shortLink is
     * stored as the text "null", since toString on a null Uri? gives that.
     */
    override fun onSuccess(result: ShortDynamicLink) {
        val screen = target as QuizReviewScreen
        val shortLink: Uri? = result.shortLink
        screen.shareLink = shortLink.toString()
    }

    /**
     * The key argument is ignored in every branch; only kinds 3 and 8 read PLAY_VIDEO from the
     * bundle.
     */
    override fun onFragmentResult(key: String, bundle: Bundle) {
        when (kind) {
            3 -> {
                val fragment = target as ChapterResourceFragment
                // The value is cast straight to Boolean, so the sender must put PLAY_VIDEO in as a
                // boolean.
                if (bundle.get("PLAY_VIDEO") as Boolean) {
                    fragment.playVideo()
                }
            }
            5 -> {
                val fragment = target as QuizFragment
                // Reloads questions with the fragment's current topic, unit test and class test,
                // then publishes the nav bar result to the activity's fragment manager.
                fragment.getQuizQuestion(fragment.itemTopic, fragment.itemUnitTest, fragment.itemClassTest)
                fragment.activity?.supportFragmentManager?.setFragmentResult("HIDE_NAV_BAR", bundleOf())
            }
            8 -> {
                val fragment = target as TextbookQaFragment
                // Nothing happens while no page is selected.
                if (fragment.selectedPage != RecyclerView.NO_POSITION) {
                    val play = bundle.get("PLAY_VIDEO") as Boolean
                    val viewHolder: RecyclerView.ViewHolder? = fragment.binding.recyclerView.findViewHolderForAdapterPosition(fragment.selectedPage)
                    val holder = viewHolder as QuestionViewHolder
                    // Other videos are paused before the click is reported and before playVideo
                    // receives the PLAY_VIDEO flag.
                    holder.pauseOtherVideos(true)
                    holder.idEventCall.onQuestionClicked(holder.question, holder.adapterPosition)
                    holder.playVideo(play)
                    // A runnable built from the fragment runs 200 ms later on the main looper.
                    Handler(Looper.getMainLooper()).postDelayed(androidx.appcompat.widget.y0_2(fragment), 200)
                    fragment.activity?.supportFragmentManager?.setFragmentResult("HIDE_NAV_BAR", bundleOf())
                }
            }
            9 -> {
                val fragment = target as TopicVideoPageFragment
                val activity: Activity? = fragment.activity
                // The bundle is passed to a DispatchTask on the UI thread; if the fragment has no
                // activity, the result is dropped.
                activity?.runOnUiThread(DispatchTask(fragment, bundle))
            }
            else -> {
                // Kind 10 lands here: the listener is told that the question changed, then the
                // current page's submit view is clicked from code.
                val view = target as RapidReviseConceptVideo
                view._questionChangeListener.onQuestionChanged()
                val index = view.currentIndex
                // -1 means there is no current page; a missing page or submit view also skips the
                // click.
                if (index != -1) {
                    val page = view.dataSource?.pageViews?.get(index)
                    if (page != null) {
                        val layout = page.findViewById<android.view.View>(R.id.rapid_revise_submit_fg) as RelativeLayout?
                        layout?.performClick()
                    }
                }
                // The nav bar result is sent even when no click happened.
                val manager: FragmentManager? = view.resultManager
                manager?.setFragmentResult("HIDE_NAV_BAR", bundleOf())
            }
        }
    }

    // Kind 2 (SchoolDetailsActivity's second search view) has no close handling of its own;
    // false lets the search view close as usual.
    override fun onClose(): Boolean = false
}
