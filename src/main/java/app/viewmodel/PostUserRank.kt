package app.viewmodel

import app.model.RankResponse

/**
 * Publishes the user's rank when the response succeeded.
 */
fun PostUserRank(rank: RankResponse?, viewModel: RankingViewModel) {
    // A null or non-200 rank leaves userRankLiveData unchanged.
    if (rank != null && rank.code == 200) {
        viewModel.userRankLiveData.value = rank
    }
}
