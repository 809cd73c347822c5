package app.audio

import android.os.Handler
import android.os.Looper
import android.view.View
import androidx.recyclerview.widget.RecyclerView
import java.util.ArrayList

class ExpandToggleListener(
    val adapter: ChapterViewHolder,
    val expandedPositions: ArrayList<Int>,
    val recyclerView: RecyclerView
) :
    View.OnClickListener {
    override fun onClick(view: View?) {
        // The view's tag must hold the position as an Int, or the cast throws.
        val index = view?.tag as Int

        if (adapter.expandedView.visibility == View.VISIBLE) {
            // Kotlin's remove takes the element, so this removes the position value, not the entry
            // at that index.
            expandedPositions.remove(index)
            adapter.expandedView.visibility = View.GONE
            adapter.toggleText.text = "+"
        } else {
            expandedPositions.add(index)
            adapter.expandedView.visibility = View.VISIBLE
            adapter.toggleText.text = "-"
        }
        adapter.chapterListener().onExpandedPositionsChanged(expandedPositions)
        // The scroll is posted to the main looper so it runs after this click handler returns.
        Handler(Looper.getMainLooper()).post(ScrollToPositionTask(recyclerView, index))
    }
    private class ScrollToPositionTask(private val recyclerView: RecyclerView, private val position: Int) : Runnable {
        override fun run() {
            recyclerView.g0(position)
        }
    }
}
