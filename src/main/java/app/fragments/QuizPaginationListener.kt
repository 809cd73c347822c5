package app.fragments

import androidx.recyclerview.widget.RecyclerView
import app.pagination.PaginationScrollListener

class QuizPaginationListener(
    val quizFragment: SearchResultsFragment,
    recyclerView: RecyclerView,
) : PaginationScrollListener(recyclerView) {
    override
    fun isLoading(): Boolean {
        return quizFragment.getViewModel().isLoading
    }

    override
    fun isLastPage(): Boolean {
        return quizFragment.getViewModel().isLastPage
    }

    override
    fun loadMoreItems(firstPos: Long, lastPos: Int) {
        // While the adapter's loader row is present it is not counted as an item. For example,
        // lastPos 21 is sent as 20.
        quizFragment.getViewModel().loadPage("quiz", firstPos.toInt(), if(quizFragment.getAdapter().isLoaderAdded) (lastPos.minus(1)) else lastPos)
    }
}
