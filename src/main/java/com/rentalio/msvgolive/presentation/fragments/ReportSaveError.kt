/*
 * Logs a failed question save through AppHelper while a context remains.
 */
package com.rentalio.msvgolive.presentation.fragments

import app.prefs.AppHelper

internal suspend fun FragmentSnapToSolve.reportSaveError(e: Exception){

    context?.let { AppHelper.instance.logException(e, it) }

}
