/*
 * Sends a profile update for the signed-in user and then refreshes HomeActivity. run() builds an
 * UpdateProfileRequest from AppState2.userInfo plus the given name and email. It posts the request
 * with the stored access token as a Bearer header, then switches to the main dispatcher. The
 * progress indicator is hidden on each path: code 200, other codes, a null response and a thrown
 * exception. Only code 200 reloads home data.
 */
package app.ui.callbacks

import app.prefs.AppHelper
import app.prefs.AppState2
import app.requests.UpdateProfileRequest
import com.rentalio.msvgolive.application.MSVGoApplication
import com.rentalio.msvgolive.presentation.activities.HomeActivity
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

class UpdateProfileCoroutine(
    private val name: String,
    private val email: String,
    private val homeActivity: HomeActivity
) {
    suspend fun run() {
        try {
            // A null userInfo field becomes the text "null" through toString(), not an empty
            // string.
            val updateProfileRequest = UpdateProfileRequest(
                AppState2.userInfo?.firstName.toString(),
                name,
                email,
                AppState2.userInfo?.boardName.toString(),
                AppState2.userInfo?.boardId.toString(),
                ""
            )

            val msvCloudService =
                MSVGoApplication.getAppComponent(homeActivity.application as MSVGoApplication)!!
            val apiStatus =
                msvCloudService.updateProfile(
                    "Bearer ${AppState2.accessToken}",
                    updateProfileRequest
                )
            apiStatus?.let {
                withContext(Dispatchers.Main) {
                    homeActivity.hideProgress()

                    if (it.code == 200) {
                        homeActivity.loadHomeData(true, "FROM_UPDATE_PROFILE")
                    }

                }
            } ?: withContext(Dispatchers.Main) { homeActivity.hideProgress() }

        } catch (e: Exception) {
            withContext(Dispatchers.Main) {
                homeActivity.hideProgress()
                // Exceptions are logged through AppHelper on the main thread.
                AppHelper.instance.logException(e, homeActivity)
            }
        }
    }
}
