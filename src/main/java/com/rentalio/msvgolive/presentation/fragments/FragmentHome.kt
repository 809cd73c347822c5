package com.rentalio.msvgolive.presentation.fragments

import android.content.Context
import android.net.ConnectivityManager
import android.net.NetworkCapabilities
import android.net.NetworkInfo
import android.os.Build
import android.os.Handler
import android.os.Looper
import android.provider.Settings
import androidx.lifecycle.lifecycleScope
import com.rentalio.msvgolive.presentation.activities.HomeActivity
import app.fragments.BaseFragment
import app.fragments.ContextToastTask
import app.fragments.UserDetailsCoroutine
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import app.model.HomeApiResponse
import app.model.StatusResponse
import app.prefs.AppHelper
import app.videoplayer.SystemErrorPopup

class FragmentHomeTasks {
    internal class HomeDataUpdate(
        private val fragment: FragmentHome,
        private val response: HomeApiResponse,
        private val source: String,
        private val context: Context
    ) {
        fun run() {
            // The board response is applied before the loader is hidden. The context must be a
            // HomeActivity or the cast throws ClassCastException.
            fragment.handleBoardResponse(response, source)
            val home = context as HomeActivity
            home.hideLoader()
        }
    }

    internal class HomeDataErrorHandler(
        private val fragment: FragmentHome,
        private val t: Exception
    ) {
        fun run() {
            // A detached fragment returns here, so the loader is neither hidden nor the exception
            // logged.
            val ctx: Context = fragment.context ?: return
            val home = ctx as HomeActivity
            home.hideLoader()
            AppHelper.logException(t, ctx)
        }
    }

    internal class GradesSettingsUpdate(
        private val statusResponse: StatusResponse,
        private val fragment: FragmentHome
    ) {
        fun run() {
            // Only a 200 code goes on to the connectivity check and user-details fetch. Any other
            // code shows the response message in a popup, or nothing if the message is null.
            if (statusResponse.code == 200) {
                var isNetworkConnected = false
                // requireActivity throws IllegalStateException if the fragment is no longer
                // attached.
                val act: Context = fragment.requireActivity()

                // Airplane mode: show the offline message
                if (Settings.Global.getInt(act.contentResolver, Settings.Global.AIRPLANE_MODE_ON, 0) != 0) {
                    Handler(Looper.getMainLooper()).post(ContextToastTask(act, 1))
                } else {
                    val connMgr = act.getSystemService(Context.CONNECTIVITY_SERVICE) as ConnectivityManager
                    // From API 29 only a cellular, Wi-Fi or Ethernet transport on the active
                    // network counts. Older releases fall back to NetworkInfo, where a connection
                    // still being set up also counts.
                    if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.Q) {
                        val networkCapabilities: NetworkCapabilities? =
                            connMgr.getNetworkCapabilities(connMgr.activeNetwork)
                        isNetworkConnected = networkCapabilities != null && (
                                networkCapabilities.hasTransport(NetworkCapabilities.TRANSPORT_CELLULAR) ||
                                        networkCapabilities.hasTransport(NetworkCapabilities.TRANSPORT_WIFI) ||
                                        networkCapabilities.hasTransport(NetworkCapabilities.TRANSPORT_ETHERNET)
                                )
                    } else {
                        @Suppress("DEPRECATION")
                        val networkInfo: NetworkInfo? = connMgr.activeNetworkInfo
                        isNetworkConnected = networkInfo != null && networkInfo.isConnectedOrConnecting
                    }
                }

                // In airplane mode isNetworkConnected stays false, so the toast is the only effect
                // and no user details are fetched.
                if (isNetworkConnected) {
                    // Runs on the IO dispatcher inside the fragment's lifecycleScope, so the fetch
                    // is cancelled if the fragment is destroyed first.
                    fragment.lifecycleScope.launch(Dispatchers.IO) {
                        UserDetailsCoroutine(fragment).execute()
                    }
                }
            } else {
                val message = statusResponse?.message
                if (message != null) SystemErrorPopup(fragment.requireContext(), message, fragment)
            }
        }
    }

    internal class GradesSettingsErrorHandler(
        private val fragment: FragmentHome,
        private val t: Exception
    ) {
        fun run() {
            val ctx: Context = fragment.context ?: return
            AppHelper.logException(t, ctx)
        }
    }
}
