/*
 * Sends the entered contact details to the repository's billing update and, when the reply code is
 * 200, starts order creation. The request runs on the caller's dispatcher, then every UI step
 * moves to Main. A failing code or any exception resets the popup's loading state, and a failing
 * code also shows the server message as a toast.
 */
package app.feedback

import android.content.Context
import android.net.ConnectivityManager
import android.net.NetworkCapabilities
import android.os.Build
import android.os.Handler
import android.os.Looper
import android.provider.Settings
import android.widget.Toast
import app.fragments.ContextToastTask
import app.fragments.ToastResetTask
import app.prefs.AppHelper
import app.prefs.AppState2
import app.requests.UserContactDetails
import com.rentalio.msvgolive.application.MSVGoApplication
import com.rentalio.msvgolive.presentation.dialogs.ThresholdPopup
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext

internal suspend fun ThresholdPopup.BillingDetailsCoroutine(
    source: UserContactDetails
) {
    try {
        // A null app component makes !! throw, which the catch below handles like any other
        // failure.
        val app = requireActivity().application as MSVGoApplication
        val repository = app.getAppComponent()!!

        val apiStatus = repository.updateBillingDetails(
            AppState2.cloudToken,
            source
        )

        // A null status ends the call here with no toast and no next step.
        apiStatus?.let { api ->
            withContext(Dispatchers.Main) {
                if (api.code == 200) {
                    val context = requireContext()
                    var connected = false
                    // A missing setting defaults to 0, meaning off; with airplane mode on a toast
                    // task is posted and connected stays false, so the chain stops.
                    if (Settings.Global.getInt(context.contentResolver, Settings.Global.AIRPLANE_MODE_ON, 0) != 0) {
                        Handler(Looper.getMainLooper()).post(ContextToastTask(context, 1))
                    } else {
                        val manager = context.getSystemService(Context.CONNECTIVITY_SERVICE) as ConnectivityManager
                        // From Android Q the active network's transports decide; older releases
                        // accept a NetworkInfo that is connected or still connecting.
                        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.Q) {
                            val capabilities = manager.getNetworkCapabilities(manager.activeNetwork)
                            // Connected via cellular, Wi-Fi or ethernet
                            if (capabilities != null &&
                                (capabilities.hasTransport(NetworkCapabilities.TRANSPORT_CELLULAR) ||
                                    capabilities.hasTransport(NetworkCapabilities.TRANSPORT_WIFI) ||
                                    capabilities.hasTransport(NetworkCapabilities.TRANSPORT_ETHERNET))
                            ) {
                                connected = true
                            }
                        } else {
                            val networkInfo = manager.activeNetworkInfo
                            if (networkInfo != null && networkInfo.isConnectedOrConnecting) {
                                connected = true
                            }
                        }
                    }
                    if (connected) {
                        // The order request goes back to IO in the popup's scope.
                        scope.launch(Dispatchers.IO) {
                            CreateOrderCoroutine()
                        }
                    }
                } else {
                    ThresholdPopup.resetLoadingState(this@BillingDetailsCoroutine)
                    val context = requireContext()
                    // The shared AppHelper.toast holds the last toast, so a new failure cancels it
                    // before showing its own.
                    AppHelper.toast?.cancel()
                    val toast = Toast.makeText(context, api.message, Toast.LENGTH_SHORT)
                    AppHelper.toast = toast
                    toast?.show()
                    Handler(Looper.getMainLooper()).postDelayed(ToastResetTask.cancelToastTask, 400)
                }
            }
        }
    } catch (e: Exception) {
        withContext(Dispatchers.Main) {
            AppHelper.logException(e, requireContext())
            ThresholdPopup.resetLoadingState(this@BillingDetailsCoroutine)
        }
    }
}
