package androidx.appcompat.widget

import android.content.pm.ActivityInfo
import android.view.View
import app.audio.AnswerOptionViewHolder
import app.audio.QuestionTileHolder
import app.audio.QuizOptionViewHolder
import app.audio.QuizQuestionViewHolder
import app.fragments.ChapterTestFragment2
import app.fragments.TextbookQaFragment
import app.videoplayer.MoreMenuPopup
import com.rentalio.msvgolive.R
import com.rentalio.msvgolive.presentation.activities.FullScreenNoteActivity
import com.rentalio.msvgolive.presentation.activities.ProfileActivity
import com.rentalio.msvgolive.presentation.activities.SplashActivity
import com.rentalio.msvgolive.presentation.activities.VideoPlayerLandscape
import com.rentalio.msvgolive.presentation.activities.WebViewSupport
import com.rentalio.msvgolive.presentation.fragments.ChapterResourceFragment
import com.rentalio.msvgolive.presentation.uiComponents.MathJaxView

/**
 * The app's delayed follow-up task, posted by several screens with their own target: after a
 * reconnect it hides the "back online" label again; for a list row it passes a tap on the math
 * text on as a click of that text; it closes the more-menu, re-measures rendered math text,
 * lifts the landscape lock of the full-screen player, hides the test page's loader and keeps the
 * selected Q&A page in view.
 */
class y0_2 private constructor(private val target: Any) : Runnable {
    constructor(activity: SplashActivity) : this(activity as Any)
    constructor(activity: FullScreenNoteActivity) : this(activity as Any)
    constructor(activity: ProfileActivity) : this(activity as Any)
    constructor(activity: WebViewSupport) : this(activity as Any)
    constructor(activity: VideoPlayerLandscape) : this(activity as Any)
    constructor(holder: QuizOptionViewHolder) : this(holder as Any)
    constructor(holder: QuestionTileHolder) : this(holder as Any)
    constructor(holder: QuizQuestionViewHolder) : this(holder as Any)
    constructor(holder: AnswerOptionViewHolder) : this(holder as Any)
    constructor(fragment: TextbookQaFragment) : this(fragment as Any)
    constructor(fragment: ChapterTestFragment2) : this(fragment as Any)
    constructor(popup: MoreMenuPopup) : this(popup as Any)
    constructor(view: MathJaxView) : this(view as Any)

    override fun run() {
        when (val it = target) {
            is SplashActivity -> it.findViewById<View>(R.id.txtVwIntMEsgOn)?.visibility = View.GONE
            is FullScreenNoteActivity -> it.binding.internetMessageOnText.visibility = View.GONE
            is ProfileActivity -> it._view.hintText.visibility = View.GONE
            is WebViewSupport -> it.binding.actionText.visibility = View.GONE
            is VideoPlayerLandscape -> it.requestedOrientation = ActivityInfo.SCREEN_ORIENTATION_SENSOR
            is QuizOptionViewHolder -> it.mathOptionText.callOnClick()
            is QuestionTileHolder -> it.mathView.callOnClick()
            is QuizQuestionViewHolder -> it.mathTextQuiz.callOnClick()
            is AnswerOptionViewHolder -> it.mathView.callOnClick()
            is TextbookQaFragment -> it.binding.recyclerView.scrollToPosition(it.selectedPage)
            is ChapterTestFragment2 -> (it.parentFragment as? ChapterResourceFragment)?.hideLoader()
            is MoreMenuPopup -> it.dismiss()
            is MathJaxView -> it.requestLayout()
        }
    }
}
