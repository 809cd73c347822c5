/*
 * Binds one topic card in a topic list. init finds the image, duration, name, count, now-playing
 * and card views. onClick reports a tap on the card to topicListener with the topic, its position
 * and the flag true.
 */
package app.audio

import android.view.View
import android.widget.ImageView
import android.widget.TextView
import androidx.cardview.widget.CardView
import androidx.recyclerview.widget.RecyclerView
import com.rentalio.msvgolive.R
import app.listeners.TopicListener
import app.model.ChapterTopic

class TopicCardViewHolder(view: View) : RecyclerView.ViewHolder(view),
    View.OnClickListener {

    // region: Variables
    var bookImageView: ImageView
    var durationView: TextView
    var topicNameView: TextView
    var topicCountView: TextView
    var nowPlayingView: TextView
    lateinit var topicCard: CardView

    /**
     * topicPosition starts at -1, and topic and topicListener are lateinit, so the binder must set
     * all three before the card can be tapped.
     */
    var topicPosition: Int = -1
    var isPlaying: Boolean = false
    lateinit var topicListener: TopicListener
    lateinit var topic: ChapterTopic
    // endregion

    // region: Initialization
    init {
        bookImageView = view.findViewById(R.id.bookImage)
        durationView = view.findViewById(R.id.duration)
        topicNameView = view.findViewById(R.id.topic_name)
        topicCountView = view.findViewById(R.id.topic_count)
        topicCard = view.findViewById(R.id.topic_card)
        nowPlayingView = view.findViewById(R.id.text_now_playing)
    }
    // endregion

    // region: Override Functions
    override fun onClick(view: View?) {
        if (view == topicCard) {
            topicListener.onTopicClick(topic, topicPosition, true)
        }
    }
    // endregion

    // region: Companion Object
    companion object {
        const val DEFAULT_VALUE = 0
    }
    // endregion
}
