package app.chapterlist

import androidx.recyclerview.widget.GridLayoutManager

// Items of view type 2 take one span, all other items take two
class BoardSpanSizeLookup(private val adapter: BoardListAdapter) : GridLayoutManager.SpanSizeLookup() {

    /**
     * Reads the adapter's mainList directly, so position must index its current contents.
     */
    override fun getSpanSize(position: Int): Int {
        return if (adapter.mainList[position].viewType == 2)
            1
        else
            2
    }
}
