/*
 * Applies an OTP login response to the screen and app state on the main thread. A code of 200
 * starts anonymous Firebase sign-in, records the OTP login type and copies the tokens and user
 * payload into AppState2 and preferences. It also maps the payload's key/value user settings onto
 * its tag fields, tracks login analytics, requests the config API when a network is present and
 * then moves to HomeActivity or BoardDetailsActivity. A 403 clears and re-enables the OTP inputs
 * and shows the message with a retry hint. Any other outcome, including a null response,
 * re-enables the inputs, tracks the failure and shows the message if there is one.
 */
package app.ui.callbacks

import android.content.Context
import android.content.Intent
import android.net.ConnectivityManager
import android.net.NetworkCapabilities
import android.os.Build
import android.os.Handler
import android.os.Looper
import android.provider.Settings
import android.widget.Toast
import androidx.lifecycle.lifecycleScope
import app.fragments.ContextToastTask
import com.google.firebase.auth.FirebaseAuth
import com.google.gson.Gson
import com.google.gson.reflect.TypeToken
import com.rentalio.msvgolive.R
import com.rentalio.msvgolive.presentation.activities.BoardDetailsActivity
import com.rentalio.msvgolive.presentation.activities.EnterOTPActivity
import com.rentalio.msvgolive.presentation.activities.HomeActivity
import app.videoplayer.SystemErrorPopup
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import le.AnonymousSignInListener
import app.analytics.AnalyticsTracker
import app.prefs.AppHelper
import app.prefs.AppState2
import app.model.LoginResponse

class OtpResultCoroutine(private val activity: EnterOTPActivity, private val response: LoginResponse?) {
    suspend fun run() {
        activity.hideProgress()
        activity.enableVerifyButton()
        // Only an exact code of 200 counts as success; a null response or a null code falls
        // through to the last branch.
        if (response?.code != null && response.code == 200) {
            val firebaseAuthInstance = FirebaseAuth.getInstance()
            activity.firebaseAuth = firebaseAuthInstance
            // Sign-in completes asynchronously, with its listener scoped to the activity, so the
            // rest of this branch runs without waiting for it.
            firebaseAuthInstance.signInAnonymously().addOnCompleteListener(activity, AnonymousSignInListener(activity))
            try {
                // commit writes synchronously, and any exception is printed and swallowed so that
                // login continues.
                val preferences = activity.getSharedPreferences("user", Context.MODE_PRIVATE)
                val editor = preferences.edit()
                editor.putString("login_type", "OTP")
                editor.commit()
            } catch (exception: Exception) {
                exception.printStackTrace()
            }
            Toast.makeText(activity, response.message, Toast.LENGTH_SHORT).show()
            AppState2.banner = response.banner
            AppState2.authToken = response.authToken
            AppState2.refreshToken = response.refreshToken
            AppState2.isNew = response.isNew
            AppState2.userPayload = response.userPayload
            // Copies the user settings sent as key/value pairs onto the stored payload
            val userSettings = response.userPayload?.userSettings
            if (userSettings != null) {
                // For example, an entry with key "city" and value "X" sets tagOne to "X"; a
                // repeated key keeps the last entry's value, and unknown keys are ignored.
                for (index in userSettings.indices) {
                    if (userSettings[index].key == "country") {
                        AppState2.userPayload?.tagTwo = userSettings[index].value
                    }
                    if (userSettings[index].key == "city") {
                        AppState2.userPayload?.tagOne = userSettings[index].value
                    }
                    if (userSettings[index].key == "external_id") {
                        AppState2.userPayload?.tagThree = userSettings[index].value
                    }
                    if (userSettings[index].key == "restore_id") {
                        AppState2.userPayload?.tagFour = userSettings[index].value
                    }
                    if (userSettings[index].key.equals("display_lang")) {
                        AppState2.userPayload?.tagSeven = userSettings[index].value
                    }
                    if (userSettings[index].key == "state_id") {
                        AppState2.userPayload?.tagFive = userSettings[index].value
                    }
                    if (userSettings[index].key == "state_name") {
                        AppState2.userPayload?.tagSix = userSettings[index].value
                    }
                    if (userSettings[index].key == "active_grades") {
                        val gson = Gson()
                        // The value must be a JSON object of string pairs; malformed JSON makes
                        // Gson throw, and that exception reaches OtpVerifyCoroutine's catch after
                        // the state above has already been written.
                        AppState2.userPayload?.activeGrades = gson.fromJson<HashMap<String, String>>(userSettings[index].value, object : TypeToken<HashMap<String, String>>() {}.type)
                    }
                }
            }
            AppHelper.putStringPref(activity, "user", "user_auth_token", response.authToken)
            AppHelper.putStringPref(activity, "user", "user_refresh_token", response.refreshToken)
            AppHelper.putStringPref(activity, "user", "user_payload", Gson().toJson(response.userPayload))
            // The !! throws NullPointerException when the payload is null; that also ends in
            // OtpFailureCoroutine, with the tokens already stored.
            AnalyticsTracker.AnalyticsLogger.setUniqueId2(AppState2.userPayload!!.userId)
            AnalyticsTracker.AnalyticsLogger.trackOtpVerification("Success", "", activity.mobileNo)
            AnalyticsTracker.AnalyticsLogger.trackLoginCompleted(activity.applicationContext, activity.mobileNo)
            activity.callAppOpenCloseApi("app_open")
            // Stays false under airplane mode, so the config call is skipped in that case.
            var hasConnection = false
            // A nonzero global airplane setting means airplane mode is on; a toast task is posted
            // to the main looper instead of checking the networks.
            if (Settings.Global.getInt(activity.contentResolver, Settings.Global.AIRPLANE_MODE_ON, 0) != 0) {
                Handler(Looper.getMainLooper()).post(ContextToastTask(activity, 1))
            } else {
                val connectivityManager = activity.getSystemService(Context.CONNECTIVITY_SERVICE) as ConnectivityManager
                // From Android 10 the active network's capabilities decide, and cellular, Wi-Fi or
                // Ethernet transport counts as connected; earlier versions use the deprecated
                // NetworkInfo state, where connecting also counts.
                hasConnection = if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.Q) {
                    val capabilities = connectivityManager.getNetworkCapabilities(connectivityManager.activeNetwork)
                    capabilities != null && (capabilities.hasTransport(NetworkCapabilities.TRANSPORT_CELLULAR) || capabilities.hasTransport(NetworkCapabilities.TRANSPORT_WIFI) || capabilities.hasTransport(NetworkCapabilities.TRANSPORT_ETHERNET))
                } else {
                    val activeNetworkInfo = connectivityManager.activeNetworkInfo
                    activeNetworkInfo != null && activeNetworkInfo.isConnectedOrConnecting
                }
            }
            if (hasConnection) {
                // The config call runs on the IO dispatcher in the activity's lifecycle scope and
                // does not hold up the navigation below.
                activity.lifecycleScope.launch(Dispatchers.IO) { activity.callConfigApi() }
            }
            // Going home needs board name, grade name and first name all non-null and non-empty;
            // for example, a grade name of "" sends the user to BoardDetailsActivity instead.
            if (response.userPayload?.boardName != null && response.userPayload?.gradeName != null && response.userPayload?.firstName != null && !response.userPayload?.boardName.equals("") && !response.userPayload?.gradeName.equals("") && !response.userPayload?.firstName.equals("")) {
                val intent = Intent(activity, HomeActivity::class.java)
                intent.putExtra("CALL_FROM", "FROM_OTP_SCREEN")
                // The assignment replaces any earlier flags; CLEAR_TASK takes effect only together
                // with NEW_TASK, which the next line adds, so HomeActivity starts in a fresh task.
                intent.flags = Intent.FLAG_ACTIVITY_CLEAR_TASK
                intent.flags = intent.flags or Intent.FLAG_ACTIVITY_NEW_TASK
                activity.startActivity(intent)
                activity.overridePendingTransition(R.anim.slide_in_right, R.anim.slide_out_left)
                // finishAffinity closes this activity and the ones below it in the task, so Back
                // does not return to OTP entry.
                activity.finishAffinity()
            } else {
                activity.startActivity(Intent(activity, BoardDetailsActivity::class.java))
                activity.overridePendingTransition(R.anim.slide_in_right, R.anim.slide_out_left)
                activity.finishAffinity()
            }
        } else if (response?.code != null && response.code == 403) {
            // A 403 means the OTP was rejected: the fields are emptied and re-enabled for another
            // try, and the tracked reason joins the server message with the localized re-enter
            // text.
            activity.clearOtpFields()
            activity.enableOtpFields()
            AnalyticsTracker.AnalyticsLogger.trackOtpVerification("failure", "${response.message}${activity.resources.getString(R.string.text_re_enter_otp)}", activity.mobileNo)
            if (response.message != null) response.message?.let { SystemErrorPopup(activity, "$it\nPlease check OTP and try again.", activity) }
        } else {
            activity.enableOtpFields()
            // With a null response or message, toString gives the text "null" as the tracked
            // reason, and no popup is shown.
            AnalyticsTracker.AnalyticsLogger.trackOtpVerification("failure", response?.message.toString(), activity.mobileNo)
            if (response?.message != null) response.message?.let { SystemErrorPopup(activity, it, activity) }
        }
    }
}
