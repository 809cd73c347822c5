/*
 * Binds question tiles: the number, the question as plain text or in a math view, the duration, a
 * thumbnail, an optional promo tile, and whether the solution panel is open. selectedPosition
 * holds the one open row. A holder calls onSolutionClicked, which stores the position and rebinds
 * every row. Bind then opens the matching row and collapses the others, pausing any
 * VideoPlayerFragment stored under the collapsed holder's currentTag. The tag list, fragment map
 * and child FragmentManager are the same objects for every holder. AppFlags.selectedQuestionId can
 * open one question a single time and is cleared once used.
 */
package app.chapterlist

import android.content.Context
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.core.content.ContextCompat
import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentManager
import androidx.recyclerview.widget.RecyclerView
import app.audio.QuestionTileHolder
import app.fragments.VideoPlayerFragment
import app.listeners.ItemClickListener
import app.listeners.QaClearListener
import app.model.Solution
import app.model.TopicInfo
import app.prefs.AppFlags
import app.prefs.AppHelper
import app.prefs.AppState2
import com.rentalio.msvgolive.R
import java.util.concurrent.TimeUnit

class QuestionAdapter(private val questions: List<Solution>,
                      private val mTagList: ArrayList<String>,
                      private val mFragmentMap: HashMap<String, Fragment>,
                      private val childFragmentManager: FragmentManager,
                      private val listener: QaClearListener
) : RecyclerView.Adapter<RecyclerView.ViewHolder>(), ItemClickListener {
    /**
     * -1 means no question has its solution open.
     */
    private var selectedPosition: Int = -1

    override fun getItemCount(): Int {
        return questions.size
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder {
        val itemView = LayoutInflater.from(parent.context).inflate(R.layout.questions_rv_layout, parent, false)
        return QuestionTileHolder(itemView)
    }

    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
        val questionHolder = holder as QuestionTileHolder
        questionHolder.solutionClickedListener = this@QuestionAdapter
        questionHolder.idEventCall = listener
        val question: Solution = questions[position]
        val tagList: ArrayList<String> = this@QuestionAdapter.mTagList
        val fragmentMap = this@QuestionAdapter.mFragmentMap as HashMap<String, Fragment?>
        val childFragmentManager: FragmentManager = this@QuestionAdapter.childFragmentManager
        // lastId is compared with solutionIndex further down to decide whether this row is open.
        questionHolder.lastId = selectedPosition
        questionHolder.solutionIndex = position
        questionHolder.question = question
        questionHolder.fragments = fragmentMap
        questionHolder.fragmentTags = tagList
        questionHolder.childFragmentManager = childFragmentManager
        questionHolder.questionNo.text = String.format(
            questionHolder.itemView.context.resources.getString(R.string.text_qa_question_no),
            question.questionNumber
        )
        // Questions of type 1 are rendered in the math view
        if (question.isLatex == 1) {
            questionHolder.questionText.visibility = View.GONE
            questionHolder.mathView.visibility = View.VISIBLE
            questionHolder.mathView.isVerticalScrollBarEnabled = false
            questionHolder.mathView.isHorizontalScrollBarEnabled = false
            // Each two-character sequence of a backslash and n in the text becomes a real line
            // break followed by a space.
            questionHolder.mathView.inputText = question.question.replace("\\n", "\n ")
        } else {
            questionHolder.questionText.visibility = View.VISIBLE
            questionHolder.mathView.visibility = View.GONE
            questionHolder.questionText.text = question.question.replace("\\n", "\n ")
        }
        // duration is in seconds and is formatted the same way as topic durations. For example, 59
        // gives "00:59" and 7322 gives 2 hours, 2 minutes and 2 seconds, shown as "2:02:02".
        val totalSeconds: Long = question.duration
        val hours: Long = TimeUnit.SECONDS.toHours(totalSeconds)
        val remainingSeconds: Long = totalSeconds - TimeUnit.HOURS.toSeconds(hours)
        val minutes: Long = TimeUnit.SECONDS.toMinutes(remainingSeconds)
        val seconds: Long = remainingSeconds - TimeUnit.MINUTES.toSeconds(minutes)
        var minutesText: String = minutes.toString()
        var secondsText: String = seconds.toString()
        if (minutesText.length <= 1) {
            minutesText = "0$minutesText"
        }
        if (secondsText.length <= 1) {
            secondsText = "0$secondsText"
        }
        val formatted: String = if (hours > 0L) {
            "$hours:$minutesText:$secondsText"
        } else {
            "$minutesText:$secondsText"
        }
        questionHolder.timeText.text = formatted
        questionHolder.fragmentTags = tagList
        questionHolder.fragments = fragmentMap
        // The thumbnail is loaded only when the question has a list URL.
        question.image?.listUrl?.let {
            AppHelper.loadImage(it, questionHolder.subTopicImage, R.drawable.video_place_holder_full)
        }
        // The promo tile can appear only when the user profile has userAdsFlag equal to 1. In
        // every other case it is hidden.
        if (AppState2.userProfile?.userAdsFlag == 1) {
            val context: Context? = questionHolder.itemView.context
            // The tile info is shown only on the position saved in the preferences
            val tilePosition: Int = try {
                val preferences = context?.getSharedPreferences("msv_pref", Context.MODE_PRIVATE)
                preferences!!.getInt("TILE_POSITION", 0)
            } catch (e: Exception) {
                e.printStackTrace()
                0
            }
            if (position == tilePosition) {
                questionHolder.randomTile.visibility = View.VISIBLE
                // The text comes from the first ad entry: title and subtitle on two lines, with
                // the description below.
                val tileInfo = AppState2.userProfile?.userAds?.get(0)?.videoTexts
                questionHolder.showText.text = "${tileInfo?.title}\n${tileInfo?.subtitle}"
                questionHolder.upgradeText.text = tileInfo?.description
            } else {
                questionHolder.randomTile.visibility = View.GONE
            }
        } else {
            questionHolder.randomTile.visibility = View.GONE
        }
        // The row at selectedPosition shows its solution through select(). Every other row has its
        // solution views hidden and its colors reset.
        if (questionHolder.lastId == questionHolder.solutionIndex) {
            questionHolder.solutionShown = true
            questionHolder.select()
        } else {
            questionHolder.solutionShown = false
            questionHolder.nowPlayingText.visibility = View.GONE
            questionHolder.videoHolder.visibility = View.GONE
            questionHolder.videoCard.visibility = View.GONE
            questionHolder.shareIcon.visibility = View.GONE
            questionHolder.contentLayout.setBackgroundColor(
                questionHolder.itemView.context.resources.getColor(R.color.white)
            )
            questionHolder.questionNo.setBackgroundResource(R.drawable.default_page_no_bg)
            questionHolder.questionNo.setTextColor(
                questionHolder.itemView.context.resources.getColor(R.color.qa_question_no_default_color)
            )
            // A collapsed row's player is paused so that a video does not keep playing in a hidden
            // or recycled tile. The cast expects a VideoPlayerFragment.
            val fragment = questionHolder.fragments[questionHolder.currentTag]
            if (fragment != null) {
                (fragment as VideoPlayerFragment).setPlaybackState(false)
            }
            val cardView = questionHolder.contentCard
            cardView.strokeColor = ContextCompat.getColor(cardView.context, R.color.white)
        }
        // This check runs after the open-or-collapse step, so it can open a row that was just
        // collapsed. Clearing the id makes it take effect on only one bind.
        if (question.solutionId == AppFlags.selectedQuestionId) {
            AppFlags.selectedQuestionId = ""
            questionHolder.solutionShown = true
            questionHolder.select()
            AppFlags.openSelectedQuestion = false
        }
    }

    /**
     * A full rebind is used because both the row that was open and the one now opening must
     * redraw.
     */
    override fun onSolutionClicked(position: Int) {
        this.selectedPosition = position
        notifyDataSetChanged()
    }

    /**
     * These empty overrides satisfy ItemClickListener. This adapter does nothing for these events.
     */
    override fun onTopicSelected(
        position: Int,
        subjectName: String,
        topicId: String,
        topicInfo: TopicInfo?
    ) {}

    override fun onTagListUpdated(
        newTags: ArrayList<String?>?,
        size: Int
    ) {}

    override fun onTagsLoaded(
        tags: ArrayList<String?>?,
        errorCode: Int,
        idList: v2.c_2<String?>?
    ) {}
}
