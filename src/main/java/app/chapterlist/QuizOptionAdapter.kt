/*
 * Lists the answer options of one quiz question. Each option is marked green or red by its
 * selectedIndex, and its text is shown as LaTeX or as plain text according to the question's
 * isLatex flag. Each bound AnswerOptionViewHolder gets this adapter as its listener; a selection
 * records selectedPosition and forwards to _listener, which must be assigned before any option is
 * picked. refreshSelection then marks options as correct or wrong and rebinds every row.
 */
package app.chapterlist

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.LinearLayout
import android.widget.RadioButton
import androidx.recyclerview.widget.RecyclerView
import app.audio.AnswerOptionViewHolder
import di.AnswerSelectionListener
import app.model.QuizOption
import app.model.QuizQuestion2
import com.rentalio.msvgolive.R

/**
 * options and quiz must be non-null once rows are counted and bound, since both are dereferenced
 * with !!.
 */
class QuizOptionAdapter(val options: ArrayList<QuizOption>?, val quiz: QuizQuestion2?) :
    RecyclerView.Adapter<RecyclerView.ViewHolder>(), AnswerSelectionListener {

    lateinit var _listener: AnswerSelectionListener
    /**
     * A value of -1 means no option is chosen, so no radio button is checked.
     */
    var selectedPosition = -1
    var radioButtons: ArrayList<RadioButton> = ArrayList()
    var btnContainers: ArrayList<LinearLayout> = ArrayList()

    override fun getItemCount() = options!!.size

    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
        val answerHolder = holder as AnswerOptionViewHolder
        options?.let {
            val answerOption: QuizOption = it.get(position)
            answerHolder.answerOption = answerOption
            // A value of -1 leaves the background as it is, 1 gives the correct style and any
            // other value gives the wrong style.
            when(answerOption.selectedIndex) {
                -1 -> {}
                1 -> answerHolder.layout.setBackgroundResource(R.drawable.quiz_ans_btn_correct_bg)
                else -> answerHolder.layout.setBackgroundResource(R.drawable.quiz_ans_btn_wrong_bg)
            }
            when (quiz!!.isLatex == 1) {
                true -> {
                    answerHolder.answerText.visibility = View.GONE
                    answerHolder.mathView.visibility = View.VISIBLE
                    answerHolder.mathView.set_isQuizOptions(true)
                    answerHolder.mathView.inputText = answerOption.optionValue?.replace("\\n", "\n ")
                }

                else -> {
                    answerHolder.answerText.visibility = View.VISIBLE
                    answerHolder.mathView.visibility = View.GONE
                    answerHolder.answerText.text = answerOption.optionValue?.replace("\\n", "\n ")
                }
            }
            // Both lists grow on every bind and are shared by all holders, so each holder sees
            // every radio button and container bound so far.
            radioButtons.add(answerHolder.radioButton)
            answerHolder.radioButtons = radioButtons

            btnContainers.add(answerHolder.layout)
            answerHolder.optionLayouts = btnContainers

            // Tagging the four views with the position lets their handlers tell which option was
            // touched.
            answerHolder.radioButton.tag = position
            answerHolder.layout.tag = position
            answerHolder.answerText.tag = position
            answerHolder.mathView.tag = position
        }

        // Update radio button states
        if (selectedPosition == position) {
            answerHolder.radioButton.isChecked = true
        } else {
            answerHolder.radioButton.isChecked = false
        }
        answerHolder.listener = this
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder {
        return AnswerOptionViewHolder(
            LayoutInflater.from(parent.context).inflate(
                R.layout.rapid_revise_option_adapter,
                parent, false
            )
        )
    }

    // update the radioButton selection status
    fun refreshSelection(newPosition: Int, previousPosition: Int) {
        // For example, refreshSelection(2, 0) marks option 2 correct and option 0 wrong; a -1 on
        // either side skips that side.
        if (newPosition != -1)
            options!!.get(newPosition).selectedIndex = 1
        if (previousPosition != -1)
            options!!.get(previousPosition).selectedIndex = 0
        notifyDataSetChanged()
    }
    override fun onOptionSelected(position: Int, optionValue: QuizOption) {
        selectedPosition = position

        _listener.onOptionSelected(position, optionValue)
    }

}
