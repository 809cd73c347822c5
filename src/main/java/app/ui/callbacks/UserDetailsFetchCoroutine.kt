/*
 * Fetches the current user's details from the application repository and hands the outcome to the
 * main thread. A response with code 200 goes to UserDetailsHandler, any other code shows its
 * message in a system error popup if there is one, and a null response does nothing. Any exception
 * thrown while fetching or handling is reported through ErrorReportCoroutine.
 */
package app.ui.callbacks

import app.prefs.AppState2
import app.videoplayer.SystemErrorPopup
import com.rentalio.msvgolive.application.MSVGoApplication
import com.rentalio.msvgolive.presentation.activities.BoardDetailsActivity
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

class UserDetailsFetchCoroutine(private val activity: BoardDetailsActivity) {
    suspend operator fun invoke() {
        try {
            val response =
                (activity.application as MSVGoApplication).repository!!.getUserDetails(
                    refreshToken = AppState2.userId,
                    type = true
                )
            response?.let { result ->
                if (result.code == 200) {
                    // The handler updates views and starts activities, so it runs on the main
                    // dispatcher.
                    withContext(Dispatchers.Main) {
                        UserDetailsHandler(activity, result).invoke()
                    }
                } else
                    withContext(Dispatchers.Main) { result.message?.let { SystemErrorPopup(activity, it, activity) } }
            }
        } catch (e: Exception) {
            withContext(Dispatchers.Main) {
                ErrorReportCoroutine(e, activity).invoke()
            }
        }
    }
}
