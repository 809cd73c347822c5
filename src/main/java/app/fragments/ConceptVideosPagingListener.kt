package app.fragments

import androidx.recyclerview.widget.RecyclerView
import app.pagination.PaginationScrollListener

/**
 * A null rv throws at construction.
 */
class ConceptVideosPagingListener(
    private val fragment: SearchConceptVideoFragment,
    rv: RecyclerView?
) : PaginationScrollListener(rv!!) {

    override val isLoading: Boolean
        get() = fragment.viewModel.isLoading

    override val hasMoreItems: Boolean
        get() = fragment.viewModel.hasMoreItems

    override fun loadMoreItems(pageNo: Long, itemCount: Int) {
        // A header row makes the adapter count one more than the data list, e.g. 21 items with a
        // header gives position 20.
        val listPosition = if (fragment.adapter.hasHeader) itemCount - 1 else itemCount
        fragment.viewModel.loadPage("topic", pageNo.toInt(), listPosition)
    }
}
