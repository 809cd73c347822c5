/*
 * Handles clicks from the report, add-note and edit-note dialogs of a ChapterNotesFragment,
 * choosing behaviour by the action code fixed at construction rather than by the clicked view.
 * Most codes dismiss a dialog, set a toggle, or swap which add-note panels are shown. Code 4
 * submits the note text and encoded image as public or private, depending on the toggle. Codes 3
 * and 5 check connectivity first and call refreshParentResource when offline.
 */
package app.fragments

import android.content.Context
import android.net.ConnectivityManager
import android.net.NetworkCapabilities
import android.net.NetworkInfo
import android.os.Build
import android.os.Handler
import android.os.Looper
import android.provider.Settings
import android.view.View
import app.ui.callbacks.HomeActionRunnable
import com.rentalio.msvgolive.R
import com.rentalio.msvgolive.presentation.activities.HomeActivity

/**
 * Each button gets its own instance bound to one action code; any code above 10 falls through to
 * dismissing spareDialog.
 */
class DialogClickListener2(val dialogFragment: ChapterNotesFragment, val action: Int) : View.OnClickListener {
    override fun onClick(view: View?) {
        when (action) {
            0 -> {
                dialogFragment.alertDialogReport.dismiss()
            }
            1 -> {
                dialogFragment.alertDialogReport.dismiss()
            }
            2 -> {
                dialogFragment.alertDialogAddNote.dismiss()
            }
            3 -> {
                // context!! throws if the fragment is detached when the click arrives.
                if (isInternetConnected(dialogFragment.context!!)) {
                    dialogFragment._dialogViewAddNote.panelB.visibility = View.VISIBLE
                    dialogFragment._dialogViewAddNote.panelA.visibility = View.GONE
                    dialogFragment._dialogViewAddNote.labelOne.text = dialogFragment.resources.getString(R.string.text_create_note)
                } else {
                    dialogFragment.refreshParentResource()
                }
            }
            4 -> {
                // Both branches show panelC and hide panelF before saving; only the visibility
                // string passed to saveNote differs.
                if (dialogFragment._dialogViewAddNote.toggleButton.isChecked) {
                    dialogFragment._dialogViewAddNote.panelC.visibility = View.VISIBLE
                    dialogFragment._dialogViewAddNote.panelF.visibility = View.GONE
                    dialogFragment.saveNote(dialogFragment.encodedImage, dialogFragment._dialogViewAddNote.input.text.toString(), "public")
                } else {
                    dialogFragment._dialogViewAddNote.panelC.visibility = View.VISIBLE
                    dialogFragment._dialogViewAddNote.panelF.visibility = View.GONE
                    dialogFragment.saveNote(dialogFragment.encodedImage, dialogFragment._dialogViewAddNote.input.text.toString(), "private")
                }
            }
            5 -> {
                if (isInternetConnected(dialogFragment.context!!)) {
                    dialogFragment._dialogViewAddNote.panelB.visibility = View.GONE
                    dialogFragment._dialogViewAddNote.panelA.visibility = View.VISIBLE
                    // The add-note dialog is closed, with its panels reset, before the camera
                    // opens.
                    dialogFragment.alertDialogAddNote.dismiss()
                    val activity = dialogFragment.context as HomeActivity
                    activity.runOnUiThread(HomeActionRunnable(activity, 2))
                    dialogFragment.openCamera()
                } else {
                    dialogFragment.refreshParentResource()
                }
            }
            6 -> {
                // Codes 6 and 7 set the add-note toggle directly, which decides whether code 4
                // later saves the note as private or public.
                dialogFragment._dialogViewAddNote.toggleButton.isChecked = false
            }
            7 -> {
                dialogFragment._dialogViewAddNote.toggleButton.isChecked = true

            }
            8 -> {
                dialogFragment.alertDialogEditNote.dismiss()
            }
            9 -> {
                // Codes 9 and 10 do the same for the edit-note switch.
                dialogFragment._dialogViewEditNote.toggleSwitch.isChecked = false
            }
            10 -> {
                dialogFragment._dialogViewEditNote.toggleSwitch.isChecked = true
            }
            else -> dialogFragment.spareDialog.dismiss()
        }
    }

    // Airplane mode counts as offline; otherwise a cellular, Wi-Fi or Ethernet connection must be active.
    private fun isInternetConnected(context: Context): Boolean {
        // When airplane mode is on, a toast task is posted to the main looper and the connectivity
        // service is not queried.
        if (Settings.Global.getInt(context.contentResolver, Settings.Global.AIRPLANE_MODE_ON, 0) != 0) {
            Handler(Looper.getMainLooper()).post(ContextToastTask(context, 1))
            return false
        }
        val manager = context.getSystemService(Context.CONNECTIVITY_SERVICE) as ConnectivityManager
        // From Android Q, null capabilities, as when no network is active, count as offline.
        return if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.Q) {
            val networkCapabilities: NetworkCapabilities? = manager.getNetworkCapabilities(manager.activeNetwork)
            networkCapabilities != null && (networkCapabilities.hasTransport(NetworkCapabilities.TRANSPORT_CELLULAR)
                    || networkCapabilities.hasTransport(NetworkCapabilities.TRANSPORT_WIFI)
                    || networkCapabilities.hasTransport(NetworkCapabilities.TRANSPORT_ETHERNET))
        } else {
            // Older releases read NetworkInfo, where a connection still being set up counts as
            // connected.
            val activeNetworkInfo: NetworkInfo? = manager.activeNetworkInfo
            activeNetworkInfo != null && activeNetworkInfo.isConnectedOrConnecting
        }
    }
}
