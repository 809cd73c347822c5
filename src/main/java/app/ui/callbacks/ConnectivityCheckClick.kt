/*
 * Handles a click on the school details form. It checks airplane mode and the active network,
 * records the chosen country, city and school with analytics, and validates the fields. If the
 * device is still online, it shows the loading bar and starts the settings update call on the IO
 * dispatcher. The connectivity check runs twice, once before validation and again right before the
 * request. A first check that finds no network only clears the activity's loading state.
 */
package app.ui.callbacks

import android.content.Context
import android.net.ConnectivityManager
import android.net.NetworkCapabilities
import android.os.Build
import android.os.Handler
import android.os.Looper
import android.provider.Settings
import android.view.View

import androidx.lifecycle.lifecycleScope

import com.rentalio.msvgolive.presentation.activities.SchoolDetailsActivity

import app.analytics.AnalyticsTracker
import app.databinding.SchoolDetailsBinding
import app.videoplayer.SystemErrorPopup
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import app.fragments.ContextToastTask

/**
 * Implemented as a plain (View) -> Unit, so it can be passed wherever a click lambda is expected;
 * it reads and writes the activity's fields directly.
 */
class ConnectivityCheckClick(val activity: SchoolDetailsActivity) : (View) -> Unit {
    override fun invoke(view: View) {
        val context: Context = activity
        // A missing setting defaults to 0, so the device is then treated as not in airplane mode.
        val isAirplaneOn = Settings.Global.getInt(context.contentResolver, Settings.Global.AIRPLANE_MODE_ON, 0) != 0
        val isNetworkAvailable = if (isAirplaneOn) {
            // The toast is queued on the main looper and shows after this handler returns, while
            // the check reports offline at once.
            Handler(Looper.getMainLooper()).post(ContextToastTask(context, 1))
            false
        } else {
            val cm = context.getSystemService(Context.CONNECTIVITY_SERVICE) as ConnectivityManager
            // API 29 and up reads the active network's transports; older releases use NetworkInfo,
            // where a connection still being set up also counts.
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.Q) {
                val nc = cm.getNetworkCapabilities(cm.activeNetwork)
                // No active network gives null capabilities, which ?: turns into false; only
                // cellular, Wi-Fi or Ethernet transports count, and any other transport gives
                // false.
                nc?.run {
                    hasTransport(NetworkCapabilities.TRANSPORT_CELLULAR) ||
                            hasTransport(NetworkCapabilities.TRANSPORT_WIFI) ||
                            hasTransport(NetworkCapabilities.TRANSPORT_ETHERNET)
                } ?: false
            } else {
                cm.activeNetworkInfo?.isConnectedOrConnecting == true
            }
        }

        // Consider the device online only if the internet is available
        val isOnline = isNetworkAvailable
        if (isOnline) {
            // Analytics run before the field check, so the event is sent even when the popup below
            // rejects the form.
            AnalyticsTracker.setUserAttributes(activity, activity.countryName, activity.cityName, activity.schoolName)

            AnalyticsTracker.trackEvent("School Name Updated")

            // The literal "Select Country *" is treated like an empty country; for example,
            // country "India" with city "" still shows the popup.
            if (activity.countryName == "Select Country *" || activity.countryName.isEmpty() || activity.cityName.isEmpty() || activity.schoolName.isEmpty()) {
                SystemErrorPopup(activity, "All the fields are mandatory", activity)
            } else {
                // Repeats the first check. If it fails here, only the airplane toast may appear;
                // setLoadingState is not called.
                val isAirplaneOn = Settings.Global.getInt(
                    activity.contentResolver, Settings.Global.AIRPLANE_MODE_ON, 0
                ) != 0
                val isNetworkAvailable = if (isAirplaneOn) {
                    Handler(Looper.getMainLooper()).post(ContextToastTask(activity, 1))
                    false
                } else {
                    val cm =
                        activity.getSystemService(Context.CONNECTIVITY_SERVICE) as ConnectivityManager
                    if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.Q) {
                        val nc = cm.getNetworkCapabilities(cm.activeNetwork)
                        nc?.run {
                            hasTransport(NetworkCapabilities.TRANSPORT_CELLULAR) ||
                                    hasTransport(NetworkCapabilities.TRANSPORT_WIFI) ||
                                    hasTransport(NetworkCapabilities.TRANSPORT_ETHERNET)
                        } ?: false
                    } else {
                        cm.activeNetworkInfo?.isConnectedOrConnecting == true
                    }
                }

                // Consider the device online only if the internet is available
                val isOnline = isNetworkAvailable

                if (isOnline) {
                    val binding: SchoolDetailsBinding = activity.binding
                    // Set here on the calling thread, before the launch moves the work to the IO
                    // dispatcher.
                    binding.loadingBar.visibility = View.VISIBLE
                    // lifecycleScope cancels the call if the activity is destroyed; any UI work
                    // callUserUpdateSettingApi does has to move back to the main thread.
                    activity.lifecycleScope.launch(Dispatchers.IO) { activity.callUserUpdateSettingApi() }
                }
            }
        } else {
            // Reached only when the first check finds no network.
            activity.setLoadingState(false)
        }
    }
}
