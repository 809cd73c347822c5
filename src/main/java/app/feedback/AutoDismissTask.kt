/*
 * Timer task that closes the feedback dialog, then cancels its dismiss timer.
 */
package app.feedback

import java.util.TimerTask

internal class AutoDismissTask(private val dialog: UserFeedbackDialog) : TimerTask() {
    override fun run() {
        dialog.dismiss()
        dialog.dismissTimer?.cancel()
    }
}
