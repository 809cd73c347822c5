/*
 * Sends a chapter-note report and shows the outcome on the main thread. run gets the app component
 * from the fragment's application, calls reportChapterNotes with the request, and hands a non-null
 * response to SuccessHandler2 or a thrown exception to ErrorHandler2, each on Dispatchers.Main.
 * With a null request, nothing is sent and neither handler runs.
 */
package app.fragments

import app.analytics.AnalyticsTracker
import app.model.StatusResponse2
import app.prefs.AppHelper
import app.requests.ReportRequest
import app.videoplayer.ErrorPopup
import com.rentalio.msvgolive.application.MSVGoApplication
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

class ReportNoteContinuation(
    private val fragment: ChapterNotesFragment,
    private val request: ReportRequest?
) {

    suspend fun run() {
        try {
            // A detached fragment has no activity, so this cast throws and the failure goes to
            // ErrorHandler2.
            val appComponent1 = (fragment.activity?.application as MSVGoApplication).getAppComponent()!!
            val response = request?.let { appComponent1.reportChapterNotes(it) }
            if (response != null) {
                withContext(Dispatchers.Main) { SuccessHandler2(fragment, response) }
            }
        } catch (exception: Exception) {
            withContext(Dispatchers.Main) { ErrorHandler2(fragment, exception) }
        }
    }

    fun SuccessHandler2(
        fragment: ChapterNotesFragment,
        response: StatusResponse2?
    ) {
        // Code 200 toasts any server message, closes the report dialog and logs the action; other
        // codes show the message in ErrorPopup, and a missing message shows nothing.
        if (response?.code == 200) {
            response?.message?.let {
                AppHelper.showToast(fragment.requireContext(), it)
            }
            fragment.alertDialogReport.dismiss()
            val properties = LinkedHashMap<String, Any>()
            properties["Action Performed"] = "Report"
            AnalyticsTracker.trackEventWithProperties("Chapter note social", properties)
        } else {
            response?.message?.let {
                ErrorPopup(fragment.requireContext(), it)
            }
        }
    }

    /**
     * Logs the exception only while the fragment still has a context; nothing is shown to the
     * user.
     */
    suspend fun ErrorHandler2(
        fragment: ChapterNotesFragment,
        exception: Exception
    ) {
        fragment.context?.let {
            AppHelper.instance.logException(
                exception,
                it
            )

        }
    }
}
