/*
 * Shows chapter topics as rows, each with a counter such as "3/10", the topic name, an image and a
 * formatted duration, and passes taps outward. Both lateinit fields must be assigned before the
 * RecyclerView first asks for the item count or binds a row, or reading them throws
 * UninitializedPropertyAccessException. Each bound TopicViewHolder gets this adapter as its
 * listener, and the adapter relays onTopicSelected and onItemClick unchanged to _listener.
 */
package app.chapterlist

import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import app.audio.TopicViewHolder
import app.model.ChapterTopic
import app.prefs.AppHelper
import com.rentalio.msvgolive.R
import app.listeners.TopicClickListener
import java.util.concurrent.TimeUnit

class ChildDetailsAdapter : RecyclerView.Adapter<RecyclerView.ViewHolder>(),
    TopicClickListener {
    lateinit var _childList: ArrayList<ChapterTopic>
    lateinit var _listener: TopicClickListener

    override fun getItemCount(): Int {
        return _childList.size
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder {
        val itemView = LayoutInflater.from(parent.context).inflate(R.layout.child_details, parent, false)
        return TopicViewHolder(itemView)
    }

    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
        val topicHolder = holder as TopicViewHolder
        val topic: ChapterTopic = _childList[position]
        val totalTopicSize: Int = _childList.size
        // The row's position is kept in the view tag so the click handler on the holder can read
        // which row was tapped.
        topicHolder.viewParent.tag = position
        topicHolder.topic = topic
        topicHolder.topicCount.text =
            ("" + (position + 1).toString() + "/" + totalTopicSize)
        topicHolder.topicName.text = topic.topicName
        // When the topic has no image or no list URL, an empty string goes to the loader together
        // with the round placeholder drawable.
        AppHelper.loadImage(topic.image?.listUrl ?: "",topicHolder.bookImage,R.drawable.video_placeholder_round)
        topicHolder.viewParent.setOnClickListener(topicHolder)
        // totalDuration is split into hours, minutes and seconds. For example, 3725 seconds gives
        // 1 hour, 125 remaining seconds, 2 minutes and 5 seconds, which shows as "1:02:05". 65
        // seconds shows as "01:05".
        val totalSeconds: Long = topic.totalDuration.toLong()
        val hours: Long =
            TimeUnit.SECONDS.toHours(totalSeconds)
        val remainingSeconds: Long = totalSeconds - TimeUnit.HOURS.toSeconds(hours)
        val minutes: Long =
            TimeUnit.SECONDS.toMinutes(remainingSeconds)
        val seconds: Long = remainingSeconds - TimeUnit.MINUTES.toSeconds(
            minutes
        )
        var minutesText: String = minutes.toString()
        var secondsText: String = seconds.toString()
        // Minutes and seconds are padded to two digits. Hours are not padded and appear only when
        // they are above zero.
        if (minutesText.length <= 1) {
            minutesText = "0$minutesText"
        }
        if (secondsText.length <= 1) {
            secondsText = "0$secondsText"
        }
        val formatted: String
        if (hours > 0) {
            formatted = "$hours:$minutesText:$secondsText"
        } else {
            formatted = "$minutesText:$secondsText"
        }
        topicHolder.duration.text = formatted
        // The holder reports taps to this adapter, which forwards them to _listener.
        topicHolder.listener = this
    }

    // TopicViewHolder reports taps under this name.
    override fun onTopicSelected(topic: ChapterTopic, position: Int) = _listener.onTopicSelected(topic, position)

    /**
     * A null topic is passed on as it is.
     */
    override fun onItemClick(topic: ChapterTopic?, selectedPosition: Int) {
        _listener.onItemClick(topic,selectedPosition)
    }
}
