/*
 * Shows ExoPlayer Format entries as rows and marks the selected one with a tick. Each bound
 * AudioFormatViewHolder gets this adapter as its AudioSelectionListener. onAudioSelected stores
 * the position and id, forwards both to the outer listener and rebinds every row. audioList and
 * listener are lateinit, so both must be assigned before the list is laid out or a selection
 * arrives; otherwise access throws.
 */
package app.chapterlist

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import app.audio.AudioFormatViewHolder
import app.listeners.AudioSelectionListener
import com.google.android.exoplayer2.Format
import com.rentalio.msvgolive.R

class AudioListAdapter : RecyclerView.Adapter<RecyclerView.ViewHolder>(), AudioSelectionListener {

    lateinit var audioList: ArrayList<Format>
    lateinit var listener: AudioSelectionListener
    var selectedIndex: Int = -1
    var selectedAudioId: String? = ""
    override fun onAudioSelected(position: Int, audioId: String?) {
        selectedIndex = position
        selectedAudioId = audioId
        listener.onAudioSelected(position, audioId)
        // A full rebind is needed because the previously ticked row must also be redrawn without
        // its tick.
        notifyDataSetChanged()
    }

    override fun getItemCount(): Int =
        audioList.size


    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
        val itemViewHolder = holder as AudioFormatViewHolder
        itemViewHolder.listener = this
        val audioItem = audioList[position]
        val selectedAudioId = selectedAudioId
        val selectedIndex = selectedIndex

        itemViewHolder.audioFormat = audioItem
        // The holder's selectedIndex receives this row's own position, not the adapter's
        // selection.
        itemViewHolder.selectedIndex = position
        itemViewHolder.audioNameView.text = audioItem.label
        itemViewHolder.audioNameView.setOnClickListener(itemViewHolder)

        itemViewHolder.tickMarkView.typeface = itemViewHolder.typeface
        itemViewHolder.tickMarkView.text = "Y"
        // Either match is enough, so a stored id still ticks its row while selectedIndex is -1.
        if(audioItem.id.equals(selectedAudioId)||(selectedIndex == position)){
            itemViewHolder.tickMarkView.visibility = View.VISIBLE
        }else{
            itemViewHolder.tickMarkView.visibility = View.GONE
        }
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder {
        val itemView = LayoutInflater.from(parent.context).inflate(R.layout.audio_list_adapter, parent, false)
        return AudioFormatViewHolder(itemView)
    }
}
