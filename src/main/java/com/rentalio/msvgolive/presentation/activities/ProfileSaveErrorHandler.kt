package com.rentalio.msvgolive.presentation.activities

import app.prefs.AppHelper

/**
 * Hides progress and logs. The submit button stays disabled.
 */
class ProfileSaveErrorHandler(private val activity: BoardDetailsActivity, private val e: java.lang.Exception) {
    fun run() {
        activity.hideProgress()
        AppHelper.logException(e, activity)
    }
}
