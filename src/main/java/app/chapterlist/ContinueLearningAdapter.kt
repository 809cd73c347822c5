/*
 * Binds one row per ChapterData into a vertical list. Each row shows a book title, a chapter line
 * and a nested horizontal RecyclerView of the chapter's assets, backed by ChapterListAdapter.
 * onCreateViewHolder inflates the row through data binding, and ParentViewHolder keeps its views;
 * onBindViewHolder then fills them from itemList by position. All nested lists share one
 * RecycledViewPool and one touch listener held by the adapter, and addTopPadding switches every
 * row to a padded, tinted style.
 */
package app.chapterlist

import android.graphics.Color
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.LinearLayout
import androidx.appcompat.widget.AppCompatTextView
import androidx.databinding.DataBindingUtil
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import app.databinding.ListBindingBase
import app.model.ChapterData
import com.rentalio.msvgolive.R

/**
 * addTopPadding is fixed at construction and applies to every row alike.
 */
class ContinueLearningAdapter(
    val itemList: List<ChapterData>,
    val addTopPadding: Boolean
) : RecyclerView.Adapter<RecyclerView.ViewHolder>() {

    inner class ParentViewHolder(view: ListBindingBase) :
        RecyclerView.ViewHolder(view.root) {

        val childRecycler: RecyclerView = view.recyclerView
        val bookNameText: AppCompatTextView = view.textTitle
        val chapterText: AppCompatTextView = view.textEmpty
        val containerLayout: LinearLayout = view.layoutList
    }

    /**
     * Handed to every nested list that gets an adapter, so asset item views scrapped by one row
     * can be reused by another row.
     */
    val sharedPool = RecyclerView.RecycledViewPool()
    val touchListener: View.OnTouchListener = TouchInterceptListener.INSTANCE

    override fun getItemCount(): Int = itemList.size

    override fun onCreateViewHolder(viewGroup: ViewGroup, viewType: Int): RecyclerView.ViewHolder {

        val b: ListBindingBase = DataBindingUtil.inflate(
            LayoutInflater.from(viewGroup.getContext()),
            R.layout.item_continue_leaning_parent,
            viewGroup,
            false
        )
        return ParentViewHolder(b)
    }

    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {

        // Only ParentViewHolder is ever created by this adapter, so the cast holds.
        val parentHolder = holder as ParentViewHolder
        val model = itemList.get(position)
        val context = parentHolder.bookNameText.context
        if (addTopPadding) {
            // These padding values are raw pixels, unlike the margin below, which is scaled by
            // density.
            parentHolder.containerLayout.setPadding(0, 50, 0, 30)
            parentHolder.containerLayout.setBackgroundColor(Color.parseColor("#EBF9FA"))
            val params = parentHolder.containerLayout.layoutParams as RecyclerView.LayoutParams
            val outMetrics = context.getResources().getDisplayMetrics()
            val density = outMetrics.densityDpi.toFloat()
            // densityDpi divided by the 160 dpi baseline gives the scale; at 480 dpi that scale is
            // 3, so the margin becomes 60 px.
            params.topMargin = (density / 160 * 20f).toInt() // Convert 20dp to pixels
            parentHolder.containerLayout.setLayoutParams(params)

        }
        // Any exception while formatting text or wiring the child list is printed, and the
        // remaining steps for this row are skipped.
        try {
            parentHolder.bookNameText.setText(
                String.format(
                    context.getString(R.string.continue_learning_book_name),
                    model.name
                )
            )
            // The chapter string is filled with the chapter index first and the chapter name
            // second.
            parentHolder.chapterText.setText(
                String.format(
                    context.getString(R.string.chapter_name),
                    model.chapter_index,
                    model.chapter_name

                )
            )

            // Set up horizontal RecyclerView manually
            val context = parentHolder.childRecycler.getContext()
            val horizontalLayoutManager = LinearLayoutManager(context, LinearLayoutManager.HORIZONTAL, false)

            // With null or empty assets, the child list's adapter is cleared, so a recycled row
            // shows none of the items it had before.
            if (model.assets?.isNotEmpty() == true) {
                // Lets the nested list prefetch all of its assets when the row is about to scroll
                // into view.
                horizontalLayoutManager.setInitialPrefetchItemCount(model.assets.size)
                val adapter = ChapterListAdapter(model.assets)
                parentHolder.childRecycler.setOnTouchListener(touchListener)
                parentHolder.childRecycler.setLayoutManager(horizontalLayoutManager)
                parentHolder.childRecycler.setAdapter(adapter)
                parentHolder.childRecycler.setRecycledViewPool(sharedPool)
            } else {
                parentHolder.childRecycler.setAdapter(null)
            }
        } catch (e: Exception) {
            e.printStackTrace()
        }
    }


}
