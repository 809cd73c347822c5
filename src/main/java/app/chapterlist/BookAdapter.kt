/*
 * Lists either books or courses, chosen by mode: mode 0 binds Book items to
 * SelectableBookViewHolder, and any other mode binds CourseInfo items to BookViewHolder, both from
 * one layout. Each holder reports taps back to this adapter. onBookSelected or onCourseSelected
 * first forwards the tap to the outer listener. Only if isNetworkAvailable passes does it then
 * store selectedPosition and rebind every row, so the highlight follows the new row.
 */
package app.chapterlist

import android.content.Context
import android.net.ConnectivityManager
import android.net.NetworkCapabilities
import android.os.Build
import android.os.Handler
import android.os.Looper
import android.provider.Settings
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import app.audio.BookViewHolder
import app.audio.SelectableBookViewHolder
import app.fragments.ContextToastTask
import app.di.BookListener
import app.model.Book
import app.model.CourseInfo
import app.prefs.AppHelper
import com.rentalio.msvgolive.R

/**
 * books is untyped, so its elements must match mode: Book when mode is 0 and CourseInfo otherwise,
 * or the cast in onBindViewHolder throws ClassCastException. If selectedPosition equals no
 * position, every row shows as unselected.
 */
class BookAdapter(
    var books: ArrayList<*>,
    private val context: Context,
    private val listener: BookListener,
    var selectedPosition: Int,
    private val mode: Int
) :
    RecyclerView.Adapter<RecyclerView.ViewHolder>(), BookListener {

    /**
     * Acts only in mode 0. The outer listener hears the tap even when offline, but the highlight
     * moves only when a network is usable. notifyDataSetChanged redraws all rows because both the
     * old and the new selected row change.
     */
    override fun onBookSelected(position: Int, book: Book) {
        when (mode) {
            0 -> {
                listener.onBookClick(position, book)
                if (isNetworkAvailable()) {
                    selectedPosition = position
                    notifyDataSetChanged()
                }
            }
            else -> return
        }
    }

    /**
     * Mirror of onBookSelected for course rows: it is ignored in mode 0, and otherwise it is
     * forwarded as onBookLongClick and, when online, becomes the selected row.
     */
    override fun onCourseSelected(position: Int, book: CourseInfo) {
        when (mode) {
            0 -> return
            else -> {
                listener.onBookLongClick(position, book)
                if (isNetworkAvailable()) {
                    selectedPosition = position
                    notifyDataSetChanged()
                }
            }
        }
    }

    // While airplane mode is on, a toast is posted and the network counts as unavailable
    private fun isNetworkAvailable(): Boolean {
        if (Settings.Global.getInt(context.contentResolver, "airplane_mode_on", 0) != 0) {
            Handler(Looper.getMainLooper()).post(
                ContextToastTask(
                    context,
                    1,
                )
            )
            // Returns before any connectivity check, so airplane mode blocks selection even if
            // Wi-Fi has been switched back on.
            return false
        }
        val manager = context.getSystemService(Context.CONNECTIVITY_SERVICE) as ConnectivityManager
        // From API 29, the active network counts only if it has a cellular, Wi-Fi or Ethernet
        // transport; having a transport does not mean internet access was validated.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.Q) {
            val capabilities = manager.getNetworkCapabilities(manager.activeNetwork)
            return capabilities != null && (capabilities.hasTransport(NetworkCapabilities.TRANSPORT_CELLULAR)
                    || capabilities.hasTransport(NetworkCapabilities.TRANSPORT_WIFI)
                    || capabilities.hasTransport(NetworkCapabilities.TRANSPORT_ETHERNET))
        }
        // Older releases use NetworkInfo, where a connection still being set up already counts as
        // available.
        val activeNetworkInfo = manager.activeNetworkInfo
        return activeNetworkInfo != null && activeNetworkInfo.isConnectedOrConnecting
    }

    /**
     * Both branches return the same count, so mode never changes the size.
     */
    override fun getItemCount(): Int {
        return when (mode) {
            0 -> {
                books.size
            }
            else -> {
                books.size
            }
        }
    }

    /**
     * viewType is ignored; the holder class comes only from mode and must match the cast for that
     * mode in onBindViewHolder.
     */
    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder {
        val itemView: View
        return when (mode) {
            0 -> {
                itemView = LayoutInflater.from(parent.context).inflate(R.layout.chapter_list_book_adapter, parent, false)
                SelectableBookViewHolder(itemView)
            }
            else -> {
                itemView = LayoutInflater.from(parent.context).inflate(R.layout.chapter_list_book_adapter, parent, false)
                BookViewHolder(itemView)
            }
        }

    }

    /**
     * Holders are recycled, so every listener, image, check state and visibility is set again on
     * each bind.
     */
    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
        when (mode) {
            0 -> {
                holder as SelectableBookViewHolder
                val book = books[position] as Book
                holder.apply {
                    // The holder sends taps to this adapter, which handles them in onBookSelected;
                    // the holder itself is the click listener for the row and its buttons.
                    this.listener = this@BookAdapter
                    this.selectedIndex = selectedPosition
                    this.bookPosition = position
                    this.context = this@BookAdapter.context
                    this.book = book
                    this.itemView.setOnClickListener(this)
                    this.selectedImage.setOnClickListener(this)
                    this.bookSelectedButton.setOnClickListener(this)
                    this.bookUnselectedButton.setOnClickListener(this)
                    AppHelper.loadImage(
                        book.image.portraitUrl,
                        this.homeTextbookImage, R.drawable.placeholder_book_port
                    )
                    AppHelper.loadImage(
                        book.image.portraitUrl,
                        selectedImage, R.drawable.placeholder_book_port
                    )
                    // Exactly one of the two containers is visible, and both toggle buttons carry
                    // the same checked state.
                    if (selectedPosition == position) {
                        selectedBookContainer.visibility = View.VISIBLE
                        unselectedBookContainer.visibility = View.GONE
                        bookUnselectedButton.isChecked = true
                        bookSelectedButton.isChecked = true
                    } else {
                        bookSelectedButton.isChecked = false
                        bookUnselectedButton.isChecked = false
                        unselectedBookContainer.visibility = View.VISIBLE
                        selectedBookContainer.visibility = View.GONE
                    }
                    // Only the last row gets the end margin: with 5 books, only position 4. The
                    // else branch clears the margin on a recycled holder.
                    if (position == books.size - 1) {
                        endViewMargin.visibility = View.VISIBLE
                    } else {
                        endViewMargin.visibility = View.GONE
                    }
                }
            }
            else -> {
                holder as BookViewHolder
                val book = books[position] as CourseInfo
                holder.apply {
                    this.listener = this@BookAdapter
                    this.bookPosition = position
                    this.book = book
                    this.itemView.setOnClickListener(this)
                    this.selectedImage.setOnClickListener(this)
                    // A null image or a null URL passes an empty string to loadImage.
                    AppHelper.loadImage(
                        book.image?.portraitUrl ?: "",
                        this.homeTextbookImage, R.drawable.placeholder_book_port
                    )
                    AppHelper.loadImage(
                        book.image?.portraitUrl ?: "", selectedImage,
                        R.drawable.placeholder_book_port
                    )
                    if (selectedPosition == position) {
                        selectedBookContainer.visibility = View.VISIBLE
                        unselectedBookContainer.visibility = View.GONE
                        bookUnselectedButton.isChecked = true
                        bookSelectedButton.isChecked = true
                    } else {
                        bookSelectedButton.isChecked = false
                        bookUnselectedButton.isChecked = false
                        unselectedBookContainer.visibility = View.VISIBLE
                        selectedBookContainer.visibility = View.GONE
                    }
                    if (position == books.size - 1) {
                        endViewMargin.visibility = View.VISIBLE
                    } else {
                        endViewMargin.visibility = View.GONE
                    }
                }
            }
        }
    }
}
