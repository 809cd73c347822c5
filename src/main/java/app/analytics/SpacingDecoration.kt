/*
 * Adds vertical spacing around RecyclerView items according to kind.
 */
package app.analytics

import android.graphics.Rect
import android.view.View
import androidx.recyclerview.widget.RecyclerView

class SpacingDecoration(private val spacing: Int, private val kind: Int) :
    RecyclerView.ItemDecoration() {

    override fun getItemOffsets(
        rect: Rect,
        view: View,
        parent: RecyclerView,
        state: RecyclerView.State
    ) {
        when (kind) {
            // Kind 0: every item but the first gets spacing above it, giving gaps only between
            // items.
            0 -> {
                if (parent.getChildAdapterPosition(view) != 0)
                    rect.top = spacing
            }

            else -> {
                // Other kinds pad only the ends. With 5 items, position 0 gets top spacing and
                // position 4 gets bottom spacing; a missing adapter skips the bottom.
                val dataSize = parent.adapter?.itemCount
                val lastPosition = dataSize != null && parent.getChildAdapterPosition(view) == dataSize - 1
                if (lastPosition)
                    rect.bottom = spacing

                if (parent.getChildAdapterPosition(view) == 0)
                    rect.top = spacing
            }
        }
    }
}
