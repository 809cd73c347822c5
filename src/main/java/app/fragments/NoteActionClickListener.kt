/*
 * Handles a tap on a note action inside ChapterNotesFragment. Each path checks connectivity,
 * builds a request from the note and launches the network work on the fragment's lifecycleScope
 * with the IO dispatcher, handing it to ReportNoteContinuation or ChapterNoteDeleter. When the
 * device is offline, it calls refreshParentResource instead.
 */
package app.fragments

import android.content.Context
import android.net.ConnectivityManager
import android.net.NetworkCapabilities
import android.os.Build
import android.os.Handler
import android.os.Looper
import android.provider.Settings
import android.view.View
import android.widget.LinearLayout
import androidx.lifecycle.lifecycleScope
import app.model.Note
import app.requests.NoteIdRequest
import app.requests.ReportRequest
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch

/**
 * Click listener for the note actions: mode 0 reports the note, any other mode deletes it.
 */
internal class NoteActionClickListener(
    private val container: LinearLayout,
    private val noteData: Note,
    private val fragment: ChapterNotesFragment,
    private val mode: Int,
) : View.OnClickListener {

    override fun onClick(view: View) {
        // Only mode 0 is matched and that branch returns, so every other value, including
        // negatives, falls through to the delete path below.
        when (mode) {
            0 -> {
                if (isInternetAvailable(container.context)) {
                    // The report pairs the note id as text with whatever is currently typed in the
                    // report dialog's input field.
                    val reportRequest = ReportRequest(
                        "${noteData.noteId}",
                        fragment._dialogViewReport.inputEdit.text.toString()
                    )
                    // The check runs a second time against the fragment's context; a detached
                    // fragment sends nothing and skips the refresh too.
                    fragment.context?.let { context ->
                        if (isInternetAvailable(context)) {
                            // The scope belongs to the fragment rather than its view, so the
                            // report is cancelled only when the fragment itself is destroyed.
                            fragment.lifecycleScope.launch(Dispatchers.IO) {
                                ReportNoteContinuation(fragment, reportRequest).run()
                            }
                        }
                    }
                } else {
                    fragment.refreshParentResource()
                }
                return
            }
        }
        if (isInternetAvailable(container.context)) {
            // A note with a null id makes the tap do nothing at all, not even a refresh.
            noteData.noteId?.let { id ->
                val deleteNoteRequest = NoteIdRequest(id.toInt())
                fragment.context?.let { context ->
                    if (isInternetAvailable(context)) {
                        // The dialog's sections are switched on the main thread before the delete
                        // starts, so the change is visible while the request runs.
                        fragment._dialogViewEditNote.layoutTwo.visibility = View.GONE
                        fragment._dialogViewEditNote.layoutThree.visibility = View.VISIBLE

                        fragment.lifecycleScope.launch(Dispatchers.IO) {
                            ChapterNoteDeleter(fragment, deleteNoteRequest).deleteNote()
                        }
                    } else {
                        fragment.refreshParentResource()
                    }
                }
            }
        } else {
            fragment.refreshParentResource()
        }
    }

    /**
     * Airplane mode overrides any network: with it on, a toast task is posted to the main looper
     * and the result is false even if Wi-Fi is up. From Android 10 (Q), the active network must
     * offer cellular, Wi-Fi or Ethernet transport; older versions use the NetworkInfo
     * connected-or-connecting flag.
     */
    private fun isInternetAvailable(context: Context): Boolean {
        return if (Settings.Global.getInt(context.contentResolver, Settings.Global.AIRPLANE_MODE_ON, 0) != 0) {
            Handler(Looper.getMainLooper()).post(ContextToastTask(context, 1))
            false
        } else {
            val connectivityManager = context.getSystemService(Context.CONNECTIVITY_SERVICE) as ConnectivityManager
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.Q) {
                val networkCapabilities = connectivityManager.getNetworkCapabilities(connectivityManager.activeNetwork)
                networkCapabilities != null &&
                        (networkCapabilities.hasTransport(NetworkCapabilities.TRANSPORT_CELLULAR) ||
                                networkCapabilities.hasTransport(NetworkCapabilities.TRANSPORT_WIFI) ||
                                networkCapabilities.hasTransport(NetworkCapabilities.TRANSPORT_ETHERNET))
            } else {
                val networkInfo = connectivityManager.activeNetworkInfo
                networkInfo != null && networkInfo.isConnectedOrConnecting
            }
        }
    }
}
