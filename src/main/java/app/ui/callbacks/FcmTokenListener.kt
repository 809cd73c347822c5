/*
 * Handles the result of a messaging-token request: a failed task is only logged, a token equal to
 * the one saved under TOKEN in the FIREBASE_TOKEN preferences is left alone, and any other token
 * is saved and then registered. Registration runs only when airplane mode is off and a network is
 * reachable. It runs as RegisterInstallCoroutine on Dispatchers.IO, launched in the activity's
 * lifecycle scope. In both failure cases the saved token is removed again, and in airplane mode a
 * toast is also posted to the main looper.
 */
package app.ui.callbacks

import android.content.Context
import android.net.ConnectivityManager
import android.net.NetworkCapabilities
import android.os.Build
import android.os.Handler
import android.os.Looper
import android.provider.Settings
import android.util.Log
import app.fragments.ContextToastTask
import app.model.CurrentLocationInfo
import com.google.android.gms.tasks.OnCompleteListener
import com.google.android.gms.tasks.Task
import androidx.lifecycle.lifecycleScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch

class FcmTokenListener(
    private val context: BaseActivity,
    private val registration: CurrentLocationInfo,
) : OnCompleteListener<String?> {

    override fun onComplete(task: Task<String?>) {
        // A failed task returns here, so nothing is saved or cleared and no registration is
        // attempted.
        if (!task.isSuccessful) {
            Log.w("dsdasd", "Fetching FCM registration token failed", task.exception)
            return
        }

        // Get new FCM registration token
        val token_new = task.result.toString()
        val mSharedPrefFirebase_Token = "FIREBASE_TOKEN"
        val mSavedToken = "TOKEN"
        var token_stored = ""
        try {
            val mPrefs = context.getSharedPreferences(mSharedPrefFirebase_Token, Context.MODE_PRIVATE)
            // getString returns the empty default when no token was saved, and a read failure also
            // leaves token_stored empty, so in both cases the incoming token is treated as new.
            token_stored = mPrefs.getString(mSavedToken, "")!!
        } catch (e: Exception) {
            e.printStackTrace()
        }

        // If the stored token exists and is unchanged
        if (token_stored != "" && token_stored == token_new) {
            "***old token persist $token_new"
        } else {
            try {
                // The token is saved before any registration; an offline or airplane-mode run
                // clears it again below so that a later run retries.
                val mPrefs = context.getSharedPreferences(mSharedPrefFirebase_Token, Context.MODE_PRIVATE)
                val mEditor = mPrefs.edit()
                mEditor.putString(mSavedToken, token_new)
                mEditor.commit()
            } catch (e: Exception) {
                e.printStackTrace()
            }

            val activity = context
            val currentLocationInfo = registration
            // A missing setting falls back to 0, which counts as off; any non-zero value counts as
            // on.
            val isAirplayModeOn = Settings.Global.getInt(
                activity.contentResolver,
                Settings.Global.AIRPLANE_MODE_ON, 0
            ) != 0

            if (isAirplayModeOn) {
                val handler = Handler(Looper.getMainLooper())
                handler.post(ContextToastTask(activity, 1))
                context.getSharedPreferences(mSharedPrefFirebase_Token, Context.MODE_PRIVATE).edit().remove(mSavedToken).commit()
            } else {
                val manager =
                    activity.getSystemService(Context.CONNECTIVITY_SERVICE) as ConnectivityManager
                val isConnected: Boolean
                // From API 29 the active network must have a cellular, Wi-Fi or Ethernet
                // transport, so a network with none of these counts as offline. Older versions use
                // NetworkInfo, where a network that is still connecting also counts as connected.
                if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.Q) {
                    val networkCapabilities = manager.getNetworkCapabilities(manager.activeNetwork)
                    isConnected = networkCapabilities != null &&
                        (networkCapabilities.hasTransport(NetworkCapabilities.TRANSPORT_CELLULAR)
                            || networkCapabilities.hasTransport(NetworkCapabilities.TRANSPORT_WIFI)
                            || networkCapabilities.hasTransport(NetworkCapabilities.TRANSPORT_ETHERNET))
                } else {
                    val activeNetwork = manager.activeNetworkInfo
                    isConnected = activeNetwork?.isConnectedOrConnecting == true
                }

                if (isConnected) {
                    // Dispatchers.IO keeps the registration request off the main thread, and the
                    // job belongs to the activity's lifecycle scope.
                    context.lifecycleScope.launch(Dispatchers.IO) {
                        RegisterInstallCoroutine(activity, token_new, currentLocationInfo).invoke()
                    }
                } else {
                    // Without this removal, the next callback with the same token would match the
                    // saved value and skip registration for good.
                    context.getSharedPreferences(mSharedPrefFirebase_Token, Context.MODE_PRIVATE).edit().remove(mSavedToken).commit()
                }
            }
            "***new token received $token_new"
        }
    }
}
