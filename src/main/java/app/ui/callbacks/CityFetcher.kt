/*
 * Looks up cities for the activity's country code and the typed city name. On the main thread it
 * then rebuilds the activity's city entries and name list, and either shows the list through a new
 * adapter or hides it and shows a no-match popup. The network call runs in the caller's coroutine
 * context, and only the UI updates switch to Dispatchers.Main.
 */
package app.ui.callbacks

import android.text.TextUtils
import android.view.View
import android.widget.ArrayAdapter
import app.prefs.AppHelper
import app.prefs.AppState2
import app.requests.CityRequest
import app.videoplayer.SystemErrorPopup
import com.rentalio.msvgolive.R
import com.rentalio.msvgolive.application.MSVGoApplication
import com.rentalio.msvgolive.presentation.activities.SchoolDetailsActivity
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

/**
 * Requests the cities matching [cityName] and fills the activity's city list.
 */
class CityFetcher(
    private val activity: SchoolDetailsActivity,
    private val cityName: String,
) {

    /**
     * Response codes other than 200 and 403 are ignored, and any exception, including one from a
     * missing appComponent, is only logged.
     */
    suspend fun fetch() {
        try {
            val cityRequest = CityRequest(activity.countryCode, cityName)
            val repository = (activity.application as MSVGoApplication).appComponent!!

            val response = repository.getCity("Bearer " + AppState2.authToken, cityRequest)

            // A null response ends the fetch with no UI change and no message.
            if (response == null) return

            withContext(Dispatchers.Main) {
                when (response.code) {
                    200 -> {
                        activity.cityEntries.clear()
                        // Both lists are cleared first because names are appended below; without
                        // this, names from an earlier search would remain.
                        activity.cityList.clear()

                        activity.cityEntries = response.countries ?: ArrayList()

                        if (activity.cityEntries.isNotEmpty() && activity.cityEntries.size > 0) {
                            for (item in activity.cityEntries) {
                                // Null entries and blank names are skipped, so cityList can be
                                // shorter than cityEntries; for example, three entries with one
                                // empty name give two names.
                                if (item != null && !TextUtils.isEmpty(item.cityName)) {
                                    activity.cityList.add(item.cityName)
                                }
                            }
                        }

                        // When no usable name remains, the adapter is not replaced and keeps
                        // whatever it held before.
                        if (activity.cityList.size == 0) {
                            activity.binding.mainList.visibility = View.GONE
                            val msg: String = activity.resources.getString(R.string.text_no_match_found)
                            SystemErrorPopup(activity, msg, activity)
                            return@withContext
                        }

                        // This is the same list object as activity.cityList, so the adapter and
                        // the activity share one list.
                        val cityNamesTemp: ArrayList<String?> = activity.cityList
                        activity.binding.mainList.visibility = View.VISIBLE

                        activity.cityAdapter = ArrayAdapter(
                            activity,
                            R.layout.school_search_layout,
                            cityNamesTemp,
                        )
                        // This already runs on the main thread, so runOnUiThread runs the task at
                        // once instead of posting it.
                        activity.runOnUiThread(DispatchTask(activity, cityNamesTemp))
                    }
                    403 -> activity.runOnUiThread(SchoolDetailsRunnable(activity, 2))
                }
            }
        } catch (e: Exception) {
            withContext(Dispatchers.Main) {
                AppHelper.logException(e, activity)
            }
        }
    }
}
