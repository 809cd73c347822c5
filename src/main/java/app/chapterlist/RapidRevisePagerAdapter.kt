/*
 * Builds one RapidReviseView page per quiz question for a ViewPager and tracks the live pages by
 * position. instantiateItem fills a page with the question text (through MathJax when the question
 * is flagged as LaTeX) and an options list. It routes every button click to the page itself and
 * enables or greys the back and next controls according to where the page sits. The page view is
 * also the pager's key object, so isViewFromObject compares identity and destroyItem removes that
 * same view. setPrimaryItem hands the current page's view to a CustomViewPager.
 */
package app.chapterlist

import android.content.Context
import android.util.SparseArray
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.RelativeLayout
import android.widget.TextView
import androidx.appcompat.widget.AppCompatImageView
import androidx.appcompat.widget.AppCompatTextView
import androidx.core.content.ContextCompat
import androidx.fragment.app.FragmentManager
import androidx.lifecycle.LifecycleOwner
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import androidx.viewpager.widget.PagerAdapter
import app.fragments.RapidReviseView
import app.model.QuizOption as Option
import app.model.QuizQuestion2 as QuizQuestion
import app.ui.callbacks.RecyclerViewConfigurer
import com.rentalio.msvgolive.R
import com.rentalio.msvgolive.presentation.uiComponents.MathJaxView
import com.rentalio.msvgolive.utils.CustomViewPager

/**
 * Pager adapter that shows one rapid revise question per page
 *
 * @param context - Context used to create the question views
 * @param questions - List of questions to be shown in a pager view
 * @param fragment - Fragment manager
 *
 */
class RapidRevisePagerAdapter(
    fm: FragmentManager,
    questions: List<QuizQuestion>?,
    val context: Context, val navCallback: RapidReviseView.NavCallback,
    val fragment: FragmentManager,
    val lifecycleOwner: LifecycleOwner
) : PagerAdapter() {

    /**
     * instantiateItem returns the page view itself as the key, so an identity check is enough.
     */
    override fun isViewFromObject(view: View, `object`: Any): Boolean {
        return view === `object`
    }

    override fun destroyItem(
        container: ViewGroup,
        position: Int,
        `object`: Any
    ) {
        // The page is dropped from pageViews as well, so the map holds no view the pager has
        // removed.
        pageViews.remove(position)
        container.removeView(`object` as View)
    }

    override fun getCount(): Int {
        // questions must be set before the pager asks for a count, because the !! throws on null;
        // an empty list shows no pages.
        return questions!!.size
    }

    override fun getPageTitle(position: Int): CharSequence? {
        return questions!![position].topicName
    }

    override fun instantiateItem(
        container: ViewGroup,
        position: Int
    ): Any {
        val rapidReviseView = RapidReviseView(context)
        rapidReviseView.topic = questions!![position]
        // cardIndex holds the total number of questions, not this page's index; the counter shows
        // position + 1 over it, so the third of five pages reads "3/5".
        rapidReviseView.cardIndex = questions!!.size
        rapidReviseView.position = position
        rapidReviseView.findViewById<TextView>(R.id.rapid_revise_counter_fg).setText((rapidReviseView.position + 1).toString() + "/" + rapidReviseView.cardIndex)
        // A question with isLatex equal to 1 is shown in the MathJax view with the plain TextView
        // hidden, and any other value shows plain text. In both cases each literal backslash-n
        // pair becomes a newline followed by a space.
        if (rapidReviseView.topic!!.isLatex == 1) {
            rapidReviseView.findViewById<TextView>(R.id.rapid_revise_question_text_fg)
                .setVisibility(View.GONE)
            rapidReviseView.findViewById<MathJaxView>(R.id.math_text_rr)
                .visibility = View.VISIBLE
            rapidReviseView.findViewById<MathJaxView>(R.id.math_text_rr)
                .set_textColor("#202225")
            rapidReviseView.findViewById<MathJaxView>(R.id.math_text_rr)
                .inputText = rapidReviseView.topic!!.quizText.replace("\\n", "\n ")
        } else {
            rapidReviseView.findViewById<TextView>(R.id.rapid_revise_question_text_fg)
                .setVisibility(View.VISIBLE)
            rapidReviseView.findViewById<MathJaxView>(R.id.math_text_rr)
                .visibility = View.GONE
            rapidReviseView.findViewById<TextView>(R.id.rapid_revise_question_text_fg)
                .setText(rapidReviseView.topic!!.quizText.replace("\\n", "\n "))
        }
        // Each page's options list needs its own layout manager, because a layout manager can be
        // attached to only one RecyclerView.
        val mLayoutManager: LinearLayoutManager = LinearLayoutManager(rapidReviseView.context)
        rapidReviseView._rapidReviseAdapter = QuizOptionAdapter(
            rapidReviseView.topic!!.options as ArrayList<Option>, rapidReviseView.topic!!
        )
        // Stable ids are switched on before the adapter is attached, because RecyclerView rejects
        // this change once the adapter has observers.
        rapidReviseView._rapidReviseAdapter!!.setHasStableIds(true)
        RecyclerViewConfigurer.configure(
            rapidReviseView.findViewById<RecyclerView>(R.id.rapid_revise_option_list_fg),
            mLayoutManager,
            true,
            20,
            true
        )
        rapidReviseView.findViewById<RecyclerView>(R.id.rapid_revise_option_list_fg)
            .setDrawingCacheQuality(View.DRAWING_CACHE_QUALITY_HIGH)
        rapidReviseView.findViewById<RecyclerView>(R.id.rapid_revise_option_list_fg)
            .setAdapter(rapidReviseView._rapidReviseAdapter)
        // The page is the adapter's listener and the handler of every button click below, so all
        // input on a page goes through its RapidReviseView.
        rapidReviseView._rapidReviseAdapter!!._listener = rapidReviseView
        rapidReviseView.findViewById<RelativeLayout>(R.id.rapid_revise_submit_fg)
            .setOnClickListener(rapidReviseView)
        rapidReviseView.findViewById<AppCompatTextView>(R.id.btn_back_fg)
            .setOnClickListener(rapidReviseView)
        rapidReviseView.findViewById<AppCompatTextView>(R.id.btn_next_fg)
            .setOnClickListener(rapidReviseView)
        rapidReviseView.findViewById<AppCompatImageView>(R.id.imgBack)
            .setOnClickListener(rapidReviseView)
        rapidReviseView.findViewById<AppCompatImageView>(R.id.imgForward)
            .setOnClickListener(rapidReviseView)
        rapidReviseView.findViewById<ImageView>(R.id.image_close_icon_fg)
            .setOnClickListener(rapidReviseView)
        // Submit starts disabled on every new page.
        rapidReviseView.findViewById<RelativeLayout>(R.id.rapid_revise_submit_fg).isEnabled = false

        // Middle pages enable next and forward and give the back text and forward icon the enabled
        // colour. The first page disables and greys back, and the last page disables and greys
        // next.
        val pos = rapidReviseView.position
        if (pos > 0 && pos < rapidReviseView.cardIndex - 1) {
            rapidReviseView.findViewById<AppCompatTextView>(R.id.btn_next_fg).isEnabled = true
            rapidReviseView.findViewById<AppCompatTextView>(R.id.btn_next_fg).isEnabled = true
            rapidReviseView.findViewById<AppCompatImageView>(R.id.imgForward).isEnabled = true
            rapidReviseView.findViewById<AppCompatTextView>(R.id.btn_back_fg).setTextColor(
                ContextCompat.getColor(
                    rapidReviseView.context,
                    R.color.rapid_revise_btn_enable_color
                )
            )
            rapidReviseView.tintIcon(
                rapidReviseView.findViewById<AppCompatImageView>(R.id.imgForward),
                R.color.rapid_revise_btn_enable_color
            )
        } else if (pos == 0) {
            rapidReviseView.findViewById<AppCompatTextView>(R.id.btn_back_fg).isEnabled = false
            rapidReviseView.findViewById<AppCompatImageView>(R.id.imgBack).isEnabled = false
            rapidReviseView.findViewById<AppCompatTextView>(R.id.btn_back_fg).setTextColor(
                ContextCompat.getColor(
                    rapidReviseView.context,
                    R.color.disable_button_color
                )
            )
            rapidReviseView.tintIcon(
                rapidReviseView.findViewById<AppCompatImageView>(R.id.imgBack),
                R.color.disable_button_color
            )
        } else if (pos == rapidReviseView.cardIndex - 1) {
            rapidReviseView.findViewById<AppCompatTextView>(R.id.btn_next_fg).isEnabled = false
            rapidReviseView.findViewById<AppCompatImageView>(R.id.imgForward).isEnabled = false
            rapidReviseView.findViewById<AppCompatTextView>(R.id.btn_next_fg).setTextColor(
                ContextCompat.getColor(
                    rapidReviseView.context,
                    R.color.disable_button_color
                )
            )
            rapidReviseView.tintIcon(
                rapidReviseView.findViewById<AppCompatImageView>(R.id.imgForward),
                R.color.disable_button_color
            )
        }

        // With one question, position 0 takes the first-page branch above, which only handles
        // back, so this block also disables and greys next, leaving both directions off.
        if (rapidReviseView.cardIndex == 1) {
            rapidReviseView.findViewById<AppCompatTextView>(R.id.btn_next_fg).isEnabled = false
            rapidReviseView.findViewById<AppCompatImageView>(R.id.imgForward).isEnabled = false
            rapidReviseView.findViewById<AppCompatTextView>(R.id.btn_next_fg).setTextColor(
                ContextCompat.getColor(
                    rapidReviseView.context,
                    R.color.disable_button_color
                )
            )
            rapidReviseView.tintIcon(
                rapidReviseView.findViewById<AppCompatImageView>(R.id.imgForward),
                R.color.disable_button_color
            )
        }

        // The callback, fragment manager and lifecycle owner are handed to the page before it is
        // added to the container and recorded in pageViews.
        rapidReviseView.setNavCallback(navCallback)
        rapidReviseView.fragmentManager = fragment
        rapidReviseView.lifecycleOwner = lifecycleOwner
        container.addView(rapidReviseView)
        pageViews.put(position, rapidReviseView)
        return rapidReviseView
    }

    /**
     * Assigned from the constructor argument in init below; initializers run in textual order, so
     * the null initializer runs first and the init block then replaces it.
     */
    var questions: List<QuizQuestion>? = null
    /**
     * Keyed by page position; holds only pages between their instantiateItem and destroyItem
     * calls.
     */
    var pageViews: SparseArray<RapidReviseView> = SparseArray()
    /**
     * Starts at -1 so the first setPrimaryItem call, whose position is 0 or more, always counts as
     * a change.
     */
    var currentPage = -1


    /**
     * Only a CustomViewPager receives the primary page's view, and only when the position changes,
     * since the pager can call this again for the same page; a layout request follows each change.
     */
    override fun setPrimaryItem(container: ViewGroup, position: Int, `object`: Any) {
        if (container is CustomViewPager) {
            if (position != currentPage) {
                val pageLayout = container
                currentPage = position
                pageLayout.currentView = `object` as View
                pageLayout.requestLayout()
            }
        }
    }

    init {
        this.questions = questions
    }
}
