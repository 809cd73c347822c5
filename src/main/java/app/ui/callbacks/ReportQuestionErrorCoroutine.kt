/*
 * Passes an exception from the quiz fetch, together with the activity, to AppHelper.logException.
 */
package app.ui.callbacks

import com.rentalio.msvgolive.presentation.activities.TextBookQAActivity
import app.prefs.AppHelper

class ReportQuestionErrorCoroutine(
    private val ex:Exception,
    private val activity:TextBookQAActivity
) {
    suspend operator fun invoke() {
        AppHelper.logException(ex, activity)
    }
}
