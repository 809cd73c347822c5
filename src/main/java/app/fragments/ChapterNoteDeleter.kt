/*
 * Deletes the chapter note given in the constructor by calling the application component and, when
 * a response comes back, updates the notes fragment on the main thread. Code 200 closes both
 * dialogs, shows the server message, refreshes the tabs and list, and tracks the action. Any other
 * code shows the message in an error popup.
 */
package app.fragments

import android.view.View
import app.analytics.AnalyticsTracker
import app.prefs.AppHelper
import app.requests.NoteIdRequest
import app.videoplayer.ErrorPopup
import com.rentalio.msvgolive.application.MSVGoApplication
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

class ChapterNoteDeleter(private val fragment: ChapterNotesFragment, private val note: NoteIdRequest?) {
    suspend fun deleteNote() {
        try {
            // The cast and the non-null assertion throw if the fragment is detached or the
            // component is missing, and the catch below only logs that.
            val appComponent = (fragment.activity?.application as MSVGoApplication).appComponent!!
            // A null note makes no request and leaves call null, so nothing on screen changes.
            val call = note?.let { appComponent.deleteChapterNotes(it) }
            if (call != null) {
                withContext(Dispatchers.Main) {
                    // These layouts are switched before the code is checked, so the switch happens
                    // on both success and failure.
                    fragment._dialogViewEditNote.layoutTwo.setVisibility(View.VISIBLE)
                    fragment._dialogViewEditNote.layoutThree.setVisibility(View.GONE)
                    if (call != null && call.code == 200) {
                        fragment.spareDialog.dismiss()
                        fragment.alertDialogEditNote.dismiss()
                        if (call != null) {
                            call.message?.let {
                                AppHelper.showToast(fragment.requireContext(), it)
                            }
                        }
                        // The tabs are refreshed before the notes are reloaded, and only after
                        // both dialogs are dismissed.
                        fragment.updateNoteTypeTabs(true)
                        fragment.reloadNotes()
                        val params: MutableMap<String, Any> = LinkedHashMap()
                        params.put("Action Performed", "Delete")
                        AnalyticsTracker.AnalyticsLogger.trackEvent("Chapter note edit", params)
                    } else {
                        if (call != null) {
                            call.message?.let {
                                // A failure with a null message shows no popup at all.
                                ErrorPopup(fragment.requireContext(), it)
                            }
                        }
                    }
                }
            }
        } catch (ex: java.lang.Exception) {
            // Exceptions are logged on the main thread, and only while the fragment still has a
            // context.
            withContext(Dispatchers.Main) {
                fragment.context?.let { AppHelper.logException(ex, it) }
            }
        }
    }
}
