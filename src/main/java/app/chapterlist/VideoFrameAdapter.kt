/*
 * Lists frame options as strings. Row 0 always reads "Auto(height)", built from currentHeight, and
 * the other rows show their own text. onFrameSelected is the FrameSelectionListener callback
 * handed to each holder. It stores the position, the auto flag and the height, forwards all three
 * to the outer listener and rebinds every row. listener is lateinit and must be set before a
 * selection arrives.
 */
package app.chapterlist

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import app.audio.AudioItemViewHolder
import di.FrameSelectionListener
import com.rentalio.msvgolive.R

class VideoFrameAdapter : RecyclerView.Adapter<RecyclerView.ViewHolder>(), FrameSelectionListener {

    var frameList: ArrayList<String> = ArrayList<String>()
    lateinit var listener: FrameSelectionListener
    var selectedIndex: Int = -1
    var autoMode = false
    var currentHeight = ""
    override fun onFrameSelected(position: Int, isAuto: Boolean, height: String) {
        selectedIndex = position
        currentHeight = height
        autoMode = isAuto
        listener.onFrameSelected(position, isAuto, height)
        notifyDataSetChanged()
    }

    override fun getItemCount(): Int =
        frameList.size


    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
        val itemViewHolder = holder as AudioItemViewHolder
        itemViewHolder.listener = this
        val playSpeed = frameList[position]
        val selectedIndex = selectedIndex
        val isAuto = autoMode
        val height = currentHeight


        itemViewHolder.selectedIndex = position
        itemViewHolder.selectedId = playSpeed
        if(position == 0) itemViewHolder.audioNameView.text = "Auto($height)"
        else itemViewHolder.audioNameView.text = playSpeed
        itemViewHolder.audioNameView.setOnClickListener(itemViewHolder)

        itemViewHolder.tickMarkView.typeface = itemViewHolder.typeface
        itemViewHolder.tickMarkView.text = "Y"
        // A row is ticked in three cases: row 0 while auto mode is on, the stored index, or,
        // outside auto mode, a non-zero row whose text equals currentHeight. Example: with auto
        // off, height "720" and index -1, only the row reading "720" is ticked.
        if(isAuto && position == 0){
            itemViewHolder.tickMarkView.visibility = View.VISIBLE
        }else if(selectedIndex == position){
            itemViewHolder.tickMarkView.visibility = View.VISIBLE
        }else if(!isAuto && position!=0 && playSpeed==height){
            itemViewHolder.tickMarkView.visibility = View.VISIBLE
        }else{
            itemViewHolder.tickMarkView.visibility = View.GONE
        }
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder {
        val itemView = LayoutInflater.from(parent.context).inflate(R.layout.audio_list_adapter, parent, false)
        return AudioItemViewHolder(itemView)
    }
}
