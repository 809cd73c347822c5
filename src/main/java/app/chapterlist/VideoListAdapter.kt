/*
 * Shows ChapterTopic search results as video cards with a name, description, book or curriculum
 * name, chapter label, duration and thumbnail. Topics with isFlagged set become view type 120 and
 * appear as an inflated loader row with nothing bound; the others are type 100 and are bound to
 * SubTopicViewHolder. Each bound holder gets two listeners: this adapter as its
 * RapidReviseCloseListener, whose onItemClick does nothing, and the TopicClickListener2 passed to
 * the constructor. When topics is null the adapter reports zero items.
 */
package app.chapterlist

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.databinding.DataBindingUtil
import androidx.recyclerview.widget.RecyclerView
import app.audio.SubTopicViewHolder
import app.databinding.BaseRootBinding
import app.listeners.RapidReviseCloseListener
import app.listeners.TopicClickListener2
import app.model.ChapterTopic
import app.prefs.AppHelper
import com.rentalio.msvgolive.R
import java.util.ArrayList
import java.util.concurrent.TimeUnit

class VideoListAdapter(private val listener: TopicClickListener2) : RecyclerView.Adapter<RecyclerView.ViewHolder>(),RapidReviseCloseListener {

    @JvmField var topics: ArrayList<ChapterTopic>? = ArrayList()
    @JvmField var loading = false


    override fun getItemCount(): Int {
        return topics?.size ?: 0
    }

    override fun onItemClick(i: Long, position: Int) {

    }

    /**
     * topics is non-null whenever this runs, because a null list reports zero items and so no
     * positions are asked for.
     */
    override fun getItemViewType(position: Int): Int {
        return if (topics!![position].isFlagged)
            120
        else
            100
    }

    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
        if (holder.itemViewType == 100) {
            val holder = holder as SubTopicViewHolder
            val topic = topics!![position]
            holder.image.setOnClickListener(holder)
            holder.subTopicContainer.setOnClickListener(holder)
            holder.topic = topic
            holder.subTopicName.text = topic.topicName
            holder.topicDescription.text = topic.description
            // An empty bookName falls back to the curriculum name, and any non-empty value is
            // shown as it is.
            val bookName = if(topic.bookName!=""){
                topic.bookName
            }
            else{
                topic.curriculumName
            }
            holder.bookName.text = bookName
            // Same split as in the subtopic list: 59 seconds shows as 00:59 and 3600 as 1:00:00,
            // with only minutes and seconds zero-padded.
            val seconds = topic.totalDuration.toLong()
            val hours = TimeUnit.SECONDS.toHours(seconds)
            val minute = TimeUnit.SECONDS.toMinutes(seconds - TimeUnit.HOURS.toSeconds(hours))
            val sec = TimeUnit.SECONDS.toSeconds(
                seconds - TimeUnit.HOURS.toSeconds(hours) - TimeUnit.MINUTES.toSeconds(minute)
            )
            var minutes = minute.toString()
            var seconds1=sec.toString()
            if(minutes.length<=1){
                minutes="0$minutes"
            }
            if(seconds1.length<=1){
                seconds1="0$seconds1"
            }
            var time = if (hours > 0) {
                "$hours".plus(":").plus(minutes).plus(":").plus(seconds1)
            } else {
                minutes.plus(":").plus(seconds1)
            }

            holder.duration.text = time
            holder.chapterName.text = topic.chapterName
            // The chapter index is converted to a string before formatting, so the resource's
            // placeholder receives text.
            var questionNo = String.format(holder.itemView.context.resources.getString(R.string.search_concept_video_chapter_no), topic.chapterIndex.toString())
            holder.chapterNumber.text = questionNo
            topic.image?.let {
                it.listUrl?.let{list->
                    AppHelper.loadImage(list, holder.image, R.drawable.video_placeholder_round)
                }
            }
            // Holder callbacks made through topicListener reach this adapter's onItemClick, which
            // does nothing; topicClickListener carries the constructor's listener.
            holder.topicListener = this
            holder.topicClickListener = listener
            if (position == (topics!!.size - 1)) {
                val params: RecyclerView.LayoutParams =
                    holder.itemView.layoutParams as RecyclerView.LayoutParams
            }
        }
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder {
        return if (viewType == 120) {
            val mainBinding = DataBindingUtil.inflate<BaseRootBinding>(
                LayoutInflater.from(
                    parent.context
                ), R.layout.item_loader, parent, false
            )
            // Loader rows are created from the binding root only and are skipped by the type check
            // in onBindViewHolder.
            LoaderViewHolder(mainBinding.root)
        } else {
            val view = LayoutInflater.from(parent.context)
                .inflate(R.layout.search_sub_topic_adapter, parent, false)
            return SubTopicViewHolder(view)
        }
    }


    inner class LoaderViewHolder(view: View) : RecyclerView.ViewHolder(view)

}
