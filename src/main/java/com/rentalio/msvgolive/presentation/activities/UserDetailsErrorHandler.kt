/*
 * Logs a failed user-details request through AppHelper, then hides the home activity's progress
 * dialog.
 */
package com.rentalio.msvgolive.presentation.activities

import app.prefs.AppHelper

class UserDetailsErrorHandler(private val exception: Exception, private val activity: HomeActivity) {
    operator fun invoke() {
        AppHelper.instance.logException(exception, activity)
        activity.hideProgressDialog()
    }
}
