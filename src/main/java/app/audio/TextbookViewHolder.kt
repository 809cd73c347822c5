/*
 * Binds one textbook card; a tap on the whole row opens the chapter listing for that book. book
 * and bookList must be set before a click. onClick puts both into a Bundle with isBook true, finds
 * the book's index in the list, clears AppFlags.chapterListingFlag, records an analytics event and
 * navigates, all inside one try block.
 */
package app.audio

import android.os.Bundle
import android.view.View
import android.widget.ImageView
import android.widget.RelativeLayout
import android.widget.TextView
import androidx.cardview.widget.CardView
import androidx.recyclerview.widget.RecyclerView
import com.rentalio.msvgolive.R
import androidx.navigation.Navigation
import app.analytics.AnalyticsTracker
import app.prefs.AppFlags
import app.model.Book
import java.util.ArrayList

class TextbookViewHolder(view: View) : RecyclerView.ViewHolder(view), View.OnClickListener {

    // region: Variables
    var textbookImageView: ImageView
    var subjectNameView: TextView
    lateinit var book: Book

    lateinit var bookList: ArrayList<Book>
    // endregion

    // region: Initialization
    init {
        textbookImageView = view.findViewById(R.id.home_textbook_image)
        subjectNameView = view.findViewById(R.id.home_textbook_subject_name)
        val imageParent: CardView = view.findViewById(R.id.image_parent)
        val displayView: RelativeLayout = view.findViewById(R.id.display_view)
    }
    // endregion

    // region: OnClick Function
    override fun onClick(view: View?) {
        if (view == itemView) {
            // Any exception stops the remaining steps and is only printed. This includes the one
            // thrown when a lateinit book or bookList has not been set.
            try {
                val bundle = Bundle()
                bundle.putSerializable("book", book)
                bundle.putBoolean("isBook", true)
                bundle.putSerializable("book_list", bookList)

                val size = bookList.size
                // Matches on book_id and stops at the first hit, e.g. a book at index 3 puts
                // book_pos 3. Without a match, book_pos is left out of the bundle.
                for (bookPos in 0 until size) {
                    if (book.book_id == bookList[bookPos].book_id) {
                        bundle.putInt("book_pos", bookPos)
                        break
                    }
                }
                AppFlags.chapterListingFlag = false
                AnalyticsTracker.trackBook(book)
                Navigation.findNavController(view)
                    .navigate(R.id.chapter_listing, bundle, null)
            } catch (e: Exception) {
                e.printStackTrace()
            }
        }
    }
    // endregion
}
