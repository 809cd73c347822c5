package app.fragments

import androidx.recyclerview.widget.RecyclerView

import swipe.SwipeCallback

class SolutionSwipeCallback(val owner: TextbookSearchFragment, view: RecyclerView) :
    SwipeCallback(view) {

    override fun isDragEnabled() = owner.viewModel.dragEnabled

    override fun isSwipeEnabled() = owner.viewModel.swipeEnabled

    override fun onSolutionSelected(solutionId: Long, position: Int) {
        // Adapter positions count the header row, so subtracting it gives the index in the
        // solution list; for example, position 3 becomes 2.
        val headerOffset = if (owner.adapter.hasHeader) 1 else 0
        val solutionKey = "solution"
        owner.viewModel.select(solutionKey, solutionId.toInt(), position - headerOffset)
    }
}
