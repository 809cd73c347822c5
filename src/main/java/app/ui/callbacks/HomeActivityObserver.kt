/*
 * Routes LiveData emissions into a HomeActivity and picks the reaction from the eventType fixed at
 * construction, so each observed stream needs its own instance. Each branch casts the value to
 * what its stream carries: an Int sign-in result for 0, Booleans for 1 to 4, and
 * PendingDynamicLinkData for any other number.
 */
package app.ui.callbacks

import android.webkit.WebView
import androidx.lifecycle.Observer
import app.analytics.AnalyticsLogger
import app.prefs.AppFlags
import app.prefs.AppState
import com.facebook.FacebookSdk
import com.google.firebase.dynamiclinks.PendingDynamicLinkData
import com.rentalio.msvgolive.presentation.activities.HomeActivity
import java.util.Locale

class HomeActivityObserver(private val activity: HomeActivity, private val eventType: Int) : Observer<Any?> {
    override fun onChanged(value: Any?) {
        when (eventType) {
            0 -> {
                activity.runOnUiThread(HomeActionRunnable(activity, 4))
                // Stored before the trial flow and onSignInCompleted run; the stream must emit a
                // non-null Int or this cast throws.
                activity.signInCompleted = value as Int
                // The trial is activated only for a sign-in the home trial card asked for (HomeActionRunnable 5).
                activity.handleFreeTrialFlow(false, if (activity.callFrom == "FROM_GUEST_LOGIN_FREE_TRIAL") "FROM_FREE_TRIAL" else "")
                activity.onSignInCompleted()
                AnalyticsLogger.logSignIn(activity)
            }


            1 -> {
                val isInitialized = value as Boolean
                if (isInitialized) {
                    activity.showHomeContent()
                } else {
                    activity.showErrorState()
                }
            }

            2 -> {
                val isEnabled = value as Boolean
                if (isEnabled) {
                    activity.onFeatureEnabled()
                }
            }

            3 -> {
                val isLoggedOut = value as Boolean
                // Only a true value acts; false leaves the session and the screen as they are.
                if (isLoggedOut) {
                    activity.clearSessionData()
                    var preferredLanguageCode = AppState.userInfo?.tagSeven
                    try {
                        // Creating a WebView can reset the app's locale to the system one, so one
                        // is created and destroyed before the locale is set.
                        WebView(FacebookSdk.getApplicationContext()).destroy()
                        // Fall back to the device language and remember it for the user
                        if (preferredLanguageCode.isNullOrEmpty()) {
                            preferredLanguageCode = Locale.getDefault().language
                            AppState.userInfo?.tagSeven = preferredLanguageCode
                        }
                        val locale = Locale(preferredLanguageCode ?: "")
                        Locale.setDefault(locale)
                        // Applies the locale to the activity's resources; any exception in this
                        // block is swallowed and the refresh below still runs.
                        activity.resources.configuration.also { config ->
                            config.setLocale(locale)
                            activity.resources.updateConfiguration(config, activity.resources.displayMetrics)
                        }
                    } catch (e: Exception) {
                    }

                    activity.refreshHomeScreen()
                }
            }

            4 -> {
                val isLoading = value as Boolean
                if (isLoading) {
                    activity.loadingDialog?.show()
                } else {
                    activity.loadingDialog?.dismiss()
                }
            }

            else -> {
                // The flag makes each link handled once: it is cleared first, so later emissions
                // are ignored until it is set true again.
                if (AppFlags.pendingDynamicLink) {
                    AppFlags.pendingDynamicLink = false
                    if (AppFlags.shouldRefresh) activity.refreshSession()
                    activity.handleDynamicLink(value as PendingDynamicLinkData)
                }
            }
        }
    }
}
