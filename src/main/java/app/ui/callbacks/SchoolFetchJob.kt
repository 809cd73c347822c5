package app.ui.callbacks

import android.view.View
import android.widget.ArrayAdapter
import app.prefs.AppHelper
import app.prefs.AppState
import app.requests.SchoolInfo
import com.rentalio.msvgolive.R
import com.rentalio.msvgolive.application.MSVGoApplication
import com.rentalio.msvgolive.presentation.activities.SchoolDetailsActivity
import java.util.Objects
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

/**
 * Loads schools matching searchText for the activity's country and city. All view and list updates
 * run on the main dispatcher.
 */
class SchoolFetchJob(
    private val activity: SchoolDetailsActivity,
    private val searchText: String
) {
    suspend fun fetch() {
        try {
            val token = MSVGoApplication.getAppComponent(activity.application as MSVGoApplication)!!.getToken("Bearer ${AppState.token}", SchoolInfo(activity.countryCode, activity.cityName, searchText))
            token?.let {
                withContext(Dispatchers.Main) {
                    when (it.code) {
                        200 -> {
                            activity.schoolItems.clear()
                            activity.filteredSchools.clear()
                            activity.schoolIds.clear()
                            activity.schoolItems=it.schools
                            // filteredSchools and schoolIds are filled in the same order, so index
                            // i in both lists refers to the same school.
                            for (schoolDetails in activity.schoolItems) {
                                activity.filteredSchools.add(schoolDetails.schoolName)
                                activity.schoolIds.add(schoolDetails.schoolId)
                            }
                            // An empty result shows contentLayout in place of the list.
                            if (activity.filteredSchools.size == 0) {
                                activity._view.contentLayout.visibility = View.VISIBLE
                                activity._view.lvSchool.visibility = View.GONE
                            } else {
                                activity._view.contentLayout.visibility = View.GONE
                                activity._view.lvSchool.visibility = View.VISIBLE
                                activity.schoolAdapter = ArrayAdapter(activity, R.layout.school_search_layout, activity.filteredSchools)
                                activity._view.lvSchool.adapter = activity.schoolAdapter
                                activity.scrollToView(activity._view.lvSchool )
                                // The position comes from filteredSchools through the adapter, so
                                // it also indexes schoolIds.
                                activity._view.lvSchool.setOnItemClickListener { _, _, position, _ ->
                                    activity.mInputMethodManager?.hideSoftInputFromWindow(activity.currentFocus?.windowToken, 0)
                                    activity._view.searchView.setText(activity.filteredSchools[position])
                                    activity._view.searchView.setSelection(Objects.requireNonNull(activity._view.searchView.text).length)
                                    // indexOf returns the first match, so with duplicate ids the
                                    // earlier entry wins. For ids [7, 9, 7], position 2 gives idx
                                    // 0.
                                    activity.idx = activity.schoolIds.indexOf(activity.schoolIds[position])
                                    activity.schoolName=activity.filteredSchools[position]
                                }
                            }
                        }
                        // Codes other than 200 and 403 leave the current list as it is.
                        403 ->
                            activity.runOnUiThread { activity.alertDevices() }
                    }
                }
            }
        }catch (e: Exception) {
            // Failures are logged on the main thread because logging receives the activity.
            withContext(Dispatchers.Main) {
                AppHelper.logException(e,activity)
            }
        }
    }
}
