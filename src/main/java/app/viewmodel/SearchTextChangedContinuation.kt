package app.viewmodel

import app.prefs.AppFlags
import kotlinx.coroutines.delay

/**
 * Debounces search input: after 500 ms, the length and last-search checks run again, so text that
 * shrank or already matches lastSearchText triggers no API call.
 */
suspend fun searchTextChanged(viewModel: SearchViewModel) {
    if (viewModel.searchText.length >= 3) {
        delay(500)
        AppFlags.searchText = viewModel.searchText
        if (viewModel.lastSearchText != viewModel.searchText && viewModel.searchText.length >= 3) {
            viewModel.callSearchApi(viewModel.searchText)
        }
    } else {
        // query is too short to search
        viewModel.messageLiveData.value = 910
    }
}
