package viewmodel

import app.viewmodel.SearchViewModel

/**
 * Run shortly after the search text was cleared: the result sections close (910) and the recent
 * searches show again (940), as when a search result arrives for text that is now empty.
 */
class SearchClearedRunnable(private val viewModel: SearchViewModel) : Runnable {
    override fun run() {
        if (viewModel.searchText.isEmpty()) {
            viewModel.messageLiveData.value = 910
            viewModel.messageLiveData.value = 940
        }
    }
}
