/*
 * Shows chapter topics as cards with an image, a formatted duration and a count string, and
 * highlights the card at selectedPosition as now playing. The adapter hands itself to each holder
 * as its TopicListener. onTopicClick forwards to the outer listener's onTopicPlayed and moves the
 * selection only when online. onTopicClicked moves the selection when online and otherwise asks
 * the HomeActivity context to handle the lost connection. When the adapter is built with autoPlay,
 * binding the selected card schedules a single simulated tap one second later.
 */
package app.chapterlist

import android.content.Context
import android.os.Handler
import android.os.Looper
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import app.audio.TopicCardViewHolder
import app.listeners.TopicListener
import app.model.ChapterTopic
import app.prefs.AppHelper
import com.rentalio.msvgolive.R
import com.rentalio.msvgolive.presentation.activities.HomeActivity
import java.util.concurrent.TimeUnit

class TopicListAdapter(private val context: Context, private val topics: List<ChapterTopic>,
    private var selectedPosition: Int, private val listener: TopicListener, private val autoPlay: Boolean) :
    RecyclerView.Adapter<RecyclerView.ViewHolder>(), TopicListener {

    /**
     * Becomes true once the delayed tap is scheduled; every later bind then sets isPlaying false,
     * so no second tap is posted.
     */
    private var autoPlayPosted = false

    /**
     * Only the autoPlay case rebinds, so otherwise selectedPosition changes but the cards keep
     * their old highlight until something else rebinds them.
     */
    override fun onTopicClicked(topicModel: ChapterTopic, position: Int, autoPlay: Boolean) {
        if (AppHelper.instance.isInternetConnected(context)) {
            selectedPosition = position
            if(autoPlay) notifyDataSetChanged()
        } else{
            (context as HomeActivity).handleNoInternet()
            // The smart cast from the line above applies here; a context that is not a
            // HomeActivity throws ClassCastException when offline.
            context.refreshNetworkState()
        }
    }

    /**
     * The outer listener is told of every tap, online or not, and nothing is rebound here.
     */
    override fun onTopicClick(topicModel: ChapterTopic, position: Int, autoPlay: Boolean) {
        listener.onTopicPlayed(topicModel, position, autoPlay)
        if (AppHelper.instance.isInternetConnected(context)) selectedPosition = position


    }

    override fun getItemCount(): Int = topics.size

    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
        val itemViewHolder = holder as TopicCardViewHolder
        itemViewHolder.topicListener = this
        val topic = topics[position]
        val topicList = topics
        val selectedPosition = selectedPosition
        val autoPlay = autoPlay

        // Holders start with isPlaying equal to the constructor's autoPlay until the delayed click is posted.
        itemViewHolder.isPlaying = autoPlay && !autoPlayPosted
        itemViewHolder.topicPosition = position
        itemViewHolder.topic = topic
        itemViewHolder.topicCard.setOnClickListener(itemViewHolder)
        topic.image?.let {
            AppHelper.instance.loadImage(
                it.listUrl,
                itemViewHolder.bookImageView,
                R.drawable.video_placeholder_round
            )
        }

        // totalDuration is treated as seconds and split into hours, minutes and seconds. Example:
        // 3725 becomes 1 h, 2 min, 5 s and shows 1:02:05. 65 shows 01:05, because a zero hour is
        // left out and minutes and seconds are padded to two digits.
        val tDuration = itemViewHolder.topic.totalDuration.toLong()
        val hourDuration = TimeUnit.SECONDS.toHours(tDuration)
        val minuteDuration = tDuration - TimeUnit.HOURS.toSeconds(hourDuration)
        val minutes = TimeUnit.SECONDS.toMinutes(minuteDuration)
        val seconds = TimeUnit.SECONDS.toSeconds(minuteDuration - TimeUnit.MINUTES.toSeconds(minutes))

        var minString = minutes.toString()
        var secString = seconds.toString()
        if (minString.length <= 1) minString = "0$minString"
        if (secString.length <= 1) secString = "0$secString"

        val finalValue: String = if (hourDuration > 0) {
            "$hourDuration:$minString:$secString"
        } else {
            "$minString:$secString"
        }
        itemViewHolder.durationView.text = finalValue
        itemViewHolder.topicNameView.text = topic.topicName
        // The string is formatted with the 1-based position and the list size, for example 3 and
        // 10 for the third of ten topics.
        itemViewHolder.topicCountView.text =
            itemViewHolder.itemView.context.resources.getString(R.string.concept_video_topic_count)
                .format(position + 1, topicList.size)

        if (selectedPosition == position) {
            itemViewHolder.topicCard.background = itemViewHolder.itemView.context.resources.getDrawable(R.drawable.selected_topic_bg)
            itemViewHolder.nowPlayingView.visibility = View.VISIBLE
            // Clearing isPlaying first lets the delayed click fire once per adapter, and after one
            // second the selected card is clicked as if tapped.
            if (itemViewHolder.isPlaying) {
                itemViewHolder.isPlaying = false
                autoPlayPosted = true
                Handler(Looper.getMainLooper()).postDelayed({
                    // The position check drops the tap if the holder was recycled for another row
                    // during the wait.
                    if (itemViewHolder.topicPosition == position) itemViewHolder.onClick(itemViewHolder.itemView)

                }, 1000)
            }
        } else {
            itemViewHolder.topicCard.background = itemViewHolder.itemView.context.resources.getDrawable(R.drawable.unselected_topic_bg)
            itemViewHolder.nowPlayingView.visibility = View.GONE
        }
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder {
        val itemView = LayoutInflater.from(parent.context).inflate(R.layout.topic_list_adapter, parent, false)
        return TopicCardViewHolder(itemView)
    }
}
