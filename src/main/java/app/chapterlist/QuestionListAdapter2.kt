/*
 * Shows a list of QuizQuestion2 items as question cards, rendering the question text either as
 * plain text or through a math view. Items flagged isSelected get view type 120 and appear as a
 * loader row with nothing bound; all others are type 100 and are bound as QuizQuestionViewHolder.
 * The questions list is a public field that callers replace or fill before notifying the adapter.
 */
package app.chapterlist

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.databinding.DataBindingUtil
import androidx.recyclerview.widget.RecyclerView
import app.audio.QuizQuestionViewHolder
import app.databinding.BaseRootBinding
import app.listeners.QuestionClickListener
import app.model.QuizQuestion2
import com.rentalio.msvgolive.R
import java.util.ArrayList

class QuestionListAdapter2(private val listener: QuestionClickListener) : RecyclerView.Adapter<RecyclerView.ViewHolder>() {

    @JvmField var questions = ArrayList<QuizQuestion2>()
    @JvmField var loading = false

    override fun getItemCount(): Int {
        return questions.size
    }


    /**
     * 120 and 100 are the only types produced here, and both onCreateViewHolder and
     * onBindViewHolder branch on exactly these values.
     */
    override fun getItemViewType(position: Int): Int {
        return if (questions[position].isSelected)
            120
        else
            100
    }

    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
        if (holder.itemViewType == 100) {
            val holder = holder as QuizQuestionViewHolder
            val question = questions[position]
            // The holder keeps its position, question and listener so that its own click handling
            // can report them.
            holder.position = position
            holder.question = question
            holder.quizQuestionNo.text = String.format(
                holder.itemView.context.resources.getString(R.string.text_qa_question_no),
                question.number
            )
            holder.textChapterInfo.text = String.format(
                holder.itemView.context.resources.getString(R.string.text_chapter_detail_qs),
                question.chapterIndex,
                question.chapterName
            )
            holder.textBookName.text = question.bookName
            // An isLatext value of 1 routes the text to mathTextQuiz, and any other value uses the
            // plain TextView. Both branches toggle both views because holders are recycled.
            if(question.isLatext==1){
                holder.quizQuestionText.visibility = View.GONE
                holder.mathTextQuiz.visibility = View.VISIBLE

                // Each escaped two-character backslash-n sequence in the stored text becomes a
                // real line break followed by a space.
                holder.mathTextQuiz.setInputText(question.quizText.replace("\\n", "\n "))
            }
            else{
                holder.quizQuestionText.visibility = View.VISIBLE
                holder.mathTextQuiz.visibility = View.GONE
                holder.quizQuestionText.text = question.quizText.replace("\\n", "\n ")
            }

            holder.eventCall = listener
        }
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder {
        return if (viewType == 120) {
            val mainBinding = DataBindingUtil.inflate<BaseRootBinding>(
                LayoutInflater.from(
                    parent.context
                ), R.layout.item_loader, parent, false
            )
            // Loader rows get only the inflated binding root, and onBindViewHolder leaves them
            // untouched.
            LoaderViewHolder(mainBinding.root)
        } else {
            val view = LayoutInflater.from(parent.context).inflate(R.layout.searc_quiz_list_adapter, parent, false)
            return QuizQuestionViewHolder(view)
        }
    }


    inner class LoaderViewHolder(view: View) : RecyclerView.ViewHolder(view)


}
