/*
 * Fetches the user's profile plans through the app component, then switches to the main thread to
 * show them. A 200 response with plans fills the toolbar's list with rows that open an invoice by
 * order id, shows the secondary text and reports plan details to MoEngage. Any other code hides
 * the secondary text. The loader is hidden after a non-null response and after any exception,
 * which is also logged.
 */
package app.ui.callbacks

import android.view.View
import app.analytics.SpacingDecoration
import app.chapterlist.PlanAdapter
import app.prefs.AppHelper
import app.prefs.AppState2
import com.rentalio.msvgolive.R
import com.rentalio.msvgolive.application.MSVGoApplication
import com.rentalio.msvgolive.presentation.activities.ProfileActivity
import com.moe.pushlibrary.MoEHelper
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext
import java.text.SimpleDateFormat
import java.util.Calendar
import java.util.concurrent.TimeUnit

class ProfilePlanListCoroutine(private val activity: ProfileActivity) {

    suspend fun run() {
        try {
            // The !! turns a missing app component into a NullPointerException, which the catch
            // block below logs.
            val appComponent = (activity.application as MSVGoApplication).appComponent!!
            val response = appComponent.getProfilePlans(
                AppState2.accessToken
            )

            withContext(Dispatchers.Main) {

                if (response != null) {
                    if (response.code == 200) {
                        val cardList = response.data

                        if (!cardList.isNullOrEmpty()) {
                            val planAdapter = PlanAdapter(cardList) { orderId ->
                                activity.openInvoice(orderId)
                            }

                            activity._view.toolbarBinding.secondaryText.visibility = View.VISIBLE

                            activity._view.toolbarBinding.recyclerView.apply {
                                visibility = View.VISIBLE
                                adapter = planAdapter
                                addItemDecoration(
                                    SpacingDecoration(
                                        activity.resources.getDimensionPixelSize(
                                            R.dimen.list_top_margin
                                        ),
                                        0
                                    )
                                )
                            }

                            // Report the first plan, the plan count and the days left to MoEngage
                            if (cardList.isNotEmpty() && cardList.size > 0) {
                                // Only the first plan in the list is reported as the default plan
                                // and plan type.
                                MoEHelper.a(activity).i("default plan", cardList[0].planName)
                                MoEHelper.a(activity).f("total plans", cardList.size)
                                MoEHelper.a(activity)
                                    .i("plan type", cardList[0].displayTitle + "-" + cardList[0].planName)
                                // The end date must match yyyy-MM-dd HH:mm:ss. A ParseException
                                // jumps to the catch block after the list is already shown, so the
                                // secondary text is hidden again.
                                val expiry = SimpleDateFormat("yyyy-MM-dd HH:mm:ss").parse(cardList[0].endDate)
                                val now = Calendar.getInstance().time
                                var remaining: Long? = null
                                if (expiry != null) {
                                    remaining = expiry.time - now.time
                                }
                                // For example, an expiry 36 hours ahead gives 129,600,000 ms,
                                // which toDays truncates to 1. An expiry 36 hours past gives -1.
                                val daysLeft = TimeUnit.MILLISECONDS.toDays(remaining!!).toInt()
                                MoEHelper.a(activity).f("validity", daysLeft)
                            }
                        }
                    } else {
                        // Only non-200 codes reach here. A 200 with an empty or null list leaves
                        // the secondary text as it was.
                        activity._view.toolbarBinding.secondaryText.visibility = View.GONE
                    }

                    activity.hideLoader()
                }
            }

        } catch (e: Exception) {
            withContext(Dispatchers.Main) {
                AppHelper.instance.logException(e, activity)
                activity.hideLoader()
                activity._view.toolbarBinding.secondaryText.visibility = View.GONE
            }
        }
    }
}
