/*
 * Handles taps for five kinds of control on the login dialog, chosen by the actionType given at
 * construction. Values 0 and 1 open the country popup, 2 submits the OTP, 3 opens the terms page,
 * and any other value opens the privacy page. The submit path locks the form inputs and checks
 * connectivity on the main thread. Only then does it hand verification to VerifyOtpCoroutine on
 * the IO dispatcher, re-enabling the submit button and OTP fields on the main thread when that
 * returns, or at once when there is no network.
 */
package app.fragments

import ci.LoginDialogFragment
import android.content.Context
import android.net.ConnectivityManager
import android.net.NetworkCapabilities
import android.os.Build
import android.os.Handler
import android.os.Looper
import android.provider.Settings
import android.view.View
import androidx.lifecycle.lifecycleScope
import com.rentalio.msvgolive.R
import com.rentalio.msvgolive.presentation.activities.WebViewSupport
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext

class ActionClickListener(
    private val owner: LoginDialogFragment,
    private val actionType: Int
) : View.OnClickListener {

    override fun onClick(view: View?) {
        when (actionType) {
            0 -> {
                owner.showCountryPopup(owner.binding.overlayLayout)
            }

            1 -> {
                owner.showCountryPopup(owner.binding.overlayLayout)
            }

            2 -> {

                // Only the submit button and OTP fields are re-enabled further down, so these four
                // inputs stay disabled after this click unless owner code turns them back on.
                with(owner.binding) {
                    nameInput.isEnabled = false
                    phoneInput.isEnabled = false
                    passwordInput.isEnabled = false
                    confirmInput.isEnabled = false
                }

                // Airplane mode counts as offline whatever transports are active: a toast task is
                // posted to the main looper and false is returned without asking
                // ConnectivityManager.
                fun isNetworkAvailable(context: Context): Boolean {
                    val isOfflineEnabled =
                        Settings.Global.getInt(
                            context.contentResolver,
                            Settings.Global.AIRPLANE_MODE_ON,
                            0
                        ) != 0
                    if (isOfflineEnabled) {
                        val handler = Handler(Looper.getMainLooper())
                        handler.post(ContextToastTask(context, 1))
                        return false
                    }
                    val connectivityManager =
                        context.getSystemService(Context.CONNECTIVITY_SERVICE) as ConnectivityManager
                    // From Android 10 the active network counts only if it has a cellular, Wi-Fi
                    // or Ethernet transport, and a null network or null capabilities gives false.
                    // Older versions use NetworkInfo, where a connecting network also counts.
                    return if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.Q) {
                        connectivityManager.getNetworkCapabilities(connectivityManager.activeNetwork)
                            ?.let { networkCapabilities ->
                                networkCapabilities.hasTransport(NetworkCapabilities.TRANSPORT_CELLULAR) || networkCapabilities.hasTransport(
                                    NetworkCapabilities.TRANSPORT_WIFI
                                ) || networkCapabilities.hasTransport(
                                    NetworkCapabilities.TRANSPORT_ETHERNET
                                )
                            } ?: false
                    } else {
                        connectivityManager.activeNetworkInfo
                            ?.let { networkInfo ->
                                networkInfo.isConnectedOrConnecting
                            } ?: false
                    }
                }
                if (isNetworkAvailable(owner.requireActivity())) {
                    owner.showLoader(true)
                    owner.disableSubmitButton()
                    // lifecycleScope belongs to the dialog, so if the dialog is destroyed while
                    // verification runs, the coroutine is cancelled and the main-thread re-enable
                    // block may be skipped.
                    owner.lifecycleScope.launch(Dispatchers.IO) {
                        VerifyOtpCoroutine(owner).run()
                        withContext(Dispatchers.Main) {
                            owner.enableSubmitButton()
                            owner.enableOtpFields()
                        }
                    }
                } else {
                    owner.enableSubmitButton()
                    owner.enableOtpFields()
                }
            }

            3 -> {
                val title = owner.resources.getString(R.string.text_terms)
                val context = owner.requireActivity()
                WebViewSupport.start(
                    context,
                    "https://legal.learning-app.example/docs/termsofuse.html",
                    "h",
                    title
                )
            }

            else -> {
                // Any actionType other than 0 to 3, including negative values, ends up here.
                val title = owner.resources.getString(R.string.text_privacy)
                val context = owner.requireActivity()
                WebViewSupport.start(
                    context,
                    "https://legal.learning-app.example/docs/privacyanddata.html",
                    "W",
                    title
                )
            }
        }
    }
}
