/*
 * Applies a user details response to app state and then moves the board details activity on to its
 * next screen. On code 200 it stores the banner, token and payload in AppState2, copies known user
 * setting keys into the payload's tag fields, and saves the token and payload JSON to the "user"
 * shared preferences; any other code shows the response message. In both cases it then
 * re-initializes the views. In edit-profile mode it opens state boards for board "0-3-3" or school
 * details otherwise, and outside that mode it sends onboarding analytics and opens the intro video
 * or home screen. Progress is hidden last.
 */
package app.ui.callbacks

import android.content.Intent
import com.google.gson.Gson
import com.rentalio.msvgolive.R
import com.rentalio.msvgolive.presentation.activities.AppIntroVideoActivity
import com.rentalio.msvgolive.presentation.activities.BoardDetailsActivity
import com.rentalio.msvgolive.presentation.activities.HomeActivity
import com.rentalio.msvgolive.presentation.activities.SchoolDetailsActivity
import com.rentalio.msvgolive.presentation.activities.StateBoardsActivity
import app.model.LoginResponse
import app.prefs.AppState2
import app.analytics.AnalyticsTracker
import app.videoplayer.SystemErrorPopup

class UserDetailsHandler(private val activity: BoardDetailsActivity, private val response: LoginResponse) {
    operator fun invoke() {
        with(activity) {
            if (response.code == 200) {
                AppState2.banner = response.banner
                AppState2.authToken = response.authToken
                AppState2.userInfo = response.userPayload
                response.userPayload?.apply {
                    // Keys not listed leave their fields unchanged; "active_grades" holds JSON
                    // that is parsed into a map.
                    userSettings?.forEach { userSetting ->
                        when (userSetting.key) {
                            "country" -> tagTwo = userSetting.value
                            "city" -> tagOne = userSetting.value
                            "external_id" -> tagThree = userSetting.value
                            "restore_id" -> tagFour = userSetting.value
                            "display_lang" -> tagSeven = userSetting.value
                            "state_id" -> tagFive = userSetting.value
                            "state_name" -> tagSix = userSetting.value
                            "active_grades" -> activeGrades =
                                Gson().fromJson(userSetting.value, HashMapTypeToken().type)
                        }
                    }
                }
                val authToken = response.authToken
                try {
                    // Mode 0 is Context.MODE_PRIVATE and commit writes synchronously; a failure is
                    // only printed, so the flow goes on.
                    val sharedPreferences = getSharedPreferences("user", 0)
                    val editor = sharedPreferences.edit()
                    editor.putString("user_auth_token", authToken)
                    editor.commit()
                } catch (e: Exception) {
                    e.printStackTrace()
                }
                // The payload is serialized after the settings loop, so the stored JSON includes
                // the tag fields set above.
                val payload = Gson().toJson(response.userPayload)
                try {
                    val sharedPreferences = getSharedPreferences("user", 0)
                    val editor = sharedPreferences.edit()
                    editor.putString("user_payload", payload)
                    editor.commit()
                } catch (e: Exception) {
                    e.printStackTrace()
                }
            } else
                response.message?.let { SystemErrorPopup(activity, it, activity) }
            // This runs after both success and error codes.
            activity.initViews()
            if (isEditProfile()) {
                if (selectedBoardId == "0-3-3") {
                    // The list is cleared first so that repeated calls do not pile up entries;
                    // only boards with id "0-3-3" add their details.
                    boardDetailsList.clear()
                    boardArrayList.forEach {
                        if (it.boardId == "0-3-3") boardDetailsList.addAll(it.boardDetails)
                    }
                    val intent = Intent(activity, StateBoardsActivity::class.java)
                    intent.flags = Intent.FLAG_ACTIVITY_NEW_TASK
                    intent.putExtra("CALL_FROM", callFrom)
                    intent.putExtra("BOARD_DETAILS_LIST", boardDetailsList)
                    activity.startActivity(intent)
                    activity.overridePendingTransition(R.anim.slide_in_right, R.anim.slide_out_left)
                } else {
                    val intent = Intent(activity, SchoolDetailsActivity::class.java)
                    intent.flags = Intent.FLAG_ACTIVITY_NEW_TASK
                    intent.putExtra("CALL_FROM", callFrom)
                    activity.startActivity(intent)
                    activity.overridePendingTransition(R.anim.slide_in_right, R.anim.slide_out_left)
                }
            } else {
                AnalyticsTracker.trackScreenView(activity)

                // This needs AppState2.userInfo with a non-null boardId and gradeId, or the !!
                // throws; a null language becomes the string "null".
                val attributes = linkedMapOf(
                    "Board" to AppState2.userInfo?.boardId!!,
                    "Grade" to AppState2.userInfo?.gradeId!!,
                    "Language Selected" to AppState2.userInfo?.tagSeven.toString(),
                    "User Type" to selectedUserRole
                )
                AnalyticsTracker.trackEventWithAttributes("Onboard Completed", attributes)
                // The config's intro video, when it has one, plays first and opens home itself.
                val intent = Intent(activity, if (AppState2.appConfig?.introVideo != null) AppIntroVideoActivity::class.java else HomeActivity::class.java)
                if (!activity.isEditProfile()) intent.putExtra("CALL_FROM", "FROM_ON_BOARDING")
                activity.startActivity(intent)
                activity.overridePendingTransition(R.anim.slide_in_right, R.anim.slide_out_left)
                // finishAffinity finishes this activity and those below it in the same task.
                activity.finishAffinity()
            }
            // Progress is hidden on every path, after any activity has been started.
            activity.hideProgress()
        }
    }
}
