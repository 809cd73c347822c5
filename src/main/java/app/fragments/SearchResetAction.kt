/*
 * Resets the login dialog's form and asks for a new OTP when a view is clicked. All four text
 * inputs are cleared, the OTP fields are re-enabled and the name input gets its cursor and focus
 * back before any network check, so the reset happens even offline. A resend coroutine then starts
 * on the IO dispatcher in the dialog's lifecycle scope. It starts only if airplane mode is off and
 * the active network passes the same transport or NetworkInfo test as the search listener.
 */
package app.fragments

import ci.LoginDialogFragment
import android.net.ConnectivityManager
import android.os.Build
import android.os.Handler
import android.os.Looper
import android.provider.Settings
import android.view.View
import androidx.lifecycle.lifecycleScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch

class SearchResetAction(private val fragment: LoginDialogFragment) : Function1<View, Unit> {
    override fun invoke(view: View) {
        fragment.enableOtpFields()
        val binding = fragment.binding
        binding.nameInput.setText("")
        fragment.binding.phoneInput.setText("")
        fragment.binding.passwordInput.setText("")
        fragment.binding.confirmInput.setText("")
        val binding2 = fragment.binding
        binding2.nameInput.apply {
            isCursorVisible = true
        }
        fragment.binding.nameInput.requestFocus()
        val binding3 = fragment.binding

        binding3.nameInput.isFocusable = true
        val otpDialog = fragment
        val activity = otpDialog.requireActivity()
        // Every branch below overwrites this starting value, and airplane mode forces 0 after
        // posting the toast.
        var networkAvailable = 1

        if (Settings.Global.getInt(
                activity.contentResolver,
                "airplane_mode_on",
                0
            ) != 0
        ) {
            Handler(Looper.getMainLooper()).post(ContextToastTask(activity, 1))
            networkAvailable = 0
        } else {
            val connectivityManager =
                activity.getSystemService("connectivity") as ConnectivityManager
            if (Build.VERSION.SDK_INT >= 29) {
                val networkCapabilities =
                    connectivityManager.getNetworkCapabilities(connectivityManager.activeNetwork)
                // Cellular, Wi-Fi or ethernet transport
                networkAvailable =
                    if (networkCapabilities != null && (networkCapabilities.hasTransport(0) || networkCapabilities.hasTransport(1) || networkCapabilities.hasTransport(
                            3
                        ))
                    ) 1 else 0
            } else {
                val activeNetworkInfo = connectivityManager.activeNetworkInfo


                // Below API 29 a network that is still connecting also counts as available.
                networkAvailable = if (activeNetworkInfo==null ||!activeNetworkInfo.isConnectedOrConnecting) {
                    0
                } else {
                    1
                }
            }
        }
        // Launching in the dialog's lifecycle scope cancels the resend if the dialog is destroyed;
        // offline, nothing else happens beyond the airplane-mode toast.
        if (networkAvailable != 0) otpDialog.lifecycleScope.launch(Dispatchers.IO) { resendOtpCoroutine(otpDialog) }
    }
}
