/*
 * Shows a list of Solution questions, putting a loader row in place of any entry whose isSelected
 * flag is set. getItemViewType picks the row type from that flag, and onCreateViewHolder inflates
 * either a bare loader layout or a QuestionViewHolder. onBindViewHolder fills only question rows,
 * with numbering, book and chapter details, page, a formatted video duration and the question
 * text. questionList and isLoading are public fields set from outside.
 */
package app.chapterlist

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.databinding.DataBindingUtil
import androidx.recyclerview.widget.RecyclerView
import app.audio.QuestionViewHolder
import app.databinding.BaseRootBinding
import app.listeners.QaClearListener
import app.model.Solution
import com.rentalio.msvgolive.R
import java.util.concurrent.TimeUnit

class QuestionListAdapter(
    val listener: QaClearListener
) : RecyclerView.Adapter<RecyclerView.ViewHolder>() {

    /**
     * The two view-type codes are arbitrary but must differ from each other.
     */
    private val LOADER_ITEM = 120
    private val ITEM = 100
    @JvmField var questionList: ArrayList<Solution> = ArrayList()
    @JvmField var isLoading: Boolean = false


    override fun getItemCount() = questionList.size

    override fun getItemViewType(position: Int): Int {
        return if (questionList[position].isSelected) {
            LOADER_ITEM
        } else {
            ITEM
        }
    }

    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
        // Loader rows need no binding, so only ITEM rows are filled.
        if (holder.itemViewType == ITEM) {
            holder as QuestionViewHolder
            with(holder) {
                questionList[position].let {
                    question = it
                    // A number of 0 means no number is set, and the label falls back to
                    // questionNumber.
                    if (it.number == 0) {
                        questionNo.text = String.format(
                            holder.itemView.context.resources.getString(R.string.text_qa_question_no), it.questionNumber
                        )
                    } else {
                        questionNo.text = String.format(
                            holder.itemView.context.resources.getString(R.string.text_qa_question_no), it.number
                        )
                    }
                    bookName.text = it.bookName
                    chapterNumber.text = String.format(holder.itemView.context.resources.getString(R.string.search_concept_video_chapter_no), it.chapterIndex)
                    chapterName.text = it.chapterName

                    pageNumber.text = String.format(
                        holder.itemView.context.resources.getString(R.string.search_page_no), it.pageNumber.toString()
                    )
                    // Splits the duration in seconds into parts; for 3725 s, hours is 1, minutes
                    // is (3725 - 3600) / 60 = 2 and seconds is 3725 - (120 + 3600) = 5.
                    val hours = TimeUnit.SECONDS.toHours(it.duration)
                    val minutes = TimeUnit.SECONDS.toMinutes(TimeUnit.SECONDS.toSeconds(it.duration) - TimeUnit.HOURS.toSeconds(hours))
                    val seconds = TimeUnit.SECONDS.toSeconds(
                        TimeUnit.SECONDS.toSeconds(it.duration) - (TimeUnit.MINUTES.toSeconds(minutes) + TimeUnit.HOURS.toSeconds(hours))
                    )

                    var minutes1 = minutes.toString()
                    var seconds2 = seconds.toString()
                    // Single digits get a leading zero, giving 02 and 05 in that example.
                    if (minutes1.length <= 1) {
                        minutes1 = "0$minutes1"
                    }
                    if (seconds2.length <= 1) {
                        seconds2 = "0$seconds2"
                    }


                    // Hours appear only when non-zero and are not padded, so 3725 s shows as
                    // 1:02:05 and 65 s shows as 01:05.
                    videoDuration.text = if (hours > 0) {
                        "$hours:$minutes1:$seconds2"
                    } else {
                        "$minutes1:$seconds2"
                    }

                    // LaTeX questions go to mathView and plain ones to questionText, with the
                    // other view hidden so a recycled row never shows both.
                    if (it.isLatex == 1) {
                        questionText.visibility = View.GONE
                        mathView.visibility = View.VISIBLE
                        // Literal backslash-n sequences in the text become real line breaks, each
                        // followed by a space.
                        mathView.inputText = it.question.replace("\\n", "\n ")
                    } else {
                        questionText.visibility = View.VISIBLE
                        mathView.visibility = View.GONE
                        questionText.text = it.question
                        questionText.text = it.question.replace("\\n", "\n ")
                    }
                    // Gives the holder the adapter's QaClearListener on every bind.
                    eventCall = listener
                }
            }
        }
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder {
        return if (viewType == LOADER_ITEM) {
            val b = DataBindingUtil.inflate<BaseRootBinding>(
                LayoutInflater.from(parent.context), R.layout.item_loader, parent, false
            )
            LoaderViewHolder(b.getRoot())
        } else {
            QuestionViewHolder(
                LayoutInflater.from(parent.context).inflate(
                    R.layout.search_questions_rv_layout_new,
                    parent,
                    false
                )
            )
        }
    }


    /**
     * Holds only the inflated loader view and is never filled by onBindViewHolder.
     */
    inner class LoaderViewHolder(itemView: View) : RecyclerView.ViewHolder(itemView)

}
