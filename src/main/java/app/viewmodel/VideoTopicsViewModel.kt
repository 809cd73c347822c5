/*
 * Holds chapter details that ConceptVideoTopicsFetch posts after a 200 response.
 */
package app.viewmodel

import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import app.model.ChapterDetails

class VideoTopicsViewModel : ViewModel() {
     val topics : MutableLiveData<ChapterDetails> = MutableLiveData<ChapterDetails>()
}
