/*
 * Shows one sub-topic row with its book, chapter and duration. A tap on the container or image
 * passes a 6000 ms window kept in lastClickTime. It then writes the topic's ids into the shared
 * AppFlags and AppState objects and calls topicClickListener.onTopicClicked, followed one second
 * later by topicListener.onTopicTimeClick. Both listeners and topic must be set before a tap, and
 * no click listener is registered inside this class.
 */
package app.audio

import android.os.SystemClock
import android.view.View
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import app.model.ChapterTopic
import app.prefs.AppFlags
import app.prefs.AppState
import app.prefs.AppState2
import com.rentalio.msvgolive.R
import app.listeners.RapidReviseCloseListener
import app.listeners.TopicClickListener2

class SubTopicViewHolder(itemView: View) : RecyclerView.ViewHolder(itemView), View.OnClickListener {
    val image: ImageView = itemView.findViewById(R.id.bookImage)
    val subTopicName: TextView = itemView.findViewById(R.id.sub_topic_name)
    val topicDescription: TextView = itemView.findViewById(R.id.topic_des)
    val bookName: TextView = itemView.findViewById(R.id.book_name)
    val chapterNumber: TextView = itemView.findViewById(R.id.chapter_number)
    val chapterName: TextView = itemView.findViewById(R.id.chapter_name)
    val duration: TextView = itemView.findViewById(R.id.duration)
    val subTopicContainer: LinearLayout = itemView.findViewById(R.id.sub_topic_container)
    lateinit var topicListener: RapidReviseCloseListener
    lateinit var topicClickListener: TopicClickListener2
    var clickDelay = 6000
    var lastClickTime: Long = 0

    lateinit var topic: ChapterTopic

    override fun onClick(v: View?) {
        if (v == subTopicContainer || v == image) {
            // Example: with lastClickTime 5000, a tap at 9000 is dropped (4000 < 6000) and one at
            // 12000 proceeds.
            if((SystemClock.elapsedRealtime() - lastClickTime) < clickDelay) {
                return
            }
            lastClickTime = SystemClock.elapsedRealtime()
            AppFlags.isFromSearch=false
            AppFlags.boardId = AppState2.userInfo?.boardId.toString()
            AppFlags.gradeId = AppState2.userInfo?.gradeId.toString()
            AppFlags.chapterIndex=topic.chapterIndex.toString()
            AppState.subjectId=topic.subjectId
            AppState.chapterId=topic.chapterId
            AppState.topicId=topic.topicId
            AppState.assetName=topic.assetName
            AppState.bookId=topic.bookId
            AppState.curriculumId=topic.curriculumId
            // False when bookId is the empty string.
            AppState.hasBookId=topic.bookId.isNotEmpty()
            AppFlags.flowType="CV"
            adapterPosition
            AppFlags.flowType="concept"
            topicClickListener.onTopicClicked(topic)
            // Puts at least 1000 ms between onTopicClicked and onTopicTimeClick, by posting the
            // second call on the row's view after that time.
            // Scaled by 1000 with a Long literal, so the product is a Long. For example, a
            // duration of 90 gives 90000.
            val timeMs = topic.duration * 1000L
            // The lambda captures timeMs now, so rebinding topic during the delay does not change
            // the value sent; -1 stands in for the position argument.
            itemView.postDelayed({ topicListener.onTopicTimeClick(timeMs, -1) }, 1000)

        }
    }
}
