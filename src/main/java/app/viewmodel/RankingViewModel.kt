/*
 * Holds two LiveData fields that the ranking loaders fill on the main thread after a response with
 * code 200.
 */
package app.viewmodel

import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import app.model.ChapterData
import app.model.RankResponse

class RankingViewModel : ViewModel() {
    var continueLearningList: MutableLiveData<List<ChapterData?>?> = MutableLiveData()
    var userRankLiveData: MutableLiveData<RankResponse?> = MutableLiveData()
}
