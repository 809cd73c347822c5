/*
 * Shows one topic row and forwards taps on its parent layout to a TopicClickListener. One such
 * listener is ChapterViewHolder, which stores the topic's duration and opens its chapter at that
 * topic.
 */
package app.audio

import android.view.View
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import app.listeners.TopicClickListener
import app.model.ChapterTopic
import com.rentalio.msvgolive.R

class TopicViewHolder(view: View) : RecyclerView.ViewHolder(view), View.OnClickListener {

    val topicName: TextView
    val topicCount: TextView
    val bookImage: ImageView
    lateinit var listener: TopicClickListener
    lateinit var topic: ChapterTopic
    val viewParent: LinearLayout
    var duration: TextView


    init {
        topicName = view.findViewById(R.id.topic_name)
        topicCount = view.findViewById(R.id.topic_count)
        bookImage = view.findViewById(R.id.bookImage)
        viewParent = view.findViewById(R.id.view_parent)
        duration = view.findViewById(R.id.duration)
    }

    override fun onClick(view: View) {
        if (view === viewParent) {
            // The position comes from the view's tag, not from the adapter position, so the tag
            // must hold an Int when the row is bound. Otherwise the cast throws.
            val position = view.tag  as Int
            listener.onTopicSelected(topic, position)
        }
    }

}
