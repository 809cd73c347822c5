/*
 * Lists quiz questions as expandable cards, each with its own nested QuizChoiceAdapter for the
 * answer options. selectedIndex holds the one expanded question, and onQuestionSelected changes it
 * and rebinds every row. Each bind copies adapter-wide state into the holder: the chapter,
 * isActive, attempt lists and the count. It then builds a fresh option adapter and may show an ad
 * tile at a stored position. Topic and attempt callbacks from holders go on to optionListener. A
 * pending asset id in AppFlags lets another screen open a given question when its row is bound.
 */
package app.chapterlist

import android.content.Context
import android.content.SharedPreferences
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import app.audio.QuizViewHolder
import app.model.ChapterDetails
import app.model.QuizOption
import app.model.QuizQuestion2
import app.prefs.AppFlags
import app.prefs.AppState2
import app.ui.callbacks.GetIdEventCall
import app.listeners.ItemClickListener
import app.ui.callbacks.QuizOptionCallback
import app.ui.callbacks.RecyclerViewConfigurer
import com.rentalio.msvgolive.R
import v2.AttemptedIdList

class QuizQuestionAdapter(
    private val questions: ArrayList<QuizQuestion2>?,
    private val quizMeta: ChapterDetails?,
    private val getIdListener: GetIdEventCall,
    private var isActive: Boolean,
    private val chapterNo: String,
    private val optionListener: QuizOptionCallback,
    private var attemptedTopicIds: ArrayList<String>,
    private var attemptedPosition: Int,
) : RecyclerView.Adapter<RecyclerView.ViewHolder>(), ItemClickListener {

    /**
     * -1 means no question is expanded. Only the row whose position equals this value shows the
     * selected state.
     */
    private var selectedIndex = -1

    /**
     * The holder calls this and the next method through ItemClickListener, and the adapter passes
     * them unchanged to optionListener.
     */
    override fun onAttemptedTopics(attemptedTopics: ArrayList<String?>?, pos: Int) {
        optionListener.onAttemptedTopics(attemptedTopics, pos)
    }

    override fun onTopicSelected(
        index: Int, subjectName: String, topicId: String, chapter: QuizQuestion2?
    ) {
        optionListener.onTopicSelected(index, subjectName, topicId, chapter)
    }

    /**
     * Replaced by setAttemptedTopics. Holders receive it on their next bind.
     */
    private var attemptedQuizIdList: AttemptedIdList<String> = AttemptedIdList(0)
    /**
     * Only stores the values and does not notify, so rows already bound keep the old attempt data
     * until they are bound again.
     */
    override fun setAttemptedTopics(
        itemsList: ArrayList<String>, pos: Int, attemptedQuizIdList: AttemptedIdList<String>
    ) {
        attemptedTopicIds = itemsList
        attemptedPosition = pos
        this.attemptedQuizIdList = attemptedQuizIdList
    }

    /**
     * A full rebind is needed so the previously expanded row collapses and the new one expands.
     * Passing -1 collapses every row.
     */
    override fun onQuestionSelected(position: Int) {
        selectedIndex = position
        notifyDataSetChanged()
    }

    override fun getItemCount(): Int = questions?.size ?: 0

    // The page turns stable ids on; each row keeps its position's id, so a changed row can be animated.
    override fun getItemId(position: Int): Long = position.toLong()

    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
        val viewHolder = holder as QuizViewHolder
        questions?.let { questions ->
            viewHolder.itemClickListener = this
            viewHolder.eventCaller = getIdListener
            val question = questions[position]

            // Read once per bind. The lists are the same objects the adapter holds, so a later
            // setAttemptedTopics that replaces them reaches this holder only after a rebind.
            val quizJsonObject: ChapterDetails? = quizMeta
            val quizValue: Boolean = isActive
            val expandId: Int = selectedIndex
            val attemptedTopicIds: ArrayList<String> = attemptedTopicIds
            val attemptCount: Int = attemptedPosition
            val attemptedQuizIds: AttemptedIdList<String> = attemptedQuizIdList
            viewHolder.also {
                it.attemptedQuizIds = attemptedQuizIds
                it.attemptCount = attemptCount
                it.attemptedTopicIds = attemptedTopicIds
                it.quizPosition = position
                // The chapter is assigned only when quizMeta is non-null.
                quizJsonObject?.let { quizJson -> it.chapter = quizJson }
                it.isExpanded = quizValue
                it.question = question
                it.questionNumber.text = String.format(
                    viewHolder.itemView.context.resources.getString(R.string.text_qa_question_no),
                    question.number
                )
                if (question.isLatex == 1) {
                    viewHolder.questionText.visibility = View.GONE
                    viewHolder.mathQuizText.visibility = View.VISIBLE
                    // Here every literal backslash-n becomes a newline followed by a space. The
                    // option adapter converts only a backslash-n that has a space after it.
                    viewHolder.mathQuizText.setInputText(
                        question.quizText.replace("\\n", "\n ", false)
                    )
                } else {
                    viewHolder.questionText.visibility = View.VISIBLE
                    viewHolder.mathQuizText.visibility = View.GONE
                    viewHolder.questionText.text = question.quizText.replace("\\n", "\n ", false)
                }
            }

            val options: ArrayList<QuizOption>? = question.options as ArrayList<QuizOption>?
            viewHolder.quizSessionState = QuizChoiceAdapter(options, viewHolder.question)
            viewHolder.quizSessionState!!.isInteractive = true
            viewHolder.quizSessionState!!.answerOption = viewHolder.selectedOption
            // The holder receives option picks, because the option adapter forwards every
            // onAnswerOptionSelected call to it. It must be set before the adapter is attached
            // below.
            viewHolder.quizSessionState!!.listener = viewHolder
            viewHolder.quizSessionState!!.setHasStableIds(true)
            val layoutManager = LinearLayoutManager(viewHolder.itemView.context)
            layoutManager.orientation = RecyclerView.VERTICAL
            viewHolder.optionList.also {
                RecyclerViewConfigurer.configure(it, layoutManager, true, 20, true)
            }
            viewHolder.optionList.drawingCacheQuality = View.DRAWING_CACHE_QUALITY_HIGH
            viewHolder.optionList.adapter = viewHolder.quizSessionState

            //Show Ads
            if (AppState2.userInfo != null && AppState2.userInfo!!.userAdsFlag == 1) {
                val context: Context? = viewHolder.itemView.context
                // Stored tile position, 0 when it can't be read
                val tilePosition = try {
                    val preferences: SharedPreferences? =
                        context?.getSharedPreferences("msv_pref", Context.MODE_PRIVATE)
                    preferences!!.getInt("TILE_POSITION", 0)
                } catch (e: Exception) {
                    e.printStackTrace()
                    0
                }

                // Positions start at 0, so a stored TILE_POSITION of 3 shows the tile only on the
                // fourth question. The texts come from the first entry of userAds.
                if (position == tilePosition) {
                    viewHolder.randomTileLayout.visibility = View.VISIBLE
                    val adsTileText = StringBuilder()
                    adsTileText.append(AppState2.userInfo?.userAds?.get(0)?.videoTexts?.title)
                    adsTileText.append("\n")
                    adsTileText.append(AppState2.userInfo?.userAds?.get(0)?.videoTexts?.subtitle)
                    viewHolder.showTextView.text = adsTileText.toString()
                    viewHolder.upgradeText.text = AppState2.userInfo?.userAds?.get(0)?.videoTexts?.description
                }else{
                    viewHolder.randomTileLayout.visibility = View.GONE
                }
                //End of ads
            }else{
                viewHolder.randomTileLayout.visibility = View.GONE
            }
            if (expandId == position) {
                viewHolder.isSelected = true
                viewHolder.showSelectedState()
            } else {
                // Collapsed rows drop any chosen option, disable submit and reset the number badge
                // and card background. This matters because a recycled holder may have been the
                // expanded row.
                viewHolder.isSelected = false
                viewHolder.selectedOption = null
                viewHolder.disableSubmitButton()
                viewHolder.progressBar.visibility = View.GONE
                viewHolder.optionList.visibility = View.GONE
                viewHolder.submitContainer.visibility = View.GONE
                viewHolder.questionNumber.setBackgroundResource(R.drawable.default_page_no_bg)
                viewHolder.questionNumber.setTextColor(
                    viewHolder.itemView.context.resources.getColor(R.color.qa_question_no_default_color)
                )
                viewHolder.quizContainer.setBackgroundResource(R.drawable.unselected_topic_bg)
            }
            // Runs after the expand/collapse branch, so the matching question is expanded and made
            // the selected one. The pending id is cleared on the first match, so this happens once.
            if (AppFlags.pendingAssetId.isNotEmpty() && AppFlags.pendingAssetId == viewHolder.question.assetId) {
                selectedIndex = position
                viewHolder.isSelected = true
                viewHolder.showSelectedState()
                // eventCaller is the getIdListener assigned at the start of this bind.
                viewHolder.eventCaller.fetchId()
                AppFlags.pendingSelect = false
                AppFlags.pendingAssetId = ""
            }

        }
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder {
        val view: View = LayoutInflater.from(parent.context)
            .inflate(R.layout.quiz_list_adapter, parent, false)
        return QuizViewHolder(view)
    }
}
