/*
 * Toggles a chapter row's child list between shown and hidden, updating the expand icon and
 * keeping expandedPositions in step before passing it to the chapter click listener. The clicked
 * view's tag must hold the row's Int position. After the toggle, a scroll to that position is
 * posted to the main looper, so it runs in a later main-thread message rather than inside the
 * click.
 */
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
        val index = view?.tag as Int

        if (adapter.childList.visibility == View.VISIBLE) {
            expandedPositions.remove(index)
            adapter.childList.visibility = View.GONE
            adapter.expandIcon.text = "+"
        } else {
            expandedPositions.add(index)
            adapter.childList.visibility = View.VISIBLE
            adapter.expandIcon.text = "-"
        }
        adapter.chapterNameClickListener.setClickedPositions(expandedPositions)
        Handler(Looper.getMainLooper()).post(ScrollToPositionTask(recyclerView, index))
    }
    private class ScrollToPositionTask(private val recyclerView: RecyclerView, private val position: Int) : Runnable {
        override fun run() {
            recyclerView.scrollToPosition(position)
        }
    }
}
