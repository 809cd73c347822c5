/*
 * Shows one textbook question and opens it when tapped. A tap on the number, the text, the
 * sub-topic area or the math views, or a text tap reported by the math view, first passes the
 * click window. saveQuestionContext then copies the question's ids into the shared AppFlags and
 * AppState objects, and eventCall.onQuestionClick receives the question and its adapter position.
 * question and eventCall must be set before any tap, or the lateinit access throws.
 */
package app.audio

import android.os.SystemClock
import android.view.View
import android.widget.LinearLayout
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import app.analytics.Typefaces
import app.model.Solution
import app.prefs.AppFlags
import app.prefs.AppState
import app.prefs.AppState2
import com.rentalio.msvgolive.R
import com.rentalio.msvgolive.presentation.uiComponents.MathJaxView
import app.listeners.QaClearListener
import di.RecyclerCallback

/**
 * Row for a question. A click and a text tap (onTextClick) share one 6000 ms window in lastClickTime, so only
 * one of them fires in that time.
 */
class QuestionViewHolder(
    itemView: View
) : RecyclerView.ViewHolder(itemView), View.OnClickListener, RecyclerCallback {

    private val typeFace = Typefaces.getTypeface(itemView.context, "msv_font.ttf")

    lateinit var question: Solution
    lateinit var eventCall: QaClearListener


        val mathContainer = itemView.findViewById<LinearLayout>(R.id.llMathView)
    val mathView = itemView.findViewById<MathJaxView>(R.id.math_text)


   val questionNo: TextView = itemView.findViewById(R.id.tv_question_no)
    val questionText = itemView.findViewById<TextView>(R.id.tv_question_text)
    val bookName: TextView = itemView.findViewById(R.id.tv_book_name)
    val chapterNumber: TextView = itemView.findViewById(R.id.tv_chapter_number)
    val chapterName: TextView = itemView.findViewById(R.id.tv_chapter_name)
    val pageNumber: TextView = itemView.findViewById(R.id.tv_page_number)
    val subTopicContainer: LinearLayout = itemView.findViewById(R.id.sub_topic_container)
    val videoDuration: TextView = itemView.findViewById(R.id.textVideoDuration)

    private val clockTimer = ArrayList<Any>()
    private val hashMap = HashMap<Any, Any>()

    /**
     * A var, so the binder can widen or narrow the window; it is compared in milliseconds against
     * SystemClock.elapsedRealtime().
     */
    var clickDelay = 6000
    /**
     * Starting at 0 lets the first tap through whenever more than clickDelay ms have passed since
     * boot.
     */
    var lastClickTime: Long = 0



    init {
        questionNo.setOnClickListener(this)
        questionText.setOnClickListener(this)
        mathView.setOnClickListener(this)
        mathView.setTextClickListener(this)
        subTopicContainer.setOnClickListener(this)
        mathContainer.setOnClickListener(this)
    }

    fun saveQuestionContext(question: Solution) {
        AppFlags.assetId = question.assetId
        AppFlags.pageNumber = question.pageNumber.toString()
        // If userInfo is null, Kotlin's nullable toString stores the text "null" here rather than
        // leaving the old value.
        AppFlags.boardId = AppState2.userInfo?.boardId.toString()
        AppFlags.gradeId = AppState2.userInfo?.gradeId.toString()
        AppFlags.chapterIndex=question.chapterIndex.toString()
        AppState.subjectId=question.subjectId
        AppState.chapterId=question.chapterId
        AppState.bookId=question.bookId
        AppState.curriculumId=question.curriculumId
        // True only for a non-empty bookId, so an empty string gives false.
        AppState.hasBookId=question.bookId.isNotEmpty()
        AppFlags.isFromSearch=false
        AppFlags.pageSource="chapter_page_textbook_qna"
        AppFlags.isTracked=true
        AppFlags.flowType = "QA"
        adapterPosition
        AppFlags.flowType = "QA"
    }

    override fun onClick(v: View?) {

        if(v==questionNo || v==questionText || v==mathView || v==subTopicContainer || v==mathContainer){

            // elapsedRealtime is monotonic, so changing the wall clock does not affect the window.
            // With lastClickTime 10000, a tap at 14000 gives 4000 < 6000 and returns; a tap at
            // 16500 gives 6500, passes, and lastClickTime becomes 16500.
            if((SystemClock.elapsedRealtime() - lastClickTime) < clickDelay) {
                return
            }
            lastClickTime = SystemClock.elapsedRealtime()


            // The context is saved before the listener runs, so anything it reads from AppFlags or
            // AppState already holds this question's ids.
            saveQuestionContext(question)
            eventCall.onQuestionClick(question,adapterPosition)

        }


    }

    /**
     * Registered with the math view in init; it runs the same debounce and save path as onClick,
     * called directly rather than posted.
     */
    override fun onTextClick() {
        if(SystemClock.elapsedRealtime() - lastClickTime < clickDelay) {
            return
        }
        lastClickTime = SystemClock.elapsedRealtime()
        "Question clicked $question"
        saveQuestionContext(question)
        eventCall.onQuestionClick(question,adapterPosition)
    }


}
