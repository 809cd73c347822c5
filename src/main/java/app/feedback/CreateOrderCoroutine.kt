/*
 * Asks the repository to create an order with the cloud token and, on a 200 reply code, loads the
 * user's details. It is the step that BillingDetailsCoroutine launches and follows the same flow:
 * the request runs off the main thread, then the result is handled on Main. Moving on needs
 * airplane mode off and a usable network; a non-200 code resets the loading state and toasts the
 * server message.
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
import com.rentalio.msvgolive.application.MSVGoApplication
import com.rentalio.msvgolive.presentation.dialogs.ThresholdPopup
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext

internal suspend fun ThresholdPopup.CreateOrderCoroutine() {
    try {
        val app = requireActivity().application as MSVGoApplication
        // If the component is null, !! throws and the failure path below logs it.
        val repository = app.getAppComponent()!!

        val apiStatus = repository.createOrder(AppState2.cloudToken)

        // With a null status nothing further happens.
        apiStatus?.let { api ->
            withContext(Dispatchers.Main) {
                if (api.code == 200) {
                    val context = requireContext()
                    var connected = false
                    // Airplane mode on posts a toast task and leaves connected false.
                    if (Settings.Global.getInt(context.contentResolver, Settings.Global.AIRPLANE_MODE_ON, 0) != 0) {
                        Handler(Looper.getMainLooper()).post(ContextToastTask(context, 1))
                    } else {
                        val manager = context.getSystemService(Context.CONNECTIVITY_SERVICE) as ConnectivityManager
                        // Q and later read the active network's capabilities; before Q the older
                        // NetworkInfo is used, where connecting counts as connected.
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
                        // fetchUserDetails is launched on IO only after both the order and the
                        // connectivity check succeed.
                        scope.launch(Dispatchers.IO) {
                            fetchUserDetails()
                        }
                    }
                } else {
                    ThresholdPopup.resetLoadingState(this@CreateOrderCoroutine)
                    val context = requireContext()
                    // The previous toast is cancelled first so messages from consecutive failures
                    // don't overlap.
                    AppHelper.toast?.cancel()
                    val toast = Toast.makeText(context, api.message, Toast.LENGTH_SHORT)
                    AppHelper.toast = toast
                    toast?.show()
                    Handler(Looper.getMainLooper()).postDelayed(ToastResetTask.cancelToastTask, 400)
                }
            }
        }
    } catch (e: Exception) {
        // Exceptions from the request or the UI block land here; logging and the reset run on Main
        // because both call into the fragment through requireContext or the popup.
        withContext(Dispatchers.Main) {
            AppHelper.logException(e, requireContext())
            ThresholdPopup.resetLoadingState(this@CreateOrderCoroutine)
        }
    }
}
