/*
 * Renders one question's answer options as radio rows and relays a choice to an outer listener.
 * Each bind shows the option in a math view when isLatex is 1, otherwise in a plain text view. It
 * hands the holder the question, the option and the shared lists of radio buttons and containers,
 * and tags the views with the position. The holder calls onAnswerOptionSelected, which records
 * selectedPosition and forwards the call to listener. When isInteractive is false, rows are
 * disabled and, once answerOption is set, the right option and the picked one are coloured.
 */
package app.chapterlist

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.LinearLayout
import android.widget.RadioButton
import androidx.recyclerview.widget.RecyclerView
import app.audio.QuizOptionViewHolder
import app.model.QuizOption
import app.model.QuizQuestion2
import di.AnswerSelectionListener
import com.rentalio.msvgolive.R

class QuizChoiceAdapter(
    private val options: ArrayList<QuizOption>?, private val question: QuizQuestion2
) : RecyclerView.Adapter<RecyclerView.ViewHolder>(), AnswerSelectionListener {

    /**
     * The option the user submitted. It is read only when isInteractive is false, to colour the
     * rows.
     */
    var answerOption: QuizOption? = null
    /**
     * Set by the owner after construction. A selection that arrives before it is set throws
     * UninitializedPropertyAccessException.
     */
    lateinit var listener: AnswerSelectionListener
    /**
     * Called by a holder. It stores the position so that later binds check only that row, and then
     * forwards the call to the outer listener.
     */
    override fun onAnswerOptionSelected(position: Int, selectedOption: QuizOption?) {
        selectedPosition = position
        listener.onAnswerOptionSelected(position, selectedOption)
    }

    /**
     * -1 means no option is picked, so no row's radio button is checked.
     */
    var selectedPosition: Int = -1
    var isInteractive: Boolean = true
    /**
     * These lists are shared with every holder, so any holder can reach all bound radio buttons
     * and containers. Each bind appends the current holder's views.
     */
    private var radioButtons = ArrayList<RadioButton>()
    private var optionContainers = ArrayList<LinearLayout>()

    override fun getItemCount(): Int = options?.size ?: 0

    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
        val viewHolder = holder as QuizOptionViewHolder
        options?.let { options1 ->
            val option = options1[position]
            viewHolder.also { holder ->
                holder.quizQuestion = question
                if (question.isLatex == 1) {
                    viewHolder.optionTextView.visibility = View.GONE
                    viewHolder.mathOptionText.visibility = View.VISIBLE
                    viewHolder.mathOptionText.set_isQuizOptions(true)
                    viewHolder.mathOptionText.setInputText(
                        option.optionValue?.let {
                            // Turns a literal backslash-n followed by a space into a real newline
                            // plus a space. A backslash-n with no space after it stays as typed.
                            it.replace("\\n ", "\n ", false)
                        }
                    )
                } else {
                    viewHolder.optionTextView.visibility = View.VISIBLE
                    viewHolder.mathOptionText.visibility = View.GONE
                    viewHolder.optionTextView.text = option.optionValue?.let {
                        it.replace("\\n ", "\n ", false)
                    }
                }
                holder.ansOption = option
                radioButtons.add(holder.radioButton)
                holder.radioButtons = radioButtons
                optionContainers.add(holder.buttonContainer)
                holder.optionContainers = optionContainers
                holder.radioButton.tag = position
                holder.optionTextView.tag = position
                holder.buttonContainer.tag = position
            }
        }
        // Set in both branches because a recycled holder keeps the checked state of the option it
        // showed before.
        if (selectedPosition == position) {
            viewHolder.radioButton.isChecked = true
        } else {
            viewHolder.radioButton.isChecked = false
        }
        viewHolder.optionListener = this
        if (!isInteractive) {
            viewHolder.buttonContainer.isEnabled = false
            viewHolder.optionTextView.isEnabled = false
            viewHolder.radioButton.isEnabled = false
            viewHolder.mathOptionText.isEnabled = false
            // With no answerOption, disabled rows keep their normal background. Comparisons are
            // case-sensitive. For rightAnswer "B" and a picked "C", row B gets the correct
            // background and row C the wrong one. If "B" was picked, only row B is marked, as
            // correct.
            answerOption?.let { selected ->
                if (viewHolder.ansOption.optionId.equals(viewHolder.quizQuestion.rightAnswer, false)) {
                    viewHolder.buttonContainer.background =
                        viewHolder.itemView.context.getDrawable(R.drawable.quiz_ans_btn_correct_bg)
                }
                if (viewHolder.ansOption.optionId.equals(selected.optionId, false)) {
                    if (selected.optionId.equals(viewHolder.quizQuestion.rightAnswer, false)) {
                        viewHolder.buttonContainer.background = null
                        viewHolder.buttonContainer.background =
                            viewHolder.itemView.context.getDrawable(R.drawable.quiz_ans_btn_correct_bg)
                    } else {
                        viewHolder.buttonContainer.background =
                            viewHolder.itemView.context.getDrawable(R.drawable.quiz_ans_btn_wrong_bg)
                    }
                }
            }
        }


    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder {
        val view: View = LayoutInflater.from(parent.context)
            .inflate(R.layout.quiz_option_adapter, parent, false)
        return QuizOptionViewHolder(view)
    }
}
