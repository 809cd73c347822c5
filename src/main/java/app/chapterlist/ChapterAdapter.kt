/*
 * Binds chapters, each row holding its own nested RecyclerView of topics that the expand icon
 * opens and closes. Expanded rows are tracked in clickedPositions, which is read on every bind and
 * handed to each row's ExpandToggleListener. Taps go from the holder to this adapter and then to
 * the outer listener. chapters, recyclerView and listener are lateinit and must be set before the
 * first layout.
 */
package app.chapterlist

import android.app.Activity
import android.content.Context
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.core.view.isVisible
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import app.analytics.CoachMarks
import app.audio.BubbleShowCaseCallback
import app.audio.ChapterViewHolder
import app.audio.ExpandToggleListener
import app.listeners.ChapterListener
import app.model.ChapterDetails
import app.model.ChapterTopic
import app.prefs.AppState
import app.prefs.AppState2
import kotlinx.coroutines.Job
import app.ui.callbacks.RecyclerViewConfigurer
import com.rentalio.msvgolive.R

class ChapterAdapter(context: Context) :
    RecyclerView.Adapter<ChapterViewHolder>(), ChapterListener {
    /**
     * Each bind passes the current list object to the row's ExpandToggleListener. Once
     * setClickedPositions swaps the list, listeners already attached keep the old list until their
     * row is rebound.
     */
    private var clickedPositions = ArrayList<Int>()
    lateinit var chapters: ArrayList<ChapterDetails>
    lateinit var recyclerView: RecyclerView
    lateinit var listener: ChapterListener
    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): ChapterViewHolder {
        val layoutguest: Int = R.layout.parent_list
        val view = LayoutInflater.from(parent.context).inflate(layoutguest, parent, false)
        return ChapterViewHolder(view)
    }

    /**
     * Makes no notify call, so rows already drawn keep their old expanded state until they are
     * rebound.
     */
    override fun setClickedPositions(list: ArrayList<Int>) {
        this.clickedPositions = list
    }
    override fun onBindViewHolder(holder: ChapterViewHolder, position: Int) {
        holder.chapterNameClickListener = this
        // Chapter Cards Tap Target
        val chapterListing = chapters[position]
        val parentRecyclerView = recyclerView
        // Coach marks are tried only for adapter position 0, and only for a new user whose
        // chapter-listing marks are not yet saved; the item view's context must be an Activity.
        if (holder.bindingAdapterPosition == 0) {
            if (CoachMarks.isNewUser(holder.itemView.context) && !CoachMarks.isChapterListingSaved(holder.itemView.context)) {
                CoachMarks.showCoachMarks(
                    (holder.itemView.context as Activity),
                    holder.mainContainer,
                holder.parentName.context.getString(R.string.text_tap_target_chapter),
                    "From_Chapter_Listing",
                    BubbleShowCaseCallback(holder)
                )
            }
        } // Chapter Cards Tap Target
        // Both branches are needed because recycled holders keep the visibility of the row they
        // last showed.
        if (clickedPositions.contains(position)) {
            holder.childList.visibility = View.VISIBLE
            holder.expandIcon.text = "-"
        } else {
            holder.childList.visibility = View.GONE
            holder.expandIcon.text = "+"
        }
        holder.chapter = chapterListing
        holder.parentName.text = chapterListing.chapterName
        holder.chapterNo.text = chapterListing.chapterNumber.toString() + "."
        holder.childList.tag = position
        holder.parentName.tag = position
        holder.expandIcon.tag = position
        holder.enterArrow.tag = position
        holder.expandIcon.typeface = holder.typeface
        val adapter = ChildDetailsAdapter()
        adapter._listener = holder
        holder.expandIcon.setOnClickListener(
            ExpandToggleListener(holder, clickedPositions, parentRecyclerView)
        )
        // densityDpi / 160 turns dp into pixels, giving 100 dp per topic. At densityDpi 480 with 4
        // topics: 480 / 160 * 100 * 4 = 1200 px. totalTopics!! throws when it is null.
        val chaptersHeight: Float =
            holder.itemView.context.resources.displayMetrics.densityDpi.toFloat() / 160 * 100 * chapterListing.totalTopics!!.toFloat()
        holder.childList.minimumHeight = chaptersHeight.toInt()
        // Unchecked cast: a topics value that is not an ArrayList throws ClassCastException.
        adapter._childList = chapterListing.topics as ArrayList<ChapterTopic>
        val mLayoutManager = LinearLayoutManager(
            holder.itemView.context,
            RecyclerView.VERTICAL,
            false
        )
        RecyclerViewConfigurer.configure(holder.childList, mLayoutManager, true,20, true)
        holder.childList.apply {
            drawingCacheQuality = View.DRAWING_CACHE_QUALITY_HIGH
            this.adapter = adapter
        }
        // A null userInfo or userComp makes this test false, leaving the icon as it is.
        if(AppState2.userInfo?.userCompMaster == 1 && AppState2.userInfo?.userComp?.chapterExpandTopicFlag == 0) {
            holder.expandIcon.isVisible = false
        }
    }

    override fun getItemCount(): Int {
        return chapters.size
    }

    /**
     * Clears AppState.selectedTopicId, then forwards the chapter and topicId.
     */
    override fun onChapterClick(chapter: ChapterDetails, topicId: String) {
        AppState.selectedTopicId = ""
        listener.onChapterClick(chapter, topicId)
    }

    // ChapterViewHolder reports taps under this name.
    override fun onChapterNameClicked(chapter: ChapterDetails, topicId: String) = onChapterClick(chapter, topicId)

    override fun onTopicClick(topicItem: Job?) {
        listener.onTopicClick(topicItem)
    }
}
