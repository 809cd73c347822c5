/*
 * Searches for schools that match the typed text in the activity's chosen country and city, and
 * fills the SchoolDetailsActivity's search list with the results. fetch asks the app component for
 * the schools, sending the stored token as a Bearer header, then switches to the main thread to
 * update the activity's shared lists and views. A 200 response replaces the entries and rebuilds
 * the matching name and id lists. An empty result shows the content layout instead of the list;
 * otherwise an adapter is bound, and tapping a row selects that school. A 403 response posts
 * SchoolDetailsRunnable with 2, and exceptions are logged.
 */
package app.ui.callbacks

import android.view.View
import android.widget.ArrayAdapter
import app.prefs.AppHelper
import app.prefs.AppState
import app.requests.SchoolInfo
import com.rentalio.msvgolive.R
import com.rentalio.msvgolive.application.MSVGoApplication
import com.rentalio.msvgolive.presentation.activities.SchoolDetailsActivity
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

class SchoolFetchJob(
    private val activity: SchoolDetailsActivity,
    private val searchText: String
) {
    suspend fun fetch() {
        try {
            // The variable holds the response, not a token; a null response skips every UI update
            // and leaves the views as they were.
            val token = MSVGoApplication.getAppComponent(activity.application as MSVGoApplication)!!.getSchool("Bearer ${AppState.token}", SchoolInfo(activity.countryCode, activity.cityName, searchText))
            token?.let {
                withContext(Dispatchers.Main) {
                    when (it.code) {
                        200 -> {
                            // Clearing before refilling keeps names and ids from an earlier search
                            // out of the new list.
                            activity.schoolEntries.clear()
                            activity.schoolNames.clear()
                            activity.schoolIds.clear()
                            activity.schoolEntries=it.schools
                            // schoolNames and schoolIds are filled in the same order, so index
                            // i in both lists refers to the same school.
                            for (schoolDetails in activity.schoolEntries) {
                                activity.schoolNames.add(schoolDetails.school_name)
                                activity.schoolIds.add(schoolDetails.school_id)
                            }
                            // For example, a search with no matches leaves zero names, so the list
                            // is hidden and the content layout is shown.
                            if (activity.schoolNames.size == 0) {
                                activity.binding.contentLayout.visibility = View.VISIBLE
                                activity.binding.thirdList.visibility = View.GONE
                            } else {
                                activity.binding.contentLayout.visibility = View.GONE
                                activity.binding.thirdList.visibility = View.VISIBLE
                                activity.schoolAdapter = ArrayAdapter(activity, R.layout.school_search_layout, activity.schoolNames)
                                activity.binding.thirdList.adapter = activity.schoolAdapter
                                activity.scrollToView(activity.binding.thirdList )
                                // The position comes from schoolNames through the adapter, so
                                // it also indexes schoolIds.
                                activity.binding.thirdList.setOnItemClickListener { _, _, position, _ ->
                                    activity.currentFocus?.let { activity.hideKeyboard(it) }
                                    activity.binding.secondSearchView.setQuery(activity.schoolNames[position], false)
                                    activity.schoolIndex = activity.schoolIds[position]
                                    activity.schoolName=activity.schoolNames[position]
                                }
                            }
                        }
                        // Any other code matches no branch, so nothing on screen changes.
                        403 ->
                            activity.runOnUiThread(SchoolDetailsRunnable(activity, 2))
                    }
                }
            }
        }catch (e: Exception) {
            withContext(Dispatchers.Main) {
                AppHelper.logException(e,activity)
            }
        }
    }
}
