/*
 * Shows one quiz answer option and turns a tap on its row, radio button, text or math view into a
 * selection. onClick reads the option index from the tapped view's tag and reports it with
 * answerOption to listener. It then clears every option held in radioButtons and optionLayouts and
 * marks this holder's own button and layout. Text taps from the math view go through onTextClick
 * instead, which posts work to the main thread.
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
import app.model.QuizOption
import com.rentalio.msvgolive.R
import com.rentalio.msvgolive.presentation.uiComponents.MathJaxView
import di.AnswerSelectionListener
import di.RecyclerCallback

class AnswerOptionViewHolder(
    itemView: View
) : RecyclerView.ViewHolder(itemView), View.OnClickListener,
    RecyclerCallback {

    lateinit var  listener: AnswerSelectionListener
    val radioButton:RadioButton = itemView.findViewById(R.id.rr_ans_option)
    val layout: LinearLayout = itemView.findViewById(R.id.radio_btn_layout)
    val mathView: MathJaxView = itemView.findViewById(R.id.math_text_rr_option)
    val answerText = itemView.findViewById<TextView>(R.id.rr_ans_text)

    var radioButtons = ArrayList<RadioButton>()
    var optionLayouts = ArrayList<LinearLayout>()

    lateinit var  answerOption: QuizOption

    init {
        layout.setOnClickListener(this)
        radioButton.setOnClickListener(this)
        answerText.setOnClickListener(this)
        mathView.setOnClickListener(this)
        mathView.setTextClickListener(this)
    }



    override fun onClick(v: View?) {
        if (v == answerText || v == radioButton || v == layout || v == mathView) {
            // The tapped view's tag must be an Int, or this cast throws; that value is the index
            // sent to the listener.
            val index = v?.tag as Int
            listener.onOptionSelected(index, answerOption)
            var n = 0
            val n2 = radioButtons.size
            // optionLayouts must hold at least as many entries as radioButtons, because both are
            // read with the same n. With three options and a tap on the second, all three are
            // unchecked and given the unselected background, and only then are this holder's
            // button and layout checked and highlighted.
            while (n < n2) {
                (radioButtons[n] as RadioButton).isChecked = false
                val linearLayout = optionLayouts[n] as LinearLayout
                linearLayout.background = itemView.context.getDrawable(R.drawable.unselected_topic_bg)
                ++n
            }
            radioButton.isChecked = true
            layout.background = itemView.context.getDrawable(R.drawable.quiz_current_ans_bg)
        }
    }

    companion object {
        const val DEFAULT_INDEX: Int = 0
    }

    override fun onTextClick() {
        // A Handler on the main Looper runs y0_2(this) on the main thread after the current
        // message, whichever thread called onTextClick.
        Handler(Looper.getMainLooper()).post(y0_2(this))
    }
}
