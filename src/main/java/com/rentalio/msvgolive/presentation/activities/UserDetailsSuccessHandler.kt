/*
 * Applies a successful user-details response to app state, then reacts according to where the
 * request came from. For code 200 it stores the banner, auth token and user payload in AppState2
 * and copies selected user settings into payload tag fields. It then refreshes user state, runs a
 * source-specific step, and refreshes the menu and analytics user attributes. The progress dialog
 * is hidden for any response code, so a non-200 response does only that.
 */
package com.rentalio.msvgolive.presentation.activities

import app.analytics.AnalyticsTracker
import app.ui.callbacks.HashMapTypeToken2
import app.ui.callbacks.UiThreadHelper
import com.google.gson.Gson
import com.rentalio.msvgolive.R
import com.rentalio.msvgolive.presentation.dialogs.FreeTrialActivatedDialog
import com.rentalio.msvgolive.presentation.fragments.PremiumFragment
import app.model.LoginResponse
import app.prefs.AppSession
import app.prefs.AppState2
import util.TaskResult

class UserDetailsSuccessHandler(
    private val activity: HomeActivity,
    private val loginResponse: LoginResponse,
    private val source: String
) {

    operator fun invoke() {
        with(HomeActivity.HomeActivityCompanion) {

            if (loginResponse.code == 200) {
                AppState2.banner = loginResponse.banner
                AppState2.authToken = loginResponse.authToken
                AppState2.userPayload = loginResponse.userPayload

                // Each setting is matched by key to one tag field on AppState2.userPayload; for
                // example, key "city" puts its value in tagOne. Unknown keys are skipped, a
                // repeated key keeps the last value, and nothing is written while
                // AppState2.userPayload is null.
                loginResponse.userPayload?.userSettings?.let { settings ->
                    settings.indices.forEach { i ->
                        if (settings[i].key == "country") AppState2.userPayload?.tagTwo = settings[i].value
                        if (settings[i].key == "city") AppState2.userPayload?.tagOne = settings[i].value
                        if (settings[i].key == "external_id") AppState2.userPayload?.tagThree = settings[i].value
                        if (settings[i].key == "restore_id") AppState2.userPayload?.tagFour = settings[i].value
                        if (settings[i].key.equals("display_lang")) AppState2.userPayload?.tagSeven = settings[i].value
                        if (settings[i].key == "state_id") AppState2.userPayload?.tagFive = settings[i].value
                        if (settings[i].key == "state_name") AppState2.userPayload?.tagSix =
                            settings[i].value

                        // The value is a JSON object that Gson parses into a string map; malformed
                        // JSON makes Gson throw, which escapes invoke before the progress dialog
                        // is hidden.
                        if (settings[i].key == "active_grades") {
                            val gson = Gson()
                            AppState2.userPayload?.activeGrades =
                                gson.fromJson<Any?>(
                                    settings[i].value,
                                    HashMapTypeToken2().type
                                ) as java.util.HashMap<String, String>?
                        }

                    }
                }
                activity.putFlag("KEY_ON_USER_DETAILS_RESPONSE", -1)

                activity.refreshUserState()
                // Sources are compared by string equality; FROM_UPDATE_PROFILE and unrecognized
                // sources run no extra step but still reach refreshMenu.
                if (source == activity.fromSubscription || source == activity.fromRegistration) {
                    UiThreadHelper.postOnUiThread(
                        activity,
                        11
                    )
                } else if (source == "FROM_PAYMENT") {
                    // let runs even when no fragment is found, but a null result fails the
                    // PremiumFragment check, so nothing is posted.
                    activity.currentFragment?.childFragmentManager?.findFragmentById(R.id.nav_host_fragment)
                        .let {
                            if (it is PremiumFragment)
                                // The success URL is baseUrl followed by the success_url string
                                // resource formatted with the auth token.
                                activity.runOnUiThread(
                                    TaskResult(
                                        it,
                                        AppSession.baseUrl + activity.getString(
                                            R.string.success_url
                                        ).format(AppState2.authToken)
                                    )
                                )
                        }

                    activity.putFlag("KEY_ON_PAYMENT_SUCCESS", -1)
                } else if (source == "FROM_FREE_TRIAL") {
                    activity.openFreeTrialScreen()
                } else if (source == "FROM_ACTIVATE_FREE_TRIAL_API") {
                    // The activated dialog is kept in freeTrialDialog, which
                    // ConceptVideoTopicsSuccessHandler dismisses later.
                    activity.setFreeTrialActive(activity.freeTrialId, false)
                    activity.onFreeTrialStarted()

                    AnalyticsTracker.AnalyticsLogger.trackEvent("Var FT Started")

                    activity.freeTrialDialog = FreeTrialActivatedDialog()
                    activity.freeTrialDialog?.show(activity.supportFragmentManager, "FreeTrialActivatedDialog")

                } else if (source == "FROM_UPDATE_PROFILE") {
                }

                activity.refreshMenu()
                AnalyticsTracker.AnalyticsLogger.setUserAttributes(activity)
            }


            activity.hideProgressDialog()
        }
    }
}
