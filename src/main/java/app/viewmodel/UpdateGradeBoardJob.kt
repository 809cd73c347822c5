/*
 * Saves the grade, board, subject and medium held in the shared view model to the user's profile,
 * then picks the next step. When userStatus is 1, updateProfileNewUser receives a
 * UserDetailsRequest that also carries the registration country, region, state and city. Otherwise
 * updateProfile receives the shorter UpdateProfileRequest. After a non-null response or an
 * exception, it clears gradeBoardUpdating on Main. It then either sends the language through
 * refreshUserSettings or calls refreshPage directly.
 */
package app.viewmodel

import app.prefs.AppFlags
import app.prefs.AppHelper
import app.prefs.AppState2
import app.requests.UpdateProfileRequest
import app.requests.UserDetailsRequest
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

/**
 * The first argument goes into the first field of both requests; fetchHomeContent passes its
 * firstName here.
 */
internal suspend fun updateGradeBoardJob(gradeName: String, vm: ActivitySharedViewModel) {

    try {

        val userDetails = UserDetailsRequest(

            gradeName,

            vm.boardId,

            vm.gradeId,

            vm.subjectId,

            vm.mediumId,

            "",

            AppFlags.registrationCountry,
            AppFlags.registrationRegion,
            AppFlags.state,
            AppFlags.city)

        val remoteResponse = if(AppState2.userStatus == 1){

            vm.apiService.updateProfileNewUser("Bearer " + AppState2.authToken, userDetails)

        }else{

            val userUpdated: UpdateProfileRequest = UpdateProfileRequest(gradeName, vm.boardId, vm.gradeId, vm.subjectId, vm.mediumId, "")

            vm.apiService.updateProfile("Bearer " + AppState2.authToken, userUpdated)
        }

        // A null response skips this block, so neither the flag nor the page is touched.
        if(remoteResponse != null) {

            withContext(Dispatchers.Main) {

                vm.gradeBoardUpdating.value = false

                // When the language differs, refreshUserSettings ends in refreshPage itself, but
                // only if the device is online.
                if(vm.isLanguageChanged()) {

                    vm.refreshUserSettings()

                }
                else {

                    vm.refreshPage()

                }
            }
        }

    } catch (e: Exception) {

        // The failure path takes the same steps as success, after logging the exception with the
        // application context.
        withContext(Dispatchers.Main) {

            vm.gradeBoardUpdating.value = false

            AppHelper.logException(e, vm.app)

            if(vm.isLanguageChanged()) {

                vm.refreshUserSettings()

            }
            else {

                vm.refreshPage()

            }
        }
    }
}
