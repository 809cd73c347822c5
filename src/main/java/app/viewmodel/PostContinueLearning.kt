/*
 * Copies the book list into continueLearningList only for a non-null response with code 200; any
 * other response leaves the previous value.
 */
package app.viewmodel

import app.model.ChapterData
import app.model.ContinueLearningResponse

/**
 * Publishes the continue-learning list when the response succeeded.
 */
fun PostContinueLearning(continueLearning: ContinueLearningResponse?, viewModel: RankingViewModel) {
    if (continueLearning != null && continueLearning.code == 200) {
        val list: List<ChapterData?>? = continueLearning.book
        viewModel.continueLearningList.value = list
    }
}
