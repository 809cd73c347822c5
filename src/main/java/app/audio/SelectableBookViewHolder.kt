/*
 * Lets the user pick a textbook from a list, but refuses to switch books while the device looks
 * offline. A qualifying click logs an analytics event and decides connectivity. It updates
 * selectedIndex only when the device is online or the clicked book is already the selected one. It
 * then always reports selectedIndex with the clicked book to the listener. listener, book and
 * context must be assigned before any click.
 */
package app.audio

import android.content.Context
import android.net.ConnectivityManager
import android.net.NetworkCapabilities
import android.net.NetworkInfo
import android.os.Build
import android.os.Handler
import android.os.Looper
import android.provider.Settings
import android.view.View
import android.widget.ImageView
import android.widget.RadioButton
import android.widget.RelativeLayout
import androidx.cardview.widget.CardView
import androidx.recyclerview.widget.RecyclerView
import app.analytics.AnalyticsTracker
import app.di.BookListener
import app.model.Book
import app.text2.SettingsReader
import app.fragments.ContextToastTask
import com.rentalio.msvgolive.R

class SelectableBookViewHolder(view: View) : RecyclerView.ViewHolder(view),
    View.OnClickListener {

    lateinit var homeTextbookImage: ImageView
    lateinit var selectedImage: ImageView
    lateinit var selectedBookContainer: RelativeLayout
    lateinit var unselectedBookContainer: CardView
    lateinit var endViewMargin: View
    lateinit var bookUnselectedButton: RadioButton
    lateinit var bookSelectedButton: RadioButton
    /**
     * Position of the book taken as chosen. -1 means none yet, and it changes only inside onClick.
     */
    var selectedIndex = -1
    var bookPosition = -1
    lateinit var listener: BookListener
    lateinit var book: Book
    lateinit var context: Context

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
        if (view === itemView || view === selectedImage || view === bookSelectedButton || view === bookUnselectedButton) {
            AnalyticsTracker.trackEvent("Textbook Switched");
            // A non-zero airplane-mode value makes the result false at once and posts a
            // ContextToastTask to the main looper, without asking ConnectivityManager.
            val isInternetConnected = if (SettingsReader.getGlobalInt(
                    context,
                    "context",
                    Settings.Global.AIRPLANE_MODE_ON,
                    0
                ) != 0
            ) {
                Handler(Looper.getMainLooper()).post(ContextToastTask(context, 1))
                false
            } else {
                val networkInfo: NetworkInfo?
                val connectivityManager =
                    context.getSystemService(Context.CONNECTIVITY_SERVICE) as ConnectivityManager
                // From Android 10, the active network counts only if it has cellular, Wi-Fi or
                // Ethernet transport. No active network gives null capabilities and so false.
                if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.Q) {
                    val networkCapabilities: NetworkCapabilities? =
                        connectivityManager.getNetworkCapabilities(connectivityManager.activeNetwork)
                    networkCapabilities?.let {
                        when {
                            it.hasTransport(NetworkCapabilities.TRANSPORT_CELLULAR) -> true
                            it.hasTransport(NetworkCapabilities.TRANSPORT_WIFI) -> true
                            it.hasTransport(NetworkCapabilities.TRANSPORT_ETHERNET) -> true
                            else -> false
                        }
                    } ?: false
                } else {
                    // Older releases fall back to the deprecated NetworkInfo, which also accepts a
                    // connection that is still being set up.
                    networkInfo = connectivityManager.activeNetworkInfo
                    networkInfo != null && networkInfo.isConnectedOrConnecting
                }
            }
            // Example: with selectedIndex 2, an offline tap on bookPosition 5 unchecks both radio
            // buttons and calls onBookSelected(2, book) with the book at position 5. An offline
            // tap on position 2 keeps 2.
            if (isInternetConnected ||
                selectedIndex == bookPosition
            ) {
                selectedIndex = bookPosition
            } else {
                bookSelectedButton.isChecked = false
                bookUnselectedButton.isChecked = false
            }
            listener.onBookSelected(selectedIndex, book)
        }
    }

}
