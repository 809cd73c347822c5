/*
 * Activates a free trial for the signed-in user through a blocking API call made inside a suspend
 * function, then reports the outcome on the main thread. fetch builds the user client's
 * BaseService and sends the stored token as a Bearer header. If the response body's code is 200,
 * it records an analytics event and marks the trial active on the HomeActivity. Every path,
 * including a thrown exception, ends by hiding the activity's progress indicator.
 */
package app.ui.callbacks

import app.analytics.AnalyticsTracker
import app.prefs.AppHelper
import app.prefs.AppState
import com.rentalio.msvgolive.application.MSVGoApplication
import com.rentalio.msvgolive.framework.cloud.APIServices.BaseService
import com.rentalio.msvgolive.presentation.activities.HomeActivity
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

class FreeTrialActivationJob(private val activity: HomeActivity) {
    suspend fun fetch() {
        try {
            // The !! throws when no component is returned, and the catch below then logs the
            // exception and still hides progress.
            val repository = MSVGoApplication.getAppComponent(activity.application as MSVGoApplication)!!
            val token = AppState.token
            val apiClient = repository.apiHolder?.userClient
            // Runs the activate-trial call synchronously; a missing client, service, call or response yields null
            val urls = if (apiClient != null) {
                val service = apiClient.create(BaseService::class.java)
                service?.activateTrial("Bearer $token")?.execute()?.body()
            } else {
                null
            }
            // A null result skips this whole block; progress is still hidden below.
            urls?.let {
                withContext(Dispatchers.Main) {
                    val code = it.code
                    // This is the code field inside the response body, not the HTTP status of the
                    // call.
                    if (code == 200) {
                        AnalyticsTracker.AnalyticsLogger.trackEvent("Free Trial Started")
                        activity.updateFreeTrialStatus(true, "FROM_ACTIVATE_FREE_TRIAL_API")
                    }
                    activity.hideProgress()
                }
            } ?: withContext(Dispatchers.Main) {
                activity.hideProgress()
            }
        } catch (e: Exception) {
            withContext(Dispatchers.Main) {
                AppHelper.logException(e,activity)
                activity.hideProgress()
            }
        }
    }
}
