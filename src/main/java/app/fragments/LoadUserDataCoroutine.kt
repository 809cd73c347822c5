/*
 * Fetches today's queries through the app component, then does all routing on Main. Code 200 with
 * data checks two quotas in turn, code 201 goes straight to the camera flow, and any other code
 * shows its message in SystemErrorPopup. A null response, or an exception anywhere, only tries to
 * hide the HomeActivity loader.
 */
package app.fragments

import android.content.Intent
import app.model.QueryListResponse
import app.prefs.AppState2
import app.videoplayer.SystemErrorPopup
import com.rentalio.msvgolive.application.MSVGoApplication
import com.rentalio.msvgolive.presentation.activities.DailyLimitActivity
import com.rentalio.msvgolive.presentation.activities.HomeActivity
import com.rentalio.msvgolive.presentation.activities.RestrictCameraActivity
import com.rentalio.msvgolive.presentation.fragments.FragmentHome
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

// Loads today's queries and decides between the daily limit screen, the unsolved list and the camera.
suspend fun loadUserData(fragment: FragmentHome) {
    try {
        val appComponent = MSVGoApplication.getAppComponent(fragment.activity?.application as MSVGoApplication)
        val queryListResponse = appComponent!!.getTodaysUserData()
        if (queryListResponse != null) {
            // Hiding the loader, starting activities and showing popups all happen inside this
            // Main block, since the fetch above runs on the caller's dispatcher.
            withContext(Dispatchers.Main) {
                if (queryListResponse.code == 200) {
                    // A 200 response with null data does nothing at all.
                    if (queryListResponse.data != null) {
                        val list = queryListResponse.data
                        // todayQueries counts every item in the list, including null, unapproved
                        // and already solved ones.
                        AppState2.userInfo?.todayQueries = list?.size ?: 0
                        val arrayList = ArrayList<QueryListResponse.QueryItem>()
                        if (list != null) {
                            for (queryItem in list) {
                                // Only items that are approved and not yet solved are kept. For
                                // example, the pairs (approved, unsolved), (approved, solved) and
                                // (unapproved, unsolved) leave one entry.
                                if (queryItem != null && queryItem.isApproved!! && !queryItem.isSolved!!) {
                                    arrayList.add(queryItem)
                                }
                            }
                        }
                        // The daily limit is compared by equality with the full list size. With
                        // dailyLimit 5, exactly 5 items open DailyLimitActivity under request code
                        // 706, while 4 items fall through to the else branch.
                        if (list != null && list.size == AppState2.userInfo?.s2s?.dailyLimit!!) {
                            fragment.trackS2sVisit("Doubt limit reached")
                            (fragment.context as HomeActivity).hideLoader()
                            val activity4 = fragment.requireActivity()
                            val intent = Intent(activity4, DailyLimitActivity::class.java)
                            fragment.startActivityForResult(intent, 706)
                        } else {
                            if (arrayList.size > 0) {
                                fragment.trackS2sVisit("Solving")
                            } else {
                                fragment.trackS2sVisit("Solved")
                            }
                            // The pending check also uses equality. With queAtTime 2 and two
                            // approved, unsolved items, the camera is replaced by
                            // RestrictCameraActivity, which receives the list under
                            // "LIST_UNSOLVED" with request code 901. With one such item, the
                            // camera flow opens instead.
                            if (arrayList.size == AppState2.userInfo?.s2s?.queAtTime!!) {
                                (fragment.context as HomeActivity).hideLoader()
                                val activity6 = fragment.requireActivity()
                                val intent2 = Intent(activity6, RestrictCameraActivity::class.java)
                                intent2.putParcelableArrayListExtra("LIST_UNSOLVED", arrayList)
                                fragment.startActivityForResult(intent2, 901)
                            } else {
                                fragment.requestCameraPermissionsOrOpen()
                            }
                        }
                    }
                } else if (queryListResponse.code == 201) {
                    // Code 201 skips the list handling entirely.
                    fragment.requestCameraPermissionsOrOpen()
                } else {
                    val message = queryListResponse.message
                    // A null message shows nothing.
                    if (message != null) {
                        val requireContext = fragment.requireContext()
                        SystemErrorPopup(requireContext, message, fragment)
                    }
                }
            }
        } else {
            // A null response only hides the loader, on Main.
            withContext(Dispatchers.Main) {
                // Failures here, such as a context that is not a HomeActivity, are swallowed.
                try {
                    if (fragment.context != null) {
                        (fragment.context as HomeActivity).hideLoader()
                    }
                } catch (e: Exception) {
                }
            }
        }
    } catch (e: Exception) {
        // Any failure in the fetch or the routing ends here. Hiding the loader is attempted on
        // Main, and a failure of that attempt is ignored.
        try {
            withContext(Dispatchers.Main) {
                if (fragment.context != null) {
                    (fragment.context as HomeActivity).hideLoader()
                }
            }
        } catch (e2: Exception) {
        }
    }
}
