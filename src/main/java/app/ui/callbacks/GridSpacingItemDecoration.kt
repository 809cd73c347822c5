/*
 * Spaces a two-column RecyclerView in raw pixels: each column gets 10 on its inner side, making a
 * 20-pixel gutter, and the last two adapter items get 30 below.
 */
package app.ui.callbacks

import android.graphics.Rect
import android.view.View
import androidx.recyclerview.widget.RecyclerView

class GridSpacingItemDecoration : RecyclerView.ItemDecoration(){

    override fun getItemOffsets(outRect: Rect, view: View, parent: RecyclerView, state: RecyclerView.State) {
        val position = parent.getChildAdapterPosition(view)
        val itemCount: Int? = parent.adapter?.itemCount

        // Odd positions form the right column: position 3 gives 4 % 2 == 0.
        if ((position + 1) % 2 == 0) { // right column
            outRect.right = 0
            outRect.left = 10
            outRect.top = 0
            outRect.bottom = 0
        }else{ // left column
            outRect.right = 10
            outRect.left = 0
            outRect.top = 0
            outRect.bottom = 0
        }

        // With itemCount 5, positions 3 and 4 get the bottom gap.
        if (itemCount != null && (position == itemCount - 1 || position == itemCount - 2)) {
            // Last two items in the adapter
            outRect.bottom = 30
        }

    }
}
