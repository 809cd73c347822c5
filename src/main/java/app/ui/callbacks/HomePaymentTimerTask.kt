/*
 * When the timer fires, reloads HomeActivity data tagged FROM_PAYMENT, then cancels the timer so
 * it runs only once.
 */
package app.ui.callbacks

import com.rentalio.msvgolive.presentation.activities.HomeActivity
import java.util.Timer
import java.util.TimerTask

class HomePaymentTimerTask(private val activity: HomeActivity, private val timer: Timer) :
    TimerTask() {
    override fun run() {
        activity.loadHomeData(true, "FROM_PAYMENT")
        timer.cancel()
    }
}
