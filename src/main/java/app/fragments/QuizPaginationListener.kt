/*
 * Pagination listener for quiz search results that reads loading and last-page state from the
 * fragment's view model and asks it for more "quiz" items.
 */
package app.fragments

import androidx.recyclerview.widget.RecyclerView
import app.pagination.PaginationScrollListener

class QuizPaginationListener(
    val quizFragment: SearchResultsFragment,
    recyclerView: RecyclerView,
) : PaginationScrollListener(recyclerView) {
    override
    fun isLoading(): Boolean {
        return quizFragment.viewModel.isLoadingMore
    }

    override
    fun isLastPage(): Boolean {
        return quizFragment.viewModel.isLastPage
    }

    override
    fun loadMoreItems(firstPos: Long, lastPos: Int) {
        // While the adapter shows its loading row, lastPos is reduced by one, e.g. 20 becomes 19;
        // firstPos is narrowed to Int.
        quizFragment.viewModel.loadMoreData("quiz", firstPos.toInt(), if(quizFragment.adapter.loading) (lastPos.minus(1)) else lastPos)
    }
}
