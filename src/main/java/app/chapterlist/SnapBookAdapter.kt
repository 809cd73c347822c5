/*
 * Single-select list of book names. A row counts as selected when its position equals
 * selectedPosition or when its subject_name equals a non-blank selectedKey. A tap clears the key,
 * so from then on only the position decides. The selection is reported to the listener from inside
 * bind, so onBookSelected runs again each time a selected row is rebound.
 */
package app.chapterlist

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import androidx.core.content.ContextCompat
import androidx.recyclerview.widget.RecyclerView
import com.rentalio.msvgolive.R
import app.model.Book
import app.listeners.SnapSelectListener

class SnapBookAdapter(
    var books: List<Book>,
    private val listener: SnapSelectListener,
    @JvmField var selectedKey: String
) :
    RecyclerView.Adapter<RecyclerView.ViewHolder>() {
    /**
     * -1 means no row has been tapped.
     */
    @JvmField var selectedPosition: Int = -1

    override fun getItemCount(): Int {
        return books.size
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder {
        val itemView = LayoutInflater.from(parent.context).inflate(R.layout.questions_snap, parent, false)
        return ViewHolder(itemView)
    }

    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
        val topicHolder = holder as ViewHolder
        val book: Book = books[position]
        topicHolder.bookName.text = book.subject_name
        // A tap clears the key and stores the position, then a full rebind restyles every row.
        topicHolder.bookName.setOnClickListener {
            selectedKey = ""
            selectedPosition = position
            notifyDataSetChanged()
        }
        // For example, with selectedKey "Physics" and selectedPosition -1, each row whose
        // subject_name equals "Physics" is selected. A blank key turns off name matching.
        if (selectedPosition == position || (!selectedKey.isBlank() && book.subject_name.equals(
                selectedKey
            ))
        ) {
            // The listener is called during bind, before the row is styled as selected.
            listener.onBookSelected(book)
            val color: Int = ContextCompat.getColor(topicHolder.bookName.context,R.color.teal_200)
            topicHolder.bookName.setTextColor(color)
            topicHolder.bookName.setBackgroundResource(R.drawable.selectedbook)
        } else {
            val color: Int = ContextCompat.getColor(
                topicHolder.bookName.context,
                R.color.primary_black_koonzi
            )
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
