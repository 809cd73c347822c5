package app.audio

import android.graphics.Typeface
import android.view.View
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import com.rentalio.msvgolive.R
import app.listeners.AudioSelectionListener
import com.google.android.exoplayer2.Format
import app.analytics.Typefaces

class AudioFormatViewHolder(view: View) : RecyclerView.ViewHolder(view),
    View.OnClickListener {

    // region: Variables
    val audioNameView: TextView
    val tickMarkView: TextView
    lateinit var listener: AudioSelectionListener
    lateinit var audioFormat: Format
    /**
     * Stays -1 until bound; audioFormat and listener must be set before any click.
     */
    var selectedIndex: Int = -1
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
        // Only clicks on the name view are forwarded, and the format's id is sent as its string form.
        if (view == audioNameView) {
            val formatValue = audioFormat.id
            listener.onAudioFormatClick(selectedIndex, formatValue.toString())
        }
    }
    // endregion
}
