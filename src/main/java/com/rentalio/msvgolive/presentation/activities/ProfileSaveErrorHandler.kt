package com.rentalio.msvgolive.presentation.activities

import app.prefs.AppHelper

/**
 * Hides progress, logs, and enables the submit button again so the user can retry.
 */
class ProfileSaveErrorHandler(private val activity: BoardDetailsActivity, private val e: java.lang.Exception) {
    fun run() {
        activity.hideProgress()
        activity.enableSubmitButton()
        AppHelper.logException(e, activity)
    }
}
