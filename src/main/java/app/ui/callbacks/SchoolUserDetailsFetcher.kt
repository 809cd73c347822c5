/*
 * Refreshes the logged-in user from the cloud repository, then on the main thread rebuilds
 * AppState2 from the response. It copies known userSettings keys into the tag fields and saves the
 * token and the serialized payload to the "user" preferences. The screen then navigates whatever
 * the response code was, even after an error popup. A null response does nothing, and any uncaught
 * exception is logged on the main thread.
 */
package app.ui.callbacks

import android.content.Intent
import android.content.SharedPreferences
import android.content.SharedPreferences.Editor
import app.analytics.KeyEvent2
import app.cloud.CloudRepository as Cloud
import app.model.LoginResponse as LoginResponse2
import app.prefs.AppFlags
import app.prefs.AppHelper
import app.prefs.AppState2
import app.videoplayer.SystemErrorPopup
import com.google.gson.Gson
import com.google.gson.reflect.TypeToken
import com.rentalio.msvgolive.R
import com.rentalio.msvgolive.application.MSVGoApplication
import com.rentalio.msvgolive.presentation.activities.HomeActivity
import com.rentalio.msvgolive.presentation.activities.ProfileActivity
import com.rentalio.msvgolive.presentation.activities.SchoolDetailsActivity
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext
import org.greenrobot.eventbus.EventBus

class SchoolUserDetailsFetcher(private val activity: SchoolDetailsActivity) {
  suspend fun fetch() {
    try {
      // A null app component throws here and reaches the outer catch.
      val cloud: Cloud = MSVGoApplication.getAppComponent(activity.application as MSVGoApplication)!!
      val loginResponse2: LoginResponse2? = cloud.getUserDetails(AppState2.loginIdentifier, false)
      if (loginResponse2 != null) {
        withContext(Dispatchers.Main) {
          // A null code takes the error branch, just as a non-200 code does.
          if (loginResponse2!!.code != null && loginResponse2!!.code == 200) {
            AppState2.authToken = loginResponse2!!.authToken
            // The tag writes below go through AppState2.userInfo after it is replaced here. If
            // userPayload is null, those writes are skipped.
            AppState2.userInfo = loginResponse2!!.userPayload
            if (loginResponse2!!.userPayload != null) {
              if (loginResponse2!!.userPayload!!.userSettings != null) {
                // Keys are matched exactly and case-sensitively. If a key repeats, its last value
                // wins, and unknown keys are ignored.
                for (i in loginResponse2!!.userPayload!!.userSettings!!.indices) {
                  if (loginResponse2!!.userPayload!!.userSettings!!
                      .get(i).key.equals("country")
                  ) {
                    AppState2.userInfo
                      ?.tagTwo = loginResponse2!!.userPayload!!.userSettings!!
                      .get(i).value
                  }
                  if (loginResponse2!!.userPayload!!.userSettings!!
                      .get(i).key.equals("city")
                  ) {
                    AppState2.userInfo
                      ?.tagOne = loginResponse2!!.userPayload!!.userSettings!!
                      .get(i).value
                  }
                  if (loginResponse2!!.userPayload!!.userSettings!!
                      .get(i).key == "external_id"
                  ) {
                    AppState2.userInfo?.tagThree =
                      loginResponse2!!.userPayload!!.userSettings!!.get(i).value
                  }
                  if (loginResponse2!!.userPayload!!.userSettings!!
                      .get(i).key == "restore_id"
                  ) {
                    AppState2.userInfo
                      ?.tagFour = loginResponse2!!.userPayload!!.userSettings!!
                      .get(i).value
                  }
                  if (loginResponse2!!.userPayload!!.userSettings!!
                      .get(i).key.equals("display_lang")
                  ) {
                    AppState2.userInfo
                      ?.tagSeven = loginResponse2!!.userPayload!!.userSettings!!
                      .get(i).value
                  }
                  if (loginResponse2!!.userPayload!!.userSettings!!
                      .get(i).key == "state_id"
                  ) {
                    AppState2.userInfo
                      ?.tagFive = loginResponse2!!.userPayload!!.userSettings!!
                      .get(i).value
                  }
                  if (loginResponse2!!.userPayload!!.userSettings!!
                      .get(i).key == "state_name"
                  ) {
                    AppState2.userInfo
                      ?.tagSix = loginResponse2!!.userPayload!!.userSettings!!
                      .get(i).value
                  }
                  // The value must be a JSON object of string pairs. Malformed JSON throws to the
                  // outer catch, which skips saving and navigation.
                  if (loginResponse2!!.userPayload!!.userSettings!!
                      .get(i).key == "active_grades"
                  ) {
                    val gson = Gson()
                    AppState2.userInfo
                      ?.activeGrades = (gson.fromJson<HashMap<String, String>>(
                        loginResponse2!!.userPayload!!.userSettings!!
                          .get(i).value,
                        object : TypeToken<HashMap<String, String>>() {
                        }.type
                      ))
                  }
                }
              }
            }
            val value: String? = loginResponse2!!.authToken
            try {
              // Mode 0 is private. commit writes synchronously on the main thread, and a failure
              // is only printed, so the payload is still saved below.
              val settings: SharedPreferences = activity.getSharedPreferences("user", 0)
              val editor: Editor = settings.edit()
              editor.putString("user_auth_token", value)
              editor.commit()
            } catch (e: Exception) {
              e.printStackTrace()
            }
            val gson: Gson = Gson()
            // A null payload is stored as the string "null".
            val userPayload: String? = gson.toJson(loginResponse2!!.userPayload)
            try {
              val settings: SharedPreferences = activity.getSharedPreferences("user", 0)
              val editor: Editor = settings.edit()
              editor.putString("user_payload", userPayload)
              editor.commit()
            } catch (e: Exception) {
              e.printStackTrace()
            }
          } else {
            val message: String? = loginResponse2!!.message
            if (message != null) {
              // The popup appears only when a message is present. Navigation below runs either
              // way.
              SystemErrorPopup(activity, message, activity)
            }
          }
          // The flag is read but not cleared here, so it stays set for later calls.
          if (AppFlags.openInterSchoolChallenge) {
            activity.openInterSchoolChallenge()
          } else if (activity.isEditProfile) {
            // The event is posted before ProfileActivity starts.
            EventBus.getDefault().post(KeyEvent2(150))
            val i: Intent = Intent(activity, ProfileActivity::class.java)
            // CLEAR_TOP reuses an existing ProfileActivity in the task and removes the activities
            // above it.
            i.flags = Intent.FLAG_ACTIVITY_CLEAR_TOP
            activity.startActivity(i)
            activity.finish()
          } else {
            activity.startActivity(Intent(activity, HomeActivity::class.java))
            activity.overridePendingTransition(R.anim.slide_in_right, R.anim.slide_out_left)
            // finishAffinity closes this activity and the ones below it that share its affinity,
            // so pressing back from Home does not return to this flow.
            activity.finishAffinity()
          }
        }
      }
    } catch (e: Exception) {
      // The log call runs on the main thread because it receives the activity.
      withContext(Dispatchers.Main) { AppHelper.instance.logException(e, activity) }
    }
  }
}
