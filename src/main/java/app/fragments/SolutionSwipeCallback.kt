/*
 * Feeds TextbookSearchFragment's view-model paging state to the scroll listener and asks the view
 * model for more solutions when scrolling needs them.
 */
package app.fragments

import androidx.recyclerview.widget.RecyclerView

import app.pagination.PaginationScrollListener as SwipeCallback

class SolutionSwipeCallback(val owner: TextbookSearchFragment, view: RecyclerView) :
    SwipeCallback(view) {

    override fun isLoading() = owner.viewModel.isLoadingMore

    override fun isLastPage() = owner.viewModel.isLastPage

    override fun loadMoreItems(solutionId: Long, position: Int) {
        // While the adapter is loading, the position sent on is one lower: position 10 is passed
        // as 9.
        val headerOffset = if (owner.adapter.isLoading) 1 else 0
        val solutionKey = "solution"
        owner.viewModel.loadMoreData(solutionKey, solutionId.toInt(), position - headerOffset)
    }
}
