/*
 * Fetches the country list with the stored bearer token, then fills the activity's country lists
 * on the main thread and prefills the country, city and school fields from the stored user
 * profile. A 200 response rebuilds both lists and ends with selectCountry(0). A 403 shows an
 * authentication error popup. Other codes and a null response change nothing. Any exception,
 * including failed null assertions on the profile or country list, is logged on the main thread.
 */
package app.ui.callbacks

import android.graphics.Color
import app.prefs.AppHelper
import app.prefs.AppState2
import app.videoplayer.SystemErrorPopup
import com.rentalio.msvgolive.application.MSVGoApplication
import com.rentalio.msvgolive.presentation.activities.SchoolDetailsActivity
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

class CountryResponseContinuation(private val activity: SchoolDetailsActivity) {
    suspend fun run() {
        try {
            val appComponent = MSVGoApplication.getAppComponent(activity.application as MSVGoApplication)
            // The request runs in the caller's coroutine context; only the UI work below switches
            // to the main dispatcher.
            appComponent!!.getCountry("Bearer " + AppState2.token)?.let { countryModel ->
                withContext(Dispatchers.Main) {
                    when (countryModel.code) {
                        200 -> {
                            // After clearing, countryResponseArray is replaced by the response
                            // list, so countryList ends with one name per returned country, in the
                            // same order.
                            activity.countryList.clear()
                            activity.countryResponseArray.clear()
                            activity.countryResponseArray = countryModel.countries!!
                            for (item in activity.countryResponseArray) activity.countryList.add(item.country_name)

                            // A missing stored profile, country or city throws here and ends in the error handler
                            if (!AppState2.userInfo?.tagTwo?.isEmpty()!!) {
                                activity.binding.actionText2.text = AppState2.userInfo!!.tagTwo
                                activity.countryName = AppState2.userInfo!!.tagTwo
                                // The scan has no break, so with duplicate names the last match
                                // sets countryCode; with no match, countryCode keeps its previous
                                // value.
                                for (i in activity.countryResponseArray.indices) {
                                    if (activity.countryResponseArray[i].country_name == AppState2.userInfo!!.tagTwo) activity.countryCode = activity.countryResponseArray[i].country_code
                                }
                                activity.binding.actionText2.setTextColor(Color.parseColor("#28292D"))
                            }

                            if (!AppState2.userInfo?.tagOne?.isEmpty()!!) {
                                activity.binding.searchView.setQuery(AppState2.userInfo?.tagOne, false)
                                activity.cityName = AppState2.userInfo?.tagOne!!
                            }

                            // School prefill needs both a stored school name and a city; schoolId
                            // is then asserted non-null, and the school search is initialized
                            // before it is enabled.
                            if (AppState2.userInfo?.schoolName?.isNotEmpty() == true && AppState2.userInfo?.tagOne?.isNotEmpty() == true) {
                                activity.binding.secondSearchView.setQuery(AppState2.userInfo?.schoolName, false)
                                activity.schoolQuery = AppState2.userInfo?.schoolName!!
                                activity.schoolIndex = AppState2.userInfo?.schoolId!!
                                activity.initSchoolSearch()
                                activity.enableSchoolSearch()
                            }

                            activity.selectCountry(0)
                        }
                        403 -> SystemErrorPopup(activity, "Failed to Authenticate Token", activity)
                    }
                }
            }
        } catch (exception: Exception) {
            withContext(Dispatchers.Main) {
                AppHelper.instance.logException(exception, activity)
            }
        }
    }
}
