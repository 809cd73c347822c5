package app.pagination

import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView

/**
 * Scroll listener of the search result lists: when the last row becomes visible while no page is
 * loading and more pages exist, the next page number and the current item count are handed to
 * loadMoreItems. The first page comes with the search itself, so paging starts at page 2.
 */
abstract class PaginationScrollListener(private val recyclerView: RecyclerView) : RecyclerView.OnScrollListener() {

    private var page = 1L

    abstract fun isLoading(): Boolean

    abstract fun isLastPage(): Boolean

    abstract fun loadMoreItems(page: Long, itemCount: Int)

    override fun onScrolled(rv: RecyclerView, dx: Int, dy: Int) {
        super.onScrolled(rv, dx, dy)
        val layoutManager = recyclerView.layoutManager as? LinearLayoutManager ?: return
        val itemCount = layoutManager.itemCount
        if (dy > 0 && !isLoading() && !isLastPage() && layoutManager.findLastVisibleItemPosition() >= itemCount - 1) {
            page++
            loadMoreItems(page, itemCount)
        }
    }
}
