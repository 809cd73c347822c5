/*
 * Single-select list of course names that works like the book list. A row is selected when its
 * position equals selectedPosition or when its subjectName equals a non-blank selectedKey. A tap
 * clears the key and rebinds every row. onCourseSelected runs each time a selected row is bound,
 * including rebinds caused by scrolling or by a tap.
 */
package app.chapterlist

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import androidx.core.content.ContextCompat
import androidx.recyclerview.widget.RecyclerView
import com.rentalio.msvgolive.R
import app.model.CourseInfo
import app.listeners.SnapSelectListener

class SnapChapterAdapter(
    var chapters: List<CourseInfo>,
    private val listener: SnapSelectListener,
    @JvmField var selectedKey: String
) :
    RecyclerView.Adapter<RecyclerView.ViewHolder>() {
    /**
     * -1 means no row has been tapped, so selection can come only from selectedKey.
     */
    @JvmField var selectedPosition: Int = -1

    override fun getItemCount(): Int {
        return chapters.size
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder {
        val itemView = LayoutInflater.from(parent.context).inflate(R.layout.questions_snap, parent, false)
        return ViewHolder(itemView)
    }

    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
        val topicHolder = holder as ViewHolder
        val course: CourseInfo = chapters[position]
        topicHolder.bookName.text = course.subjectName
        // Clearing selectedKey stops name matching, so after a tap only the tapped position stays
        // selected.
        topicHolder.bookName.setOnClickListener {
            selectedKey = ""
            selectedPosition = position
            notifyDataSetChanged()
        }
        // For example, with selectedKey "Algebra" and no tap yet, the row whose subjectName equals
        // "Algebra" is selected. A key made only of whitespace counts as blank and matches
        // nothing.
        if (selectedPosition == position || (!selectedKey.isBlank() && course.subjectName.equals(
                selectedKey
            ))
        ) {
            listener.onCourseSelected(course)
            val color: Int = ContextCompat.getColor((topicHolder.bookName).getContext(),R.color.teal_200)
            topicHolder.bookName.setTextColor(color)
            topicHolder.bookName.setBackgroundResource(R.drawable.selectedbook)
        } else {
            val color: Int = ContextCompat.getColor((topicHolder.bookName).getContext(),R.color.primary_black_koonzi)
            topicHolder.bookName.setTextColor(color)
            topicHolder.bookName.setBackgroundResource(R.drawable.unselectedbook)
        }
    }

    inner class ViewHolder(view: View) : RecyclerView.ViewHolder(
        view
    ) {
        var bookName: TextView

        init {
            bookName = view.findViewById(R.id.txtVwBookName)
        }
    }
}
