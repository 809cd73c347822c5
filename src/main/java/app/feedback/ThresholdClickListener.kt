/*
 * Routes clicks on the threshold popup's views to popup actions chosen by the integer type given
 * at construction. Most types just forward to a tracking, upgrade, dismissal or plan-selection
 * call. Type 9 validates the entered mobile number, builds a UserContactDetails and checks
 * connectivity. It then shows the progress bar, disables submit and launches
 * BillingDetailsCoroutine on IO, which starts the billing, order and user-details chain.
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
import app.fragments.ContextToastTask
import app.prefs.AppFlags
import app.prefs.AppState2
import app.requests.UserContactDetails
import com.rentalio.msvgolive.presentation.dialogs.ThresholdPopup
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch

class ThresholdClickListener(
    val popup: ThresholdPopup,
    val type: Int
) : View.OnClickListener {
    override fun onClick(view: View) {
        // Types 0, 2, 3 and 4 track postpaid, 5 and 6 prepaid, 7 and 8 dismiss with later, and any
        // type outside 0 to 9 falls to the plan branch.
        when (type) {
            0 -> popup.trackPostpaidSelected()
            1 -> {
                popup.context
                popup.listener?.handleUpgradeClick()
            }
            2 -> popup.trackPostpaidSelected()
            3 -> popup.trackPostpaidSelected()
            4 -> popup.trackPostpaidSelected()
            5 -> popup.trackPrepaidSelected()
            6 -> popup.trackPrepaidSelected()
            7 -> popup.dismissWithLater()
            8 -> popup.dismissWithLater()
            9 -> {
                // Only length is checked, so any ten characters pass: "9876543210" is accepted
                // while "987654321" shows the error.
                val mobileNumber = popup.binding.secondIncludedBinding.inputText
                // A mobile number needs at least 10 characters
                val isValid = if (mobileNumber.text.toString().isNotEmpty() &&
                    mobileNumber.text.toString().length >= 10
                ) {
                    popup.showMobileError(false)
                    true
                } else {
                    popup.showMobileError(true)
                    false
                }
                if (isValid) {
                    // A null userInfo turns the id into the text "null" through Kotlin's nullable
                    // toString; the checkbox state is passed as the last argument.
                    val details = UserContactDetails(
                        AppState2.userInfo?.userId.toString(),
                        "",
                        "",
                        popup.binding.secondIncludedBinding.inputText.text.toString(),
                        popup.binding.secondIncludedBinding.checkBox.isChecked
                    )
                    val context = popup.requireContext()
                    // Unlike the coroutines, this check starts from true and clears it on any
                    // failure.
                    var networkOk = true
                    // Only airplane mode gives the user feedback here; a missing network leaves
                    // the click with no visible effect.
                    if (Settings.Global.getInt(context.contentResolver, Settings.Global.AIRPLANE_MODE_ON, 0) != 0) {
                        Handler(Looper.getMainLooper()).post(ContextToastTask(context, 1))
                        networkOk = false
                    } else {
                        val manager = context.getSystemService(Context.CONNECTIVITY_SERVICE) as ConnectivityManager
                        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.Q) {
                            // Since && binds tighter than ||, the test reads: no capabilities, or
                            // none of the three transports.
                            val capabilities = manager.getNetworkCapabilities(manager.activeNetwork)
                            // Connected via cellular, Wi-Fi or ethernet
                            if (capabilities == null ||
                                !capabilities.hasTransport(NetworkCapabilities.TRANSPORT_CELLULAR) &&
                                !capabilities.hasTransport(NetworkCapabilities.TRANSPORT_WIFI) &&
                                !capabilities.hasTransport(NetworkCapabilities.TRANSPORT_ETHERNET)
                            ) {
                                networkOk = false
                            }
                        } else {
                            val networkInfo = manager.activeNetworkInfo
                            if (networkInfo == null || !networkInfo.isConnectedOrConnecting) {
                                networkOk = false
                            }
                        }
                    }
                    if (networkOk) {
                        // Showing progress and disabling submit before the launch blocks a second
                        // submission while the request runs.
                        popup.binding.progressBar.visibility = View.VISIBLE
                        popup.binding.secondIncludedBinding.submitButton.isEnabled = false
                        popup.scope.launch(Dispatchers.IO) {
                            popup.BillingDetailsCoroutine(details)
                        }
                    }
                }
            }
            else -> {
                try {
                    // A failure copying pendingLabel is only printed; selectPlan(30) runs either
                    // way.
                    AppFlags.pendingLabel = popup.pendingLabel
                } catch (e: Exception) {
                    e.printStackTrace()
                }
                popup.selectPlan(30)
            }
        }
    }
}
