package app.audio

import android.graphics.Typeface
import android.view.View
import android.widget.ImageView
import android.widget.RelativeLayout
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import app.analytics.AnalyticsTracker
import app.analytics.Typefaces
import app.listeners.ChapterListener
import app.listeners.TopicClickListener
import app.model.ChapterDetails
import app.model.ChapterTopic
import app.prefs.AppState
import com.google.android.material.card.MaterialCardView
import com.rentalio.msvgolive.R

/**
 * Holds the Chapter Item
 */
class ChapterViewHolder(view: View) : RecyclerView.ViewHolder(view), TopicClickListener,
    View.OnClickListener {
    /**
     * The parent name view
     */
    val parentName: TextView
    /**
     * The child view list
     */
    val childList: RecyclerView
    /**
     * the expand icon view
     */
    val expandIcon: TextView
    /**
     * the chapter no view
     */
    val chapterNo: TextView
    /**
     * the chapter enter arrow
     */
    var enterArrow: ImageView
    private var chapterNameContainer: MaterialCardView
    val mainContainer: RelativeLayout
    /**
     * which chapter does this child list holds
     */
    lateinit var chapter: ChapterDetails
    /**
     * listener to respond when a user clicks this chapter
     */
    lateinit var chapterNameClickListener: ChapterListener
    /**
     * Chapter typeface
     */
    var typeface: Typeface

    /**
     * Loads the chapter typeface once for each holder. The arrow, the name and the card all send
     * clicks to onClick.
     */
    init {
        typeface = Typefaces.getTypeface(view.context,"msv_font.ttf")!!
        mainContainer = view.findViewById(R.id.mainContainer)
        chapterNameContainer = view.findViewById(R.id.chapter_name_container)
        parentName = view.findViewById(R.id.parent_name)
        childList = view.findViewById(R.id.child_list)
        expandIcon = view.findViewById(R.id.expand_icon)
        chapterNo = view.findViewById(R.id.chapter_no)
        enterArrow = view.findViewById<ImageView>(R.id.enter_arrow)
        parentName.setOnClickListener(this)
        enterArrow.setOnClickListener(this)
        chapterNameContainer.setOnClickListener(this)
    }

    /**
     * fires when the selected child view is clicked.
     * @param topic the topic object.
     * @param position the clicked position.
     */
    override fun onTopicSelected(topic: ChapterTopic, position: Int) {
        // Set before the listener runs, so AppState.duration already holds this topic's duration
        // when the chapter opens.
        AppState.duration = topic.duration
        chapterNameClickListener.onChapterNameClicked(chapter, topic.topicId)
    }

    /**
     * fires when the parent view is clicked.
     * @param view the parent view that is clicked.
     */
    override fun onClick(view: View) {
        // Any of the three registered views opens the whole chapter. It passes an empty topic id,
        // unlike onTopicSelected, which passes the clicked topic's id.
        if (view === enterArrow || view === parentName || view === chapterNameContainer) {
            AnalyticsTracker.trackEvent("Chapter Selected");
            chapterNameClickListener.onChapterNameClicked(chapter, "")
        }
    }

}
