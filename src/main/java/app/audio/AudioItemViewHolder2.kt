package app.audio

import android.view.View
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import app.analytics.Typefaces
import com.rentalio.msvgolive.R
import di.AudioListener

/**
 * Row for one audio entry. Only taps on audioName reach the listener.
 */
class AudioItemViewHolder2(
    itemView: View
) : RecyclerView.ViewHolder(itemView), View.OnClickListener {
    val audioName: TextView = itemView.findViewById(R.id.audio_name)
    val tickMark: TextView = itemView.findViewById(R.id.tick_mark)
    var font = Typefaces.getTypeface(itemView.context, "msv_font.ttf")
    lateinit var listener: AudioListener
    /**
     * position and audioPath keep -1 and "" until bound, and are passed on unchecked.
     */
    // Not RecyclerView.ViewHolder.getPosition(): the row index the binder sets.
    @get:JvmName("getBoundPosition")
    var position: Int = -1
    var audioPath: String = ""

    override fun onClick(v: View?) {
        if(v == audioName){
            listener.onAudioClick(position, audioPath)
        }
    }
}
