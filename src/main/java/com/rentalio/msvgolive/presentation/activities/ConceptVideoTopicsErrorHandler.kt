/*
 * Logs a failed concept-video topics request through AppHelper, passing along the home activity.
 */
package com.rentalio.msvgolive.presentation.activities

import app.prefs.AppHelper

class ConceptVideoTopicsErrorHandler(private val exception: Exception,private val activity: HomeActivity) {
    operator fun invoke() {
        AppHelper.instance.logException(exception, activity)
    }
}
