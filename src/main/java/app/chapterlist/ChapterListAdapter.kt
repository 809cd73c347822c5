/*
 * Shows a chapter's mixed items (quizzes, chapter tests and video or solution assets) in a
 * RecyclerView, picking the row layout from each item's numeric type. getItemViewType passes that
 * type to onCreateViewHolder, which inflates the quiz layout for 12, the chapter test layout for
 * 15 and the video layout for anything else. onBindViewHolder then casts the holder along the same
 * split and fills it. Rows that get a click listener send taps through DispatchClickListener to
 * openChapter, which copies the item's ids and names into the shared AppState and AppFlags objects
 * before navigating, so the next screen reads its context from there.
 */
package app.chapterlist

import android.os.Bundle
import android.util.DisplayMetrics
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ProgressBar
import android.widget.TextView
import androidx.appcompat.widget.AppCompatImageView
import androidx.appcompat.widget.AppCompatTextView
import androidx.core.text.HtmlCompat
import androidx.databinding.DataBindingUtil
import androidx.navigation.Navigation
import androidx.recyclerview.widget.RecyclerView
import app.databinding.LabelsBinding as ViewTypeChapterTestBinding
import app.databinding.AbstractListBinding2 as ViewTypeQuizBinding
import app.databinding.ViewTypeVideoBinding
import app.model.QuizOption as Option
import app.model.SolutionDetail
import app.prefs.AppFlags
import app.prefs.AppHelper
import app.prefs.AppState
import com.google.android.material.shape.CornerFamily
import com.google.android.material.shape.MaterialShapeDrawable
import com.google.android.material.shape.ShapeAppearanceModel
import com.rentalio.msvgolive.R
import java.util.concurrent.TimeUnit

/**
 * Adapter class to show list of chapter listing
 *
 * @param childItemList Chapter Item list ( Quizzes, Chapter tests and Assets )
 */
class ChapterListAdapter(val childItemList: List<SolutionDetail>) : RecyclerView.Adapter<RecyclerView.ViewHolder>() {

    override fun getItemCount() = childItemList.size

    /**
     * The item's type is also the view type, so the numbers tested in onBindViewHolder must match
     * those in onCreateViewHolder, or the holder cast there throws.
     */
    override fun getItemViewType(position: Int): Int = childItemList[position].type

    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {

        val item = childItemList[position]

        when (childItemList[position].type) {

            /***** Quiz view*********/
            12 -> {
                // This cast holds because onCreateViewHolder builds a QuizViewHolder for view type
                // 12.
                holder as QuizViewHolder
                val questionItem = childItemList[position]
                holder.binding.titleText.text = questionItem.quizText
                var optionString = ""
                questionItem.options?.forEachIndexed { index, option ->
                    optionString += "${option.optionId.toString().uppercase()}. ${option.optionValue}<br><t>"
                }
                // The options must be a non-null ArrayList at this point, since the cast throws
                // for null or for any other List implementation.
                val optionAdapter = OptionListAdapter(questionItem.options as ArrayList<Option>)
                holder.binding.recyclerView.adapter = optionAdapter
                // A new listener is set on every bind, so a recycled row opens the item it now
                // shows and not the one it showed before.
                holder.binding.root.setOnClickListener(DispatchClickListener(this, item, holder))
                holder.binding.headerBinding.titleText.text =
                        holder.binding.root.context.getString(R.string.btn_solve_quiz)
            }

            /*****Chapter test ***************/
            15 -> {
                // Chapter test rows get no data and no click listener here; the holder shows only
                // its inflated layout.
                holder as ChapterTestViewHolder
            }

            /*****Assets****************/
            else -> {
                // Every type other than 12 and 15 lands here, and type 9 is treated as a playable
                // video while the rest are shown as solutions.
                holder as VideoViewHolder
                // Type 9 uses the topic name as its title and shows the premium badge and progress
                // bar; the else branch uses the question text, hides the badge and makes the bar
                // INVISIBLE, so the bar still takes up its space.
                if (item.type == 9) {
                    holder.itemView.findViewById<AppCompatTextView>(R.id.textTitle).text =
                            HtmlCompat.fromHtml(item.topicName, HtmlCompat.FROM_HTML_MODE_COMPACT)
                    holder.itemView.findViewById<View>(R.id.incBtnLetsGo)
                        .findViewById<AppCompatTextView>(R.id.btnText).text = holder.itemView.context.getString(R.string.btn_watch_video)
                    holder.itemView.findViewById<AppCompatImageView>(R.id.imgPremiumBadge).visibility = View.VISIBLE

                    holder.itemView.findViewById<TextView>(R.id.duration).text = formatDuration(item.totalDuration.toInt())
                    holder.itemView.findViewById<ProgressBar>(R.id.videoProgress).visibility = View.VISIBLE
                    // Max is set before progress so the progress value is not clamped against an
                    // older maximum; for example, totalDuration 600 and duration 150 fill a
                    // quarter of the bar.
                    holder.itemView.findViewById<ProgressBar>(R.id.videoProgress).max = item.totalDuration.toInt()
                    holder.itemView.findViewById<ProgressBar>(R.id.videoProgress).progress = item.duration.toInt()

                } else {
                    holder.itemView.findViewById<AppCompatTextView>(R.id.textTitle).text  =  HtmlCompat.fromHtml(item.question, HtmlCompat.FROM_HTML_MODE_COMPACT)
                    holder.itemView.findViewById<View>(R.id.incBtnLetsGo).findViewById<AppCompatTextView>(R.id.btnText).text = holder.itemView.context.getString(R.string.btn_view_solution)
                    holder.itemView.findViewById<AppCompatImageView>(R.id.imgPremiumBadge).visibility = View.GONE
                    // Non-video assets show their duration field as the length, formatted the same
                    // way.
                    holder.itemView.findViewById<TextView>(R.id.duration).text = formatDuration(item.duration.toInt())
                    holder.itemView.findViewById<ProgressBar>(R.id.videoProgress).visibility = View.INVISIBLE
                }
                // An image load starts only when the item has a list URL.
                val url = item.image?.listUrl
                url?.let {
                    AppHelper.loadImage(it, holder.itemView.findViewById<AppCompatImageView>(R.id.bookImage), R.drawable.video_placeholder_round)
                }
                holder.itemView.setOnClickListener(
                    DispatchClickListener(
                        this,
                        item,
                        holder
                    )
                )


                // Converts 5 dp to pixels by scaling densityDpi against the 160 dpi baseline; at
                // 480 dpi this gives 3 × 5 = 15 px, truncated to an integer.
                val density = holder.itemView.context.resources.displayMetrics.densityDpi.toFloat()
                val radius: Int = ((density / DisplayMetrics.DENSITY_DEFAULT) * 5f).toInt()

                // The rounded shape becomes the background and clipToOutline makes the image
                // follow that outline, so the picture itself shows rounded corners.
                val cs =  ShapeAppearanceModel().toBuilder().setAllCorners(CornerFamily.ROUNDED, radius.toFloat()).build()
                val m = MaterialShapeDrawable(cs)
                holder.itemView.findViewById<AppCompatImageView>(R.id.bookImage).background = m
                holder.itemView.findViewById<AppCompatImageView>(R.id.bookImage).clipToOutline =  true

            }
        }

        // Add right margin to last view in recyclerview
        if (position == childItemList.size - 1) {
            // The last row gets a 20 dp right margin and every other row 4 dp, which is 60 px and
            // 12 px at 480 dpi.
            val params = holder.itemView.layoutParams as RecyclerView.LayoutParams
            val density = holder.itemView.context.resources.displayMetrics.densityDpi.toFloat()
            params.rightMargin = (density / DisplayMetrics.DENSITY_DEFAULT * 20f).toInt()
            holder.itemView.layoutParams = params
        } else {
            // Both branches set the margin because rows are recycled: a view that was last and is
            // reused mid-list would otherwise keep its 20 dp margin.
            val params = holder.itemView.layoutParams as RecyclerView.LayoutParams
            params.rightMargin = (holder.itemView.context.resources.displayMetrics.densityDpi.toFloat() / DisplayMetrics.DENSITY_DEFAULT * 4f).toInt()
            holder.itemView.layoutParams = params
        }

        // Add left margin to first view in recyclerview
        if (position == 0) {
            // The same rule applies on the left, with 20 dp for the first row and 4 dp elsewhere,
            // set in both branches for the same recycling reason.
            val params = holder.itemView.layoutParams as RecyclerView.LayoutParams
            val density = holder.itemView.context.resources.displayMetrics.densityDpi.toFloat()
            params.leftMargin = (density / DisplayMetrics.DENSITY_DEFAULT * 20f).toInt()
            holder.itemView.layoutParams = params
        } else {
            val params = holder.itemView.layoutParams as RecyclerView.LayoutParams
            params.leftMargin = (holder.itemView.context.resources.displayMetrics.densityDpi.toFloat() / DisplayMetrics.DENSITY_DEFAULT * 4f).toInt()
            holder.itemView.layoutParams = params
        }
    }

    /**
     * Open chapter topic pages for Ebook, Textbook
     */
    fun openChapter(item: SolutionDetail, itemView: View) {
        // Writes the item's context into the shared AppState before navigating, so the destination
        // finds subject, book, chapter, grade and board there.
        AppState.subjectId = item.subjectId
        AppState.subjectName = item.subjectName
        AppState.bookId = item.bookId
        // textbookId is cleared first so an id from an earlier item does not remain when a book is
        // opened.
        AppState.textbookId = ""

        // For a non-book item the same id is stored as textbookId and bookId is cleared, so only
        // one of the two holds the id afterwards.
        if (!item.isBook) {
            AppState.textbookId = item.bookId
            AppState.textbookName = item.bookName
            AppState.bookId = ""
        }

        AppState.chapterId = item.chapterId
        AppState.chapterName = item.chapterName
        AppState.topicId = item.topicId
        AppState.bookName = item.bookName
        AppState.duration = item.duration
        AppState.gradeId = item.gradeId
        AppState.boardId = item.boardId
        AppState.boardName = item.boardName
        AppState.gradeName = item.gradeName


        AppState.isBook = item.isBook
        // The bundle carries display strings for the destination; chapter_no is the chapter index
        // converted to a string.
        val bundle = Bundle().apply {
            putString("book_name", item.bookName)
            putString("chapter_name", item.chapterName)
            putString("roman_grade", item.romanGrade)
            putString("board_name", item.boardName)
            putString("grade_name", item.gradeName)
            putString("chapter_no", item.chapterIndex.toString())
        }

        // Types 11 and 12 open the resource screen with their asset id in AppFlags, and every
        // other type goes to the topic page.
        when (item.type) {

            // Open textbook qna assets
            11 -> {
                // The textbook Q&A fields in AppFlags are set before navigation so they are in
                // place when the resource screen starts.
                AppFlags.assetId  = item.solutionAssetId
                AppFlags.pageNumber  = item.pageNumber
                AppFlags.sourceScreen  = "chapter_page_textbook_qna"
                AppFlags.isTextbookQna  = true
                try {
                    AppFlags.isResourcePage = true

                    Navigation.findNavController(itemView)
                        .navigate(R.id.resource_fragment, bundle, null)
                } catch (e: Exception) {

                }
            }

            // Open quiz
            12 -> {


                // Quizzes pass their quiz asset id; this navigate call is outside any try block,
                // so an exception from it reaches the click handler.
                AppFlags.assetId = item.quizAssetId
                AppFlags.isResourcePage = true

                Navigation.findNavController(itemView)
                    .navigate(R.id.resource_fragment, bundle, null)
            }

            // Open topic pages for Ebook, Textbook
            else -> {
                try {

                    // isResourcePage is set to false here because an earlier quiz or Q&A tap may
                    // have left it true.
                    AppFlags.isResourcePage = false
                    Navigation.findNavController(itemView)
                        .navigate(R.id.action_chapter_listing_to_topic_page, bundle, null)
                } catch (e: Exception) {

                }
            }
        }
    }


    /**
     * Formats seconds as mm:ss, or as h:mm:ss once there is at least one hour; minutes and seconds
     * are zero-padded to two digits, but hours are not.
     */
    private fun formatDuration(durationInSec: Int): String {
        // For example, 3725 s gives hours = 1, and the remaining 125 s give minute 2 and second 5,
        // so the result is "1:02:05"; 125 s alone gives "02:05".
        val hours: Long = TimeUnit.SECONDS.toHours(durationInSec.toLong())
        val seconds: Long =
            durationInSec.toLong() - TimeUnit.HOURS.toSeconds(hours)
        val minute: Long = TimeUnit.SECONDS.toMinutes(seconds)
        val second: Long = seconds - TimeUnit.MINUTES.toSeconds(minute) //to get remaining seconds
        var str = minute.toString()
        var str1 = second.toString()
        if (str.length <= 1) str = "0$str"
        if (str1.length <= 1) str1 = "0$str1"

        return if (hours > 0) "$hours:$str:$str1"
        else "$str:$str1"
    }

    /**
     * Click listener that opens the clicked chapter item
     */
    class DispatchClickListener(
        private val adapter: ChapterListAdapter,
        private val item: SolutionDetail,
        private val holder: RecyclerView.ViewHolder) : View.OnClickListener {

        /**
         * The clicked view is the anchor used to find the NavController, so it must be attached
         * inside a navigation host.
         */
        override fun onClick(view: View) {
            adapter.openChapter(item, view)
        }
    }

    /**
     * ViewHolder class represents the each row view in the chapter listing
     */
    class VideoViewHolder(binding: ViewTypeVideoBinding) : RecyclerView.ViewHolder(binding.root) {
        companion object {
            const val DEFAULT_ID = 0
        }
    }

    class QuizViewHolder(val binding: ViewTypeQuizBinding) : RecyclerView.ViewHolder(binding.root)

    class ChapterTestViewHolder(binding: ViewTypeChapterTestBinding) : RecyclerView.ViewHolder(binding.root)

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder {
        return when (viewType) {
            12 -> {
                val binding = DataBindingUtil.inflate<ViewTypeQuizBinding>(
                    LayoutInflater.from(parent.context),
                    R.layout.view_type_quiz,
                    parent,
                    false
                )
                QuizViewHolder(binding)
            }

            15 -> {
                val binding = DataBindingUtil.inflate<ViewTypeChapterTestBinding>(
                    LayoutInflater.from(parent.context),
                    R.layout.view_type_chapter_test,
                    parent,
                    false
                )
                ChapterTestViewHolder(binding)
            }

           else -> {
               // Any other type, including 9 and 11, gets the video layout, which matches the else
               // branch of onBindViewHolder.
               val binding = DataBindingUtil.inflate<ViewTypeVideoBinding>(
                   LayoutInflater.from(parent.context),
                   R.layout.view_type_video,
                   parent,
                   false
               )
               VideoViewHolder(binding)
           }
        }


    }
}
