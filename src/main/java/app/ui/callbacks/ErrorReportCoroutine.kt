/*
 * Passes a caught exception and the board details activity to the shared helper's exception logger
 * when invoked.
 */
package app.ui.callbacks

import app.prefs.AppHelper
import com.rentalio.msvgolive.presentation.activities.BoardDetailsActivity

class ErrorReportCoroutine(private val exception: Exception, private val activity: BoardDetailsActivity) {
    operator fun invoke() {
        AppHelper.instance.logException(exception, activity)
    }
}
