/*
 * Shows one answer choice of a quiz question and marks it as the chosen one when tapped. Taps on
 * the text, radio button or container go to onClick, which reads the row's Int tag, passes that
 * index and ansOption to optionListener, then clears every row in radioButtons and
 * optionContainers before checking this row. The binder must set ansOption, optionListener and
 * both lists before any tap, since the lateinit fields throw when read unset.
 */
package app.audio

import android.os.Handler
import android.os.Looper
import android.view.View
import android.widget.LinearLayout
import android.widget.RadioButton
import android.widget.TextView

import androidx.appcompat.widget.y0_2
import androidx.recyclerview.widget.RecyclerView

import com.rentalio.msvgolive.R
import com.rentalio.msvgolive.presentation.uiComponents.MathJaxView

import di.AnswerSelectionListener
import di.RecyclerCallback

import app.model.QuizOption
import app.model.QuizQuestion2

class QuizOptionViewHolder(view: View) : RecyclerView.ViewHolder(view), View.OnClickListener,
    RecyclerCallback {

    val radioButton: RadioButton
    var mathOptionText: MathJaxView
    var optionTextView: TextView
    lateinit var quizQuestion: QuizQuestion2
    lateinit var ansOption: QuizOption
    /**
     * Indexed together with optionContainers in onClick, so optionContainers needs at least as
     * many entries as this list, or the reset loop throws.
     */
    var radioButtons: ArrayList<RadioButton> = ArrayList()
    var optionContainers: ArrayList<LinearLayout> = ArrayList()
    lateinit var optionListener: AnswerSelectionListener
    var buttonContainer: LinearLayout

    companion object {
        const val DEFAULT_INDEX = 0
    }

    init {
        mathOptionText = view.findViewById(R.id.math_text_option)
        optionTextView = view.findViewById(R.id.quiz_ans_text)
        radioButton = view.findViewById(R.id.quiz_ans_option)
        buttonContainer = view.findViewById(R.id.btn_container)
        optionTextView.setOnClickListener(this)
        radioButton.setOnClickListener(this);
        buttonContainer.setOnClickListener(this)
        mathOptionText.setTextClickListener(this)
    }

    override fun onClick(view: View?) {
        // show selected state
        if ((view == optionTextView || view == radioButton || view == buttonContainer || view == mathOptionText) && view != null) {
            // A view with no tag ignores the tap; a tag that is not an Int throws on the cast
            // below. For example, tag 2 reports index 2.
            val tag = view.tag
            if (tag != null) {
                val index = tag as Int
                optionListener.onAnswerOptionSelected(index, ansOption)
                // Every row is cleared first, so only one row ends up checked.
                for (i in 0 until radioButtons.size) {
                    buttonContainer.background = null
                    optionContainers[i].background =
                        itemView.context.getDrawable(R.drawable.unselected_topic_bg)
                    radioButtons[i].isChecked = false
                }
                // This comes after the loop so the reset cannot undo it.
                radioButton.isChecked = true
                buttonContainer.background = itemView.context.getDrawable(R.drawable.quiz_current_ans_bg)
            }
        }
    }

    override fun onTextClick() {
        // Runs the y0_2 task on the main thread.
        Handler(Looper.getMainLooper()).post(y0_2(this))
    }
}
