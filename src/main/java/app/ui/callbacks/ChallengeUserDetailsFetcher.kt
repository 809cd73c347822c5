/*
 * Loads the signed-in user's inter-school challenge data from the cloud repository on the calling
 * coroutine, then switches to the main thread to store it on the MSVInterSchoolChallenge screen
 * and fill that screen's binding. A user whose schoolName, tagOne or firstName is empty is treated
 * as a guest and shown guest data; any other user is shown registered data. Any exception,
 * including one from the fetch, is caught and logged on the main thread.
 */
package app.ui.callbacks

import android.view.View
import app.cloud.CloudRepository as Cloud
import app.model.UserInfo as PayloadResponse
import app.model.ApiResult as UserSchoolResponse
import app.prefs.AppFlags
import app.prefs.AppHelper
import app.prefs.AppState2
import com.rentalio.msvgolive.application.MSVGoApplication
import com.rentalio.msvgolive.presentation.activities.MSVInterSchoolChallenge
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

class ChallengeUserDetailsFetcher(private val challenge: MSVInterSchoolChallenge) {
  suspend fun fetch() {
    try {
      val cloud: Cloud = MSVGoApplication.getAppComponent(challenge.application as MSVGoApplication)
      // If userInfo or either id is null, 0L is sent in its place.
      val userSchoolResponse: UserSchoolResponse? = cloud.getLigaUserSchool(
        AppState2.userInfo?.userId?.toLong() ?: 0L,
        AppState2.userInfo?.oldUserId ?: 0L
      )
      if (userSchoolResponse != null) {
        withContext(Dispatchers.Main) {
          // A null result or a code other than 200 leaves the screen untouched.
          if (userSchoolResponse.responseCode == 200) {
            challenge.userSchoolDetails = userSchoolResponse
            val userInfo: PayloadResponse? =
              AppState2.userInfo ?: throw NullPointerException()
            val isSchoolName: Boolean =
              userInfo?.schoolName?.isEmpty() ?: throw NullPointerException()
            if (isSchoolName || userInfo.tagOne.isEmpty() || userInfo.firstName.isEmpty()
            ) {
              challenge.gameDetails =
                challenge.userSchoolDetails?.response?.guestUserData?.gameDetails
            } else if (challenge.userSchoolDetails?.response?.registerUserData?.gameDetails == null) {
              challenge.gameDetails =
                challenge.userSchoolDetails?.response?.guestUserData?.gameDetails
            } else {
              challenge.gameDetails =
                challenge.userSchoolDetails?.response?.registerUserData?.gameDetails
            }
            val binding = challenge.binding
            val userData = challenge.userSchoolDetails?.response
            if (isSchoolName || userInfo.tagOne.isEmpty() || userInfo.firstName.isEmpty()
            ) {
              // A null count becomes the text "null", because toString is called on a nullable
              // value.
              binding.chipText.text = userData?.guestUserData?.playedSessionPrealgebra.toString()
              binding.titleText.text = userData?.guestUserData?.miq.toString()
            } else {
              binding.chipText.text =
                userData?.registerUserData?.playedSessionPrealgebra.toString()
              binding.titleText.text = userData?.registerUserData?.miq.toString()
            }
            binding.headerLayout.visibility = View.GONE
            binding.subtitleText.visibility = View.VISIBLE
            binding.iconView.visibility = View.VISIBLE
            binding.closeIcon.setOnClickListener(challenge)
            binding.noResultText.visibility = View.VISIBLE
            // Each flag is cleared before it is acted on, so each setting triggers the collapse or
            // click once.
            if (AppFlags.collapseAppBar) {
              AppFlags.collapseAppBar = false
              binding.appBarLayout.setExpanded(false)
            }
            if (AppFlags.clickNoResult) {
              AppFlags.clickNoResult = false
              binding.noResultText.callOnClick()
            }
          }
        }
      }
    } catch (e: Exception) {
      withContext(Dispatchers.Main) { AppHelper.instance.logException(e, challenge) }
    }
  }
}
