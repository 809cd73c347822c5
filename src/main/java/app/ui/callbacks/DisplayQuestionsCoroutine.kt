package app.ui.callbacks

import com.rentalio.msvgolive.presentation.activities.TextBookQAActivity
import app.model.ChapterResponse

/**
 * Invoked on the main dispatcher, only with a non-null response.
 */
class DisplayQuestionsCoroutine(
    private val activity: TextBookQAActivity,
    private val response:ChapterResponse
) {
    suspend operator fun invoke() {
        // Nothing is done with the fetched response here.
    }
}
