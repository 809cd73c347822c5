/*
 * Sends an upvote for the note shown in a FullScreenNoteActivity and shows the result in that
 * activity's views. run() builds a NoteIdRequest from nodeData.noteId, calls setUpNote on the app
 * component, and then switches to Dispatchers.Main for the view changes. On code 200 it logs an
 * analytics event, sets isUpvoted, shows the returned upvote count and disables the upvote
 * control. On any other code it shows the server message, if there is one, and re-enables the
 * control.
 */
package app.ui.callbacks

import app.analytics.AnalyticsLogger
import app.learn.dialogs.AnalyticsParams
import app.requests.NoteIdRequest
import com.google.android.material.snackbar.Snackbar
import com.rentalio.msvgolive.application.MSVGoApplication
import com.rentalio.msvgolive.presentation.activities.FullScreenNoteActivity
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

class FullScreenUpvoteCoroutine(private val activity: FullScreenNoteActivity) {
    suspend fun run() {
        try {
            val msvCloudService =
                MSVGoApplication.getAppComponent(activity.application as MSVGoApplication)!!

            // A null noteId or a null response ends the chain, so no view is touched in either
            // case.
            activity.nodeData.noteId?.let {
                NoteIdRequest(
                    it
                )
            }?.let { msvCloudService.setUpNote(it) }?.let {
                withContext(Dispatchers.Main) {
                    if (it.code == 200) {
                        val attr = AnalyticsParams.build(
                            "Action Performed",
                            "Upvote"
                        )
                        AnalyticsLogger.trackEventWithAttributes(
                            "Chapter note social",
                            attr
                        )
                        activity.isUpvoted = true
                        activity.binding.run {
                            upvoteNoteText.text = "" + it.upvoteCount
                            // Disabling the layout stops a second upvote once this one has
                            // succeeded.
                            upvoteLayout.isEnabled = false
                        }
                    } else {
                        it.message?.let { msg ->
                            Snackbar.make(
                                activity.binding.root,
                                msg, Snackbar.LENGTH_SHORT
                            ).show()
                        }
                        activity.binding.run {
                            upvoteLayout.isEnabled = true
                        }
                    }
                }
            }


        } catch (e: Exception) {
            // Failures are ignored; only switches back to the main thread
            withContext(Dispatchers.Main) {
            }
        }
    }
}
