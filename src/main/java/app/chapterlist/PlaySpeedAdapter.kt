/*
 * Lists play-speed strings and ticks the selected one. Each holder gets this adapter as its
 * SpeedSelectionListener, and the string serves as both its text and its audioId. onSpeedSelected
 * records the position, passes it and the speed on to the outer listener, and rebinds every row so
 * that only the new row is ticked. playSpeedList and listener are lateinit and must be set before
 * use. While selectedIndex stays at -1, no row is ticked.
 */
package app.chapterlist

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import app.audio.AudioViewHolder
import app.listeners.SpeedSelectionListener
import com.rentalio.msvgolive.R

class PlaySpeedAdapter : RecyclerView.Adapter<RecyclerView.ViewHolder>(), SpeedSelectionListener {

    lateinit var playSpeedList: ArrayList<String>
    lateinit var listener: SpeedSelectionListener
    var selectedIndex: Int = -1

    override fun onSpeedSelected(position: Int, speed: String) {
        selectedIndex = position
        listener.onSpeedSelected(position, speed)
        notifyDataSetChanged()
    }

    override fun getItemCount(): Int =
        playSpeedList.size


    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
        // The cast holds because onCreateViewHolder only ever returns AudioViewHolder.
        val itemViewHolder = holder as AudioViewHolder
        itemViewHolder.listener = this
        val lineModel = playSpeedList[position]
        val selectedIndex = selectedIndex

        itemViewHolder.audioPosition = position
        itemViewHolder.audioId = lineModel
        itemViewHolder.nameView.text = lineModel
        itemViewHolder.nameView.setOnClickListener(itemViewHolder)

        itemViewHolder.tickView.typeface = itemViewHolder.typeface
        itemViewHolder.tickView.text = "Y"
        if(selectedIndex == position){
            itemViewHolder.tickView.visibility = View.VISIBLE
        }else{
            itemViewHolder.tickView.visibility = View.GONE
        }
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder {
        val itemView = LayoutInflater.from(parent.context).inflate(R.layout.audio_list_adapter, parent, false)
        return AudioViewHolder(itemView)
    }
}
