/*
 * Binds one selectable course card to its child views and reports taps on it. Views are looked up
 * once at construction. The adapter must assign listener, book and bookPosition before any click
 * arrives. A qualifying click logs an analytics event, then hands the position and course to the
 * listener.
 */
package app.audio

import android.view.View
import android.widget.ImageView
import android.widget.RadioButton
import android.widget.RelativeLayout
import androidx.cardview.widget.CardView
import androidx.recyclerview.widget.RecyclerView
import app.analytics.AnalyticsTracker
import app.di.BookListener
import app.model.CourseInfo
import com.rentalio.msvgolive.R

class BookViewHolder(view: View) : RecyclerView.ViewHolder(view),
    View.OnClickListener {

    lateinit var homeTextbookImage: ImageView
    lateinit var selectedImage: ImageView
    lateinit var selectedBookContainer: RelativeLayout
    lateinit var unselectedBookContainer: CardView
    lateinit var endViewMargin: View
    lateinit var bookUnselectedButton: RadioButton
    lateinit var bookSelectedButton: RadioButton
    /**
     * Stays -1 until it is assigned, so a click before binding reports position -1.
     */
    var bookPosition = -1
    lateinit var listener: BookListener
    lateinit var book: CourseInfo

    init {
        homeTextbookImage = view.findViewById(R.id.home_textbook_image)
        selectedImage = view.findViewById(R.id.selected_image)
        selectedBookContainer = view.findViewById(R.id.selected_book_container)
        unselectedBookContainer = view.findViewById(R.id.unselected_book_container)
        endViewMargin = view.findViewById(R.id.end_view_margin)
        bookUnselectedButton = view.findViewById(R.id.book_unselected_button)
        bookSelectedButton = view.findViewById(R.id.book_selected_button)
    }

    override fun onClick(view: View) {
        // Only the item root, the selected image and the two radio buttons count. Clicks from any
        // other view that uses this holder as its listener are ignored.
        if (view === itemView || view === selectedImage || view === bookSelectedButton || view === bookUnselectedButton) {
            AnalyticsTracker.trackEvent("Textbook Switched");
            listener.onCourseSelected(bookPosition, book)
    	}
    }

}
