/*
 * Links a RecyclerView's scroll pagination to SearchConceptVideoFragment's view model: the base
 * listener checks isLoading and isLastPage, and loadMoreItems asks the view model for the next
 * page of "topic" results. A null RecyclerView throws at construction.
 */
package app.fragments

import androidx.recyclerview.widget.RecyclerView
import app.pagination.PaginationScrollListener

class ConceptVideosPagingListener(
    private val fragment: SearchConceptVideoFragment,
    rv: RecyclerView?
) : PaginationScrollListener(rv!!) {

    override fun isLoading(): Boolean =
        fragment.viewModel.isLoadingMore

    override fun isLastPage(): Boolean =
        fragment.viewModel.isLastPage

    override fun loadMoreItems(pageNo: Long, itemCount: Int) {
        // A visible loading row takes the last slot, so 20 items with the loader shown gives
        // position 19.
        val listPosition = if (fragment.adapter.loading) itemCount - 1 else itemCount
        fragment.viewModel.loadMoreData("topic", pageNo.toInt(), listPosition)
    }
}
