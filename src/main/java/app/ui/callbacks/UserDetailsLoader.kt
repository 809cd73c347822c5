/*
 * Fetches the current user's details through the application component and, on a 200 response,
 * copies the payload and several of its settings into AppState2. It then saves the auth token and
 * the payload JSON to the "user" shared preferences and routes to SchoolDetailsActivity in the
 * edit-profile flow or to HomeActivity otherwise. The fetch runs in whatever coroutine context
 * calls load(), while all state, preference and UI work switches to Dispatchers.Main. A non-200
 * code re-enables the submit button and shows the server message in a popup. Exceptions thrown
 * inside the outer try are caught and logged on the main thread.
 */
package app.ui.callbacks

import android.content.Context
import android.content.Intent
import android.content.SharedPreferences
import app.analytics.AnalyticsTracker
import app.analytics.KeyEvent2
import app.prefs.AppHelper
import app.prefs.AppState2
import app.videoplayer.SystemErrorPopup
import com.google.gson.Gson
import com.google.gson.reflect.TypeToken
import com.rentalio.msvgolive.R
import com.rentalio.msvgolive.application.MSVGoApplication
import com.rentalio.msvgolive.presentation.activities.HomeActivity
import com.rentalio.msvgolive.presentation.activities.SchoolDetailsActivity
import com.rentalio.msvgolive.presentation.activities.StateBoardsActivity
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext
import org.greenrobot.eventbus.EventBus

/**
 * Loads the current user's details, applies the user payload to session state,
 * navigates to the next screen, and logs analytics.
 */
class UserDetailsLoader(private val activity: StateBoardsActivity) {
    /** Fetches and applies user details, then routes to the next screen (and logs analytics). */
    suspend fun load() {
        // Load user data to fill the session variables
        try {
            val variableClass = activity.application as MSVGoApplication
            // If the component is null, this throws a NullPointerException, which the outer catch
            // logs; nothing else in load() runs.
            val cloudRepository = MSVGoApplication.getAppComponent(variableClass)!!
            val userId = AppState2.userId
            // A null result skips all handling below, so there is no popup, no navigation and no
            // re-enabling of the button.
            val value = cloudRepository.getUserDetails(userId, false)
            if (value != null) withContext(Dispatchers.Main) {
                val userBody = value
                // A null code counts as failure; for example, code 401 re-enables the button and
                // shows a popup only if a message is present.
                if (userBody.code == null || userBody.code != 200) {
                    activity.enableSubmitButton()
                    if (userBody.message != null) {
                        val error = userBody.message
                        // The non-null assertion holds because message was checked just above.
                        SystemErrorPopup(activity, error!!, activity)
                    }
                } else {
                    // The token and payload are stored before the settings are read, and the tags
                    // below are written through AppState2.userInfo with a safe call, so they are
                    // skipped if it reads back as null.
                    AppState2.authToken = value.authToken
                    AppState2.userInfo = value.userPayload
                    if (value.userPayload != null) {
                        if (value.userPayload!!.userSettings != null) {
                            // Each known key sets one field; unknown keys are ignored, and a key
                            // that appears twice ends with the later entry's value, because the
                            // loop runs in list order.
                            for (x in value.userPayload!!.userSettings!!.indices) {
                                if (value.userPayload!!.userSettings!![x].key == "country") AppState2.userInfo?.tagTwo =
                                    value.userPayload!!.userSettings!![x].value
                                if (value.userPayload!!.userSettings!![x].key == "city") AppState2.userInfo?.tagOne =
                                    value.userPayload!!.userSettings!![x].value
                                if (value.userPayload!!.userSettings!![x].key == "external_id") AppState2.userInfo?.tagThree =
                                    value.userPayload!!.userSettings!![x].value
                                if (value.userPayload!!.userSettings!![x].key == "restore_id") AppState2.userInfo?.tagFour =
                                    value.userPayload!!.userSettings!![x].value
                                if (value.userPayload!!.userSettings!![x].key.equals("display_lang")) AppState2.userInfo?.tagSeven =
                                    value.userPayload!!.userSettings!![x].value
                                if (value.userPayload!!.userSettings!![x].key == "state_id") AppState2.userInfo?.tagFive =
                                    value.userPayload!!.userSettings!![x].value
                                if (value.userPayload!!.userSettings!![x].key == "state_name") AppState2.userInfo?.tagSix =
                                    value.userPayload!!.userSettings!![x].value
                                // The value must be JSON object text such as {"5":true}. Malformed
                                // text makes Gson throw, and the outer catch then skips the
                                // preference writes and the navigation.
                                if (value.userPayload!!.userSettings!![x].key == "active_grades") AppState2.userInfo?.activeGrades =
                                    Gson().fromJson(
                                        value.userPayload!!.userSettings!![x].value,
                                        object : TypeToken<HashMap<String, Any>>() {}.type
                                    )
                            }
                        }
                    }

                    // Storing user auth token in preference file
                    val authToken = value.authToken
                    try {
                        // Each write has its own try/catch, so a preference failure is printed and
                        // the flow still goes on to navigation.
                        val userSharedPreference: SharedPreferences = activity.getSharedPreferences(
                            "user", Context.MODE_PRIVATE
                        )!!
                        val appSharedPrefEditor = userSharedPreference.edit()
                        appSharedPrefEditor.putString("user_auth_token", authToken)
                        // commit() writes synchronously on the main thread, and its boolean result
                        // is ignored.
                        appSharedPrefEditor.commit()
                    } catch (e: java.lang.Exception) {
                        e.printStackTrace()
                    }

                    //Storing user payload in preferences
                    val userInfo = Gson().toJson(value.userPayload)
                    try {
                        val userSharedPreference: SharedPreferences = activity.getSharedPreferences(
                            "user", Context.MODE_PRIVATE
                        )!!
                        val appSharedPrefEditor = userSharedPreference.edit()
                        appSharedPrefEditor.putString("user_payload", userInfo)
                        appSharedPrefEditor.commit()
                    } catch (e: java.lang.Exception) {
                        e.printStackTrace()
                    }
                    if (activity.isEditProfileFlow) {
                        // The KeyEvent2(150) event is posted before the next screen starts, and in
                        // this branch the current activity is not finished.
                        EventBus.getDefault().post(KeyEvent2(150))
                        val callFrom = activity.callFrom
                        val intent = Intent(activity, SchoolDetailsActivity::class.java)
                        intent.flags = Intent.FLAG_ACTIVITY_NEW_TASK
                        intent.putExtra("CALL_FROM", callFrom)
                        activity.startActivity(intent)
                        activity.overridePendingTransition(
                            R.anim.slide_in_right,
                            R.anim.slide_out_left
                        )
                    } else {
                        AnalyticsTracker.initialize(activity)
                        val hash: MutableMap<String, Any?> = LinkedHashMap()
                        // If userInfo, boardId or gradeId is null, the !! throws, so analytics is
                        // not sent and HomeActivity is not started; the outer catch logs the
                        // error.
                        hash["Board"] = AppState2.userInfo?.boardId!!
                        hash["Grade"] = AppState2.userInfo?.gradeId!!
                        AnalyticsTracker.trackEventWithAttributes(
                            "Onboard Completed",
                            hash
                        )
                        activity.startActivity(
                            Intent(
                                activity,
                                HomeActivity::class.java
                            )
                        )
                        activity.overridePendingTransition(
                            R.anim.slide_in_right,
                            R.anim.slide_out_left
                        )
                        // Clears this activity and the ones below it in the task, so Back does not
                        // return to onboarding.
                        activity.finishAffinity()
                    }
                    // This runs after either branch has started its navigation, so the state event
                    // is tracked in both flows.
                    val hashState: MutableMap<String, Any?> = LinkedHashMap()
                    hashState["State Selected"] = activity.selectedStateName
                    AnalyticsTracker.trackEventWithAttributes(
                        "State Board Selected",
                        hashState
                    )
                    // The button is re-enabled even after navigation, which matters in the
                    // edit-profile branch, where this activity stays alive.
                    activity.enableSubmitButton()
                }
            }
        } catch (exception: Exception) {
            // The logging runs on Main because it is given the activity.
            withContext(Dispatchers.Main) { AppHelper.instance.logException(exception, activity) }
        }
    }
}
