/*
 * Refreshes the signed-in user's details for the threshold popup and applies the result. The
 * network call runs on whatever dispatcher the caller uses, and all UI and state work is switched
 * to the main thread. A 200 response stores the new token and user info in AppState2, saves the
 * user settings, clears the loading state, posts a WebViewEvent(1005), logs a subscription
 * analytics event and closes the popup. Any other code shows the response message as a toast
 * instead. Exceptions are logged, and the loading state is cleared as well.
 */
package app.feedback

import android.os.Handler
import android.os.Looper
import android.widget.Toast
import app.analytics.AnalyticsTracker
import app.analytics.WebViewEvent
import app.fragments.ToastResetTask
import app.prefs.AppHelper
import app.prefs.AppState2
import com.rentalio.msvgolive.application.MSVGoApplication
import com.rentalio.msvgolive.presentation.dialogs.ThresholdPopup
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext
import org.greenrobot.eventbus.EventBus

suspend fun ThresholdPopup.fetchUserDetails() {
    try {
        val app = requireActivity().application
        val appComponent = MSVGoApplication.getAppComponent(app as MSVGoApplication)!!
        // The userKey and token come from AppState2, so they must be set before this runs.
        val userDetailsResponse = appComponent.getUserDetails(AppState2.userKey, false)
        // A null response skips both branches, so the loading state is left as it is.
        if (userDetailsResponse != null) {
            withContext(Dispatchers.Main) {
                if (userDetailsResponse.code == 200) {
                    AppState2.authToken = userDetailsResponse.authToken
                    AppState2.userInfo = userDetailsResponse.userPayload
                    // Settings are saved only when both the payload and its userSettings are
                    // non-null.
                    userDetailsResponse.userPayload?.userSettings?.run {
                        AppHelper.instance.saveUserAttributes(this)
                    }
                    ThresholdPopup.resetLoadingState(this@fetchUserDetails)
                    EventBus.getDefault().post(WebViewEvent(1005))
                    val params = buildMap {
                        // The mobile number is read from the popup's own input field at the moment
                        // of success, not from the response.
                        put("mobile", binding.secondIncludedBinding.inputText.text.toString())
                        put("email", AppState2.userInfo?.email.toString())
                        put("PAGE", "Popup Type 2")
                    }
                    AnalyticsTracker.AnalyticsLogger.trackEventWithAttributes(
                        "ACE Postpaid Subscribed FrontEnd",
                        params
                    )
                    dismiss()
                } else {
                    ThresholdPopup.resetLoadingState(this@fetchUserDetails)
                    val context = requireContext()
                    // Replace any toast still on screen with the error message
                    AppHelper.toast?.cancel()
                    AppHelper.toast = Toast.makeText(
                        context,
                        userDetailsResponse.message,
                        Toast.LENGTH_SHORT
                    )
                    AppHelper.toast?.show()
                    // ToastResetTask.cancelToastTask is posted to run on the main thread 400 ms
                    // after the toast is shown.
                    Handler(Looper.getMainLooper()).postDelayed(ToastResetTask.cancelToastTask, 400L)
                }
            }
        }
    } catch (e: Exception) {
        // This catches failures from the request and from either branch above, and the loading
        // state is cleared here too.
        withContext(Dispatchers.Main) {
            AppHelper.instance
                .logException(e, requireContext())
            ThresholdPopup.resetLoadingState(this@fetchUserDetails)
        }
    }
}
