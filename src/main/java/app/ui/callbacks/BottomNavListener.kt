/*
 * Handles taps on HomeActivity's bottom navigation bar. Each tap first resets the activity's
 * navigation state and then branches on the menu item id. The home item navigates directly unless
 * a FragmentHome is already showing. The progress, tests, premium and more items go through
 * activity.startProgress, whose Int result chooses between posting a HomeActionRunnable, showing
 * the login dialog, or opening the matching destination.
 */
package app.ui.callbacks

import android.view.MenuItem
import com.google.android.material.bottomnavigation.BottomNavigationView
import com.rentalio.msvgolive.R
import com.rentalio.msvgolive.presentation.activities.HomeActivity
import com.rentalio.msvgolive.presentation.fragments.FragmentHome

    class BottomNavListener(val activity : HomeActivity) : BottomNavigationView.OnNavigationItemSelectedListener {
        override fun onNavigationItemSelected(item: MenuItem): Boolean {
            // This runs for every selection, including ids not handled below, which still return
            // false afterwards.
            activity.clearNavigationState()
            when (item.itemId) {
                R.id.home -> {
                    // Takes the first child fragment of the nav host. A missing host or child
                    // manager gives null, which is not a FragmentHome, so navigation goes ahead.
                    val currentFragment = activity.hostFragment?.childFragmentManager?.fragments?. get(0)
                    val isAlreadyHome = currentFragment is FragmentHome

                    if (!isAlreadyHome) {
                        activity.withFragmentContext(currentFragment) {
                            activity.navController?.navigate(R.id.action_open_home, null, null)
                            app.analytics.AnalyticsTracker.trackEvent("Home-NavBar")
                        }
                    }
                }

                R.id.progress -> {
                    // Result 200 posts HomeActionRunnable with code 14 to the UI thread, and 300
                    // asks the user to log in. Any other value opens the progress destination and
                    // logs an analytics event.
                    activity.startProgress("Progress") { result: Int ->
                        when (result) {
                            200 -> {
                                activity.runOnUiThread(HomeActionRunnable(activity, 14))
                            }
                            300 -> {
                                activity.showLoginDialog()
                            }
                            else -> {
                                // Navigation happens only when the item is not already checked, so
                                // tapping the selected tab again does not navigate.
                                if (!item.isChecked) {
                                    activity.navController?.navigate(R.id.action_open_progress, null, null)
                                    app.analytics.AnalyticsTracker.trackEvent("Progress-NavBar")
                                }
                            }
                        }
                    }
                }
                R.id.tests -> {
                    // Results are handled as for progress, but with code 15 and
                    // HomeActivity.openTests as the fallback, and no analytics event is logged.
                    activity.startProgress("Tests") { result: Int ->
                        when (result) {
                            200 -> {
                                activity.runOnUiThread(HomeActionRunnable(activity, 15))
                            }
                            300 -> {
                                activity.showLoginDialog()
                            }
                            else -> {
                                if (!item.isChecked) {
                                    HomeActivity.openTests(activity)
                                }
                            }
                        }
                    }
                }
                R.id.premium -> {
                    // The premium item uses code 16, and its fallback navigates through the nav
                    // controller without tracking an event.
                    activity.startProgress("Premium") { result: Int ->
                        when (result) {
                            200 -> {
                                activity.runOnUiThread(HomeActionRunnable(activity, 16))
                            }
                            300 -> {
                                activity.showLoginDialog()
                            }
                            else -> {
                                if (!item.isChecked) {
                                    activity.navController?.navigate(R.id.action_open_premium, null, null)
                                }
                            }
                        }
                    }
                }
                R.id.more -> {
                    // The more item uses code 17 and falls back to HomeActivity.openMore.
                    activity.startProgress("More") { result: Int ->
                        when (result) {
                            200 -> {
                                activity.runOnUiThread(HomeActionRunnable(activity, 17))
                            }
                            300 -> {
                                activity.showLoginDialog()
                            }
                            else -> {
                                if (!item.isChecked) {
                                    HomeActivity.openMore(activity)
                                }
                            }
                        }
                    }
                }
                else -> return false
            }
            // Returning true tells BottomNavigationView to show the tapped item as selected,
            // whatever result the startProgress callback gets. Unknown ids return false and leave
            // the selection unchanged.
            return true
        }
    }
