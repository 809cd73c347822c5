/*
 * Hides the home activity's loader, then logs the exception if the fragment still has a context.
 */
package app.fragments

import app.prefs.AppHelper
import com.rentalio.msvgolive.presentation.activities.HomeActivity

class ErrorHandler(private val fragment: QuizFragment, private val exception: Exception) {

    fun handle() {
        (fragment.context as HomeActivity).hideLoader()
        fragment.context?.let {
            AppHelper.logException(exception, it)
        }
    }
}
