/*
 * Lists closed-caption track names with a tick beside the selected one. onCcSelected stores the
 * chosen position and forwards it to listener, which must be assigned before any selection. It
 * then calls notifyDataSetChanged, so every row rebinds and compares its position with
 * selectedIndex.
 */
package app.chapterlist

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import com.rentalio.msvgolive.R
import di.AudioListener
import app.audio.AudioItemViewHolder2

class ClosedCaptionAdapter : RecyclerView.Adapter<RecyclerView.ViewHolder>(), AudioListener {
  var ccList = ArrayList<String>()
  lateinit var listener: AudioListener
  /**
   * -1 means nothing is selected, so no row shows a tick until onCcSelected runs.
   */
  var selectedIndex=-1
   override fun onCcSelected(position: Int, ccName: String) {
    selectedIndex = position
    listener.onCcSelected(position, ccName)
    notifyDataSetChanged()
  }

  override fun getItemCount(): Int {
    return ccList.size
  }

  override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder {
    val view = LayoutInflater.from(parent.context).inflate(R.layout.audio_list_adapter, parent, false)
    return AudioItemViewHolder2(view)
  }

  override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
    val audioItem = ccList[position]
    with(holder as AudioItemViewHolder2) {
      audioPath = audioItem
      this.position = position
      audioName.setOnClickListener(this)
      audioName.text = audioPath
      tickMark.typeface = font
      tickMark.text = "Y"
      if (selectedIndex==position){
        holder.tickMark.visibility=View.VISIBLE

      } else {
        holder.tickMark.visibility=View.GONE
      }
      listener = this@ClosedCaptionAdapter
      // With a single track, its tick always shows and its name is disabled, so that one entry
      // cannot be tapped.
      if (ccList.size==1){
        holder.tickMark.visibility =View.VISIBLE
        holder.audioName.isEnabled=false
      }
    }
  }
}
