/*
 * Shows one sub-topic tab with its image, name, description and duration. A tap on the container
 * or image logs a "Sub Topic Tab Clicked" analytics event and then asks topicListener to move to
 * the sub-topic's start time. The class registers no click listeners itself, so onClick runs only
 * for views given this holder as their listener.
 */
package app.audio

import android.view.View
import android.widget.ImageView
import android.widget.RelativeLayout
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import app.analytics.AnalyticsTracker
import app.model.ChapterTopic
import app.model.SubtopicItem
import app.prefs.AppState
import com.rentalio.msvgolive.R
import app.listeners.RapidReviseCloseListener

class SubTopicTabViewHolder(itemView: View) :
    RecyclerView.ViewHolder(itemView), View.OnClickListener {
    val image: ImageView = itemView.findViewById(R.id.bookImage)
    val subTopicName: TextView = itemView.findViewById(R.id.sub_topic_name)
    val topicDescription: TextView = itemView.findViewById(R.id.topic_des)
    val duration: TextView = itemView.findViewById(R.id.duration)
    val subTopicContainer: RelativeLayout = itemView.findViewById(R.id.sub_topic_container)
    val imageContainer: RelativeLayout = itemView.findViewById(R.id.image_container)
    val endMargin: View = itemView.findViewById(R.id.end_view_margin)
    lateinit var topicListener: RapidReviseCloseListener
    lateinit var subTopic: SubtopicItem
    lateinit var topic: ChapterTopic
    // Not RecyclerView.ViewHolder.getPosition(): the row index the binder sets.
    @get:JvmName("getBoundPosition")
    var position: Int = -1

    override fun onClick(v: View?) {
        if (v == subTopicContainer || v == image) {

            val propertiesMap = mutableMapOf<String, Any>()
            // The chapter name comes from shared AppState, not from topic, so it is whatever
            // chapter was last stored there.
            propertiesMap.put("Chapter name", AppState.chapterName)
            propertiesMap.put("Topic name", topic.topicName)
            AnalyticsTracker.trackEventWithAttributes("Sub Topic Tab Clicked", propertiesMap)
            // startTime is multiplied by 1000 before toLong, so a fractional value like 12.5
            // becomes 12500 rather than losing its fraction first.
            topicListener.onTopicTimeClick((subTopic.startTime * 1000).toLong(), position)
        }
    }
}
