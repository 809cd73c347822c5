/*
 * Shows one quiz question and opens it when tapped. A tap on the number, the text, the math view
 * or anywhere else on the row passes a 6000 ms window kept in lastClickTime. It then writes the
 * question's topic, asset and curriculum ids into AppFlags and AppState and calls
 * eventCall.onQuizQuestionClick. Text taps from the math view are posted to the main Looper
 * wrapped in y0_2. question and eventCall must be set before a tap.
 */
package app.audio

import android.os.Handler
import android.os.Looper
import android.os.SystemClock
import android.view.View
import android.widget.TextView
import androidx.appcompat.widget.y0_2
import androidx.recyclerview.widget.RecyclerView
import app.model.QuizOption
import app.model.QuizQuestion2
import app.prefs.AppFlags
import app.prefs.AppState
import app.prefs.AppState2
import com.rentalio.msvgolive.R
import com.rentalio.msvgolive.presentation.uiComponents.MathJaxView
import di.AnswerSelectionListener
import app.listeners.QuestionClickListener
import di.RecyclerCallback

class QuizQuestionViewHolder(
    itemView: View
) : RecyclerView.ViewHolder(itemView), View.OnClickListener, AnswerSelectionListener,
    RecyclerCallback {


    val quizQuestionNo: TextView = itemView.findViewById(R.id.quiz_question_no)
    val quizQuestionText: TextView = itemView.findViewById(R.id.quiz_question_text)
    val textChapterInfo: TextView = itemView.findViewById(R.id.textChapterInfo)
    val textBookName: TextView = itemView.findViewById(R.id.textBookName)
    val mathTextQuiz = itemView.findViewById<MathJaxView>(R.id.mathTextQuiz)

    lateinit var question: QuizQuestion2

    /**
     * Stays -1 until the binder sets it, and that value is passed on as is.
     */
    // Not RecyclerView.ViewHolder.getPosition(): the row index the binder sets.
    @get:JvmName("getBoundPosition")
    var position: Int = -1
    var clickDelay = 6000
    lateinit var eventCall: QuestionClickListener
    var lastClickTime: Long = 0

    init {
        position = -1
        clickDelay = 6000
        quizQuestionNo.setOnClickListener(this)
        quizQuestionText.setOnClickListener(this)
        mathTextQuiz.setTextClickListener(this)
        mathTextQuiz.setOnClickListener(this)
        // Registering the whole row means taps that child views do not consume still reach
        // onClick.
        itemView.setOnClickListener(this)
    }


    override fun onClick(v: View?) {

        if (v == quizQuestionNo || v == quizQuestionText || v == itemView || v == mathTextQuiz) {
            // Example: lastClickTime 20000 and a tap at 23000 gives 3000 < 6000, so the tap is
            // dropped; a tap at 26000 passes and becomes the new lastClickTime.
            if((SystemClock.elapsedRealtime() - lastClickTime) < clickDelay) {
                return
            }
            lastClickTime = SystemClock.elapsedRealtime()

            AppFlags.quizTopicId = question.topicId
            AppFlags.assetId = question.assetId
            // A null userInfo makes these two flags the text "null".
            AppFlags.boardId = AppState2.userInfo?.boardId.toString()
            AppFlags.gradeId = AppState2.userInfo?.gradeId.toString()
            AppFlags.chapterIndex=question.chapterIndex.toString()
            AppState.subjectId=question.subjectId
            AppState.chapterId=question.chapterId
            AppState.bookId=question.bookId
            AppState.curriculumId=question.curriculumId
            AppState.hasBookId=question.bookId.isNotEmpty()
            AppFlags.isFromSearch=false
            AppFlags.pageSource="chapter_page_msvgo_quiz"
            AppFlags.isTracked=true
            AppFlags.flowType = "Quizz"
            adapterPosition
            AppFlags.flowType="quiz"
            // Sends the binder-set position, which stays -1 if never bound, not adapterPosition,
            // and null in place of an option.
            eventCall.onQuizQuestionClick(question, null, position)
        }

    }

    override fun onOptionSelected(position: Int, option: QuizOption) {

    }

    companion object {
        const val DEFAULT_INDEX: Int = 0
    }

    /**
     * Posting makes y0_2(this) run later on the main thread, after the current message, whatever
     * thread reported the text tap.
     */
    override fun onTextClick() {
        Handler(Looper.getMainLooper()).post(y0_2(this))
    }
}
