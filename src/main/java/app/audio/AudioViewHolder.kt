/*
 * Holds one audio row's name and tick views, and reports the row's position and id to the listener
 * when the name view is clicked.
 */
package app.audio

import android.view.View
import android.widget.TextView
import android.graphics.Typeface
import androidx.recyclerview.widget.RecyclerView
import app.analytics.Typefaces
import app.listeners.SpeedSelectionListener
import com.rentalio.msvgolive.R

class AudioViewHolder(
    view: View
) : RecyclerView.ViewHolder(view), View.OnClickListener {
    /**
     * Must be assigned before any click reaches onClick, or reading it throws.
     */
    lateinit var listener: SpeedSelectionListener

    var audioPosition = -1

    var audioId = ""

    var typeface: Typeface = Typefaces.getTypeface(view.context, "msv_font.ttf")!!

    val nameView: TextView

    val tickView: TextView

    init {
        nameView = view.findViewById(R.id.audio_name)
        tickView= view.findViewById(R.id.tick_mark)

    }

    override fun onClick(view: View?) {
        if (view == nameView) {
            listener.onSelected(audioPosition, audioId)
        }
    }
}
