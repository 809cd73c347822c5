/*
 * Binds one audio item row: init loads the typeface and finds the name and tick-mark views, and
 * onClick forwards taps on the name view to listener, which must be set first. The offline branch
 * casts the context to HomeActivity, so the row must be shown inside one.
 */
package app.audio

import android.graphics.Typeface
import android.view.View
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import com.rentalio.msvgolive.R
import com.rentalio.msvgolive.presentation.activities.HomeActivity
import di.FrameSelectionListener
import app.prefs.AppHelper
import app.analytics.Typefaces

class AudioItemViewHolder(view: View) : RecyclerView.ViewHolder(view),
    View.OnClickListener {

    // region: Variables
    val audioNameView: TextView
    val tickMarkView: TextView
    lateinit var listener: FrameSelectionListener
    var selectedIndex: Int = -1
    var selectedId: String = ""
    var typeface: Typeface
    // endregion

    // region: Initialization
    init {
        typeface = Typefaces.getTypeface(view.context, "msv_font.ttf")!!
        audioNameView = view.findViewById(R.id.audio_name)
        tickMarkView = view.findViewById(R.id.tick_mark)
    }
    // endregion

    // region: Override Functions
    override fun onClick(view: View?) {
        if (view == audioNameView)
            if (AppHelper.isInternetConnected(itemView.context)) {
                // When online, index 0 is reported with true and any other index with false, each
                // time with selectedId; when offline, the listener is never called.
                if (selectedIndex == 0) {
                    listener.onAudioItemClick(selectedIndex, true, selectedId)
                } else listener.onAudioItemClick(selectedIndex, false, selectedId)
            } else {
                (itemView.context as HomeActivity).showNoInternetDialog()
                (itemView.context as HomeActivity).updateNetworkState()
            }
    }
    // endregion
}
