/*
 * Registers a school for the signed-in user. It builds a create request from the stored profile
 * and the activity's fields, sends it through the app component, then hides the loader on the main
 * thread. A 200 response stores the returned school id on the activity and refreshes its submit
 * button. Any other code shows the server's message in an error popup when there is one.
 */
package app.ui.callbacks

import app.prefs.AppHelper
import app.prefs.AppState2
import app.requests.SchoolCreateRequest
import app.videoplayer.SystemErrorPopup
import com.rentalio.msvgolive.application.MSVGoApplication
import com.rentalio.msvgolive.presentation.activities.SchoolDetailsActivity
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

class SchoolRegistrationCoroutine(private val activity: SchoolDetailsActivity) {

    /**
     * Builds the request from the stored profile and the typed search text. A missing mobile number
     * throws here; it is logged and the loader hidden below.
     */
    suspend fun run() {
        try {
            val request = SchoolCreateRequest(
                activity.schoolName,
                AppState2.userProfile?.firstName,
                AppState2.userProfile?.lastName,
                AppState2.userProfile?.email,
                AppState2.userProfile?.mobile!!,
                activity.binding.searchView.query.toString(),
                AppState2.userProfile?.state,
                activity.countryCode
            )

            val appComponent = (activity.application as MSVGoApplication).appComponent!!
            val response = appComponent.registerSchool(request)

            if (response != null) {
                withContext(Dispatchers.Main) {
                    SchoolDetailsActivity.hideLoader(activity)

                    // The 401, 403 and other branches all do the same thing, and a null message
                    // shows no popup.
                    when (response.code) {
                        200 -> {
                            // parseInt throws NumberFormatException for a null or non-numeric
                            // school_id. The catch block then logs it and hides the loader a
                            // second time.
                            activity.schoolIndex = Integer.parseInt(response.school_id)
                            activity.setSubmitButton()
                        }
                        401 -> response.message?.let { SystemErrorPopup(activity, it, activity) }
                        403 -> response.message?.let { SystemErrorPopup(activity, it, activity) }
                        else -> response.message?.let { SystemErrorPopup(activity, it, activity) }
                    }
                }
            } else {
                // A null response only hides the loader and shows no message.
                withContext(Dispatchers.Main) { SchoolDetailsActivity.hideLoader(activity) }
            }

        } catch (e: Exception) {
            AppHelper.instance.logException(e, activity)
            withContext(Dispatchers.Main) { SchoolDetailsActivity.hideLoader(activity) }
        }
    }
}
