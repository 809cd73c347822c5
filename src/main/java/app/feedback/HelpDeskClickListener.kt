/*
 * Handles taps on the help-desk dialog's buttons, using the index the dialog gave each listener.
 * Indexes 0 and 1 only dismiss the dialog. Any other index checks connectivity, hides the keyboard
 * and shows the progress bar. It then sends a callback request built from the mobile-number field
 * and selectedReason on the dialog's coroutine scope, returning to the main thread to update the
 * views.
 */
package app.feedback

import android.content.Context
import android.net.ConnectivityManager
import android.net.NetworkCapabilities
import android.os.Build
import android.os.Handler
import android.os.Looper
import android.provider.Settings
import android.view.View
import android.view.inputmethod.InputMethodManager
import app.cloud.CloudRepository
import app.fragments.ContextToastTask
import app.prefs.AppState
import app.requests.CallBackRequest
import com.rentalio.msvgolive.framework.cloud.APIServices.BaseService
import java.io.IOException
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext
import org.koin.android.ext.android.inject

class HelpDeskClickListener(
    private val dialog: HelpDeskDialog,
    private val index: Int,
) : View.OnClickListener {
    override fun onClick(v: View) {
        // HelpDeskDialog gives 0 to the close icon and 1 to the continue button; the request
        // button gets 2, which falls to the else branch.
        when (index) {
            0 -> {
                dialog.dismiss()
            }

            1 -> {
                dialog.dismiss()
            }

            else -> {
                // requireContext throws if the fragment is no longer attached; when offline, the
                // dialog's ConnectionListener is told and nothing is sent.
                if (isInternetConnected(dialog.requireContext())) {
                    dialog.context?.let { context ->
                        if (isInternetConnected(context)) {
                            val inputMethodManager = dialog.context?.getSystemService(
                                Context.INPUT_METHOD_SERVICE
                            ) as InputMethodManager
                            inputMethodManager.hideSoftInputFromWindow(
                                dialog.view?.windowToken,
                                0
                            )
                            dialog.binding.progressBar.visibility = View.VISIBLE
                            // Dispatchers.IO keeps the blocking execute() call off the main
                            // thread; the job belongs to the dialog's scope, which onDestroyView
                            // cancels.
                            dialog.scope.launch(Dispatchers.IO) {
                                val request = CallBackRequest(
                                    dialog.binding.edtMobileNumber.text.toString(),
                                    dialog.selectedReason
                                )
                                val cloudRepository: CloudRepository by dialog.inject()
                                // A missing apiHolder, client or body gives null, and an
                                // IOException from execute() becomes null as well, so both land in
                                // the failure branch.
                                val response = try {
                                    cloudRepository.apiHolder?.userClient
                                        ?.create(BaseService::class.java)
                                        ?.callReqCallBack("Bearer ${AppState.accessToken}", request)
                                        ?.execute()?.body()
                                } catch (e: IOException) {
                                    null
                                }

                                // The code tested comes from the response body, not the HTTP
                                // status; anything but 200, null included, only hides the progress
                                // bar and leaves the form showing.
                                if (response?.code == 200) {
                                    withContext(Dispatchers.Main) {
                                        dialog.binding.progressBar.visibility = View.GONE
                                        dialog.binding.screenMobile.visibility = View.GONE
                                        dialog.binding.screenSuccess.visibility = View.VISIBLE
                                    }
                                } else {
                                    withContext(Dispatchers.Main) {
                                        dialog.binding.progressBar.visibility = View.GONE
                                    }
                                }
                            }
                        }
                    }
                } else {
                    dialog.listener.showNoInternet()
                }
            }
        }
    }

    /**
     * Returns false when airplane mode is on, after posting a ContextToastTask to the main looper
     * so it runs on the UI thread whichever thread calls this.
     */
    private fun isInternetConnected(context: Context): Boolean {
        // Airplane mode counts as offline
        if (Settings.Global.getInt(context.contentResolver, "airplane_mode_on", 0) != 0) {
            Handler(Looper.getMainLooper()).post(ContextToastTask(context, 1))
            return false
        }
        val manager = context.getSystemService(Context.CONNECTIVITY_SERVICE) as ConnectivityManager
        // From Android 10 the active network counts only if it uses a cellular, Wi-Fi or Ethernet
        // transport, and no active network gives false; older versions use NetworkInfo, where a
        // network that is still connecting already counts.
        return if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.Q) {
            val capabilities = manager.getNetworkCapabilities(manager.activeNetwork)
            capabilities != null && (capabilities.hasTransport(NetworkCapabilities.TRANSPORT_CELLULAR) ||
                    capabilities.hasTransport(NetworkCapabilities.TRANSPORT_WIFI) ||
                    capabilities.hasTransport(NetworkCapabilities.TRANSPORT_ETHERNET))
        } else {
            val networkInfo = manager.activeNetworkInfo
            networkInfo != null && networkInfo.isConnectedOrConnecting
        }
    }
}
