/*
 * Binds quiz options into rows that show the option id followed by a period, and then the option
 * text. The adapter holds no state beyond the list it was given, and it never changes that list.
 */
package app.chapterlist

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import app.model.QuizOption
import com.rentalio.msvgolive.R

class OptionListAdapter(private val options: ArrayList<QuizOption>) :
    RecyclerView.Adapter<RecyclerView.ViewHolder>() {

    override fun getItemCount(): Int = options.size

    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
        val viewHolder = holder as OptionViewHolder
        val option = options[position]
        // An optionId of "B" gives the label "B.".
        viewHolder.optionNumber.text = option.optionId + "."
        viewHolder.optionText.text = option.optionValue

    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder {
        val view: View = LayoutInflater.from(parent.context)
            .inflate(R.layout.view_quiz_option, parent, false)
        return OptionViewHolder(view)
    }


    /**
     * Both text views are looked up once, when the holder is created, so each bind only sets text.
     */
    class OptionViewHolder(itemView: View) : RecyclerView.ViewHolder(itemView) {
        val optionNumber: TextView = itemView.findViewById(R.id.optionNumber)
        val optionText: TextView = itemView.findViewById(R.id.optionText)

    }
}
