/*
 * Sends a favourite or unfavourite request for one note. A value of 1 logs a "Liked" analytics
 * event. A 200 response reloads the chapter's notes in the mode the screen is currently showing.
 * Other codes show the server message in an ErrorPopup. Failures are only logged.
 */
package app.fragments

import android.view.View
import app.analytics.AnalyticsTracker
import app.learn.dialogs.AnalyticsParams
import app.model.Note
import app.prefs.AppHelper
import app.prefs.AppState
import app.requests.NoteStatus
import app.videoplayer.ErrorPopup
import com.rentalio.msvgolive.application.MSVGoApplication
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

class SetFavouriteCoroutine(
    private val fragment: ChapterNotesFragment,
    private val noteRequest: Note,
    private val favouriteAction: Int) {


    suspend fun run(){
        try {
            val cloud = (fragment.activity?.application as MSVGoApplication)
                .appComponent!!
            val request = NoteStatus()
            // noteId must be non-null; a null value throws and is handled by the catch below.
            request.noteId = noteRequest.noteId!!
            request.favourite = favouriteAction
            val response = cloud.setFavouriteNote(request)
            if (response != null) {
                withContext(Dispatchers.Main) {
                    // The like event is logged for any non-null response, even when the code is
                    // not 200.
                    if(favouriteAction==1) {
                        AnalyticsTracker.AnalyticsLogger.log(
                            "Chapter note social",
                            AnalyticsParams.create("Action Performed", "Liked"))
                    }
                    if (response.code == 200) {
                        // The divider decides the third argument: visible gives false and hidden
                        // gives true. The toggle picks "public" when checked and "private"
                        // otherwise. For example, a checked toggle with the divider hidden calls
                        // getNotes(chapterId, "public", true).
                        if(fragment._view.divider.visibility==View.VISIBLE) {
                            if (fragment._view.toggleButton.isChecked) {
                                fragment.getNotes(AppState.chapterId,
                                    "public", false)
                            } else {
                                fragment.getNotes(AppState.chapterId,
                                    "private", false)
                            }
                        } else {
                            if (fragment._view.toggleButton.isChecked) {
                                fragment.getNotes(AppState.chapterId,
                                    "public", true)
                            } else {
                                fragment.getNotes(AppState.chapterId,
                                    "private", true)
                            }
                        }
                    } else {
                        // A failure response with a null message shows nothing.
                        response.message?.let { err ->
                            ErrorPopup(fragment.requireContext(), err)
                        }
                    }
                }
            }
        }catch (e: java.lang.Exception){
            // No popup is shown on exceptions, and nothing is logged if the fragment has no
            // context.
            withContext(Dispatchers.Main) {
                fragment.context?.let { AppHelper.logException(e, it) }
            }
        }
    }

}
