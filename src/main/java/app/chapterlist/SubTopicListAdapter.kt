/*
 * Lists the subtopics of one ChapterTopic as cards with an image, name, description and formatted
 * duration, highlighting the card at selectedPosition. The adapter is itself the
 * RapidReviseCloseListener handed to each holder, so a holder's click arrives at onItemClick here.
 * That method forwards the click to the outer listener and, when the device is online, moves the
 * highlight and rebinds every row. listener must be assigned before any click reaches a holder.
 */
package app.chapterlist

import android.content.Context
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import app.audio.SubTopicTabViewHolder
import app.listeners.RapidReviseCloseListener
import app.model.ChapterTopic
import app.model.SubtopicItem
import app.prefs.AppHelper
import com.rentalio.msvgolive.R
import java.util.ArrayList
import java.util.concurrent.TimeUnit

class SubTopicListAdapter(private val context: Context?, private val topic: ChapterTopic) : RecyclerView.Adapter<RecyclerView.ViewHolder>(), RapidReviseCloseListener {
    var subTopics: ArrayList<SubtopicItem>? = ArrayList()
   /**
    * -1 means no row is highlighted, since no bound position ever matches it.
    */
   var selectedPosition=-1

    lateinit var listener: RapidReviseCloseListener

    /**
     * The outer listener is told first whether or not the device is online, and the highlight
     * moves only when AppHelper reports a connection. A null context makes the !! throw.
     */
    override fun onItemClick(i: Long, position: Int) {
        listener.onItemClick(i,position)

        if (AppHelper.isInternetConnected(context!!)) {
            selectedPosition = position
            // A full rebind is used so that the previously highlighted row is also redrawn without
            // its highlight.
            notifyDataSetChanged()
        }
    }

    override fun getItemCount(): Int {
        return subTopics?.size ?: 0
    }

    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
        val holder = holder as SubTopicTabViewHolder
        val subTopic = subTopics!![position]
        val topic=topic
        val selectedPosition=selectedPosition
        holder.position = position
        holder.topic=topic
        holder.image.setOnClickListener(holder)
        holder.subTopicContainer.setOnClickListener(holder)
        holder.subTopic = subTopic
        holder.subTopicName.text = subTopic.subtopicName
        holder.topicDescription.text = subTopic.description

        subTopic.image?.let{
            it.listUrl?.let{list->
                AppHelper.loadImage(list,holder.image,R.drawable.video_placeholder_round)
            }
        }
        // Splits the total seconds into hours, minutes and seconds: 3725 gives 1 hour, 2 minutes
        // and 5 seconds and shows as 1:02:05, while 125 shows as 02:05. Minutes and seconds are
        // zero-padded to two digits, but hours are not padded.
        val seconds = subTopic.totalDuration.toLong()
        val hours = TimeUnit.SECONDS.toHours(seconds)
        val minute = TimeUnit.SECONDS.toMinutes(seconds - TimeUnit.HOURS.toSeconds(hours))
        val sec = TimeUnit.SECONDS.toSeconds(seconds - TimeUnit.HOURS.toSeconds(hours) - TimeUnit.MINUTES.toSeconds(minute))
        var minutes = minute.toString()
        var seconds1=sec.toString()
        if(minutes.length<=1){
            minutes="0$minutes"
        }
        if(seconds1.length<=1){
            seconds1="0$seconds1"
        }
        val time: String = if (hours > 0) {
            hours.toString().plus(":").plus(minutes).plus(":").plus(seconds1)
        } else {
            minutes.plus(":").plus(seconds1)
        }

        holder.duration.text = time
        // Both branches reset the background and the text colour so that a recycled row does not
        // keep an old highlight.
        if (selectedPosition == position) {
            holder.imageContainer.background =
                holder.itemView.context.getDrawable(R.drawable.sub_topic_item_selected_bg)
            holder.subTopicName.setTextColor(holder.itemView.context.resources.getColor(R.color.msv_main_color))
        } else {
            holder.imageContainer.background = null
            holder.subTopicName.setTextColor(holder.itemView.context.resources.getColor(R.color.black_text))
        }

        holder.topicListener=this
        // Only the last row shows its end margin.
        if (position == (subTopics!!.size - 1)) {
            holder.endMargin.visibility=View.VISIBLE
        }
        else{
            holder.endMargin.visibility=View.GONE
        }
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder {
        val view = LayoutInflater.from(parent.context).inflate(R.layout.sub_topic_adapter, parent, false)
        return SubTopicTabViewHolder(view)
    }


}
