/*
 * Builds a content-action request and passes it to the repository taken from the application's
 * component, on whatever dispatcher the caller's coroutine uses.
 */
package app.fragments

import app.prefs.AppHelper
import app.requests.ContentActionRequest
import com.rentalio.msvgolive.application.MSVGoApplication
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

/**
 * Saves the "ace_popup" analytics event for the fragment's asset; failures are reported on the main thread.
 */
internal suspend fun aceAnalyticsSaveCoroutine(fragment: VideoPlayerFragment) {
    try {
        val application = fragment.activity?.application as MSVGoApplication
        val cloudRepository = MSVGoApplication.getAppComponent(application)!!
        cloudRepository.saveAceAnalytics(
            ContentActionRequest().apply {
                setAction("ace_popup")
                setContentId(fragment.assetId)
            }
        )
    } catch (e: Exception) {
        // Only the logging hops to Main; if the fragment has no context by then, the exception is
        // dropped without being logged.
        withContext(Dispatchers.Main) {
            fragment.context?.let { AppHelper.instance.logException(e, it) }
        }
    }
}
