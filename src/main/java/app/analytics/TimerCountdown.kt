/*
 * Drives a notification countdown for a TimerService: on each tick it updates the service's
 * remaining time and display text, then reposts the notification. When it finishes it marks the
 * player STOPPED. The superclass counts down countDownInterval milliseconds with one-second ticks,
 * and millisInFuture only feeds the finish text.
 */
package app.analytics

import android.os.CountDownTimer
import com.rentalio.msvgolive.utils.PlayerState
import com.rentalio.msvgolive.utils.TimerService

class TimerCountdown( private val millisInFuture: Long, private val service: TimerService, countDownInterval: Long) : CountDownTimer(countDownInterval, 1000) {
    override fun onFinish() {
        TimerService.state = PlayerState.STOPPED
        // Minutes are not padded but seconds are; for example, 125000 ms gives 2 minutes and 125 −
        // 120 = 5 seconds, shown as "2 : 05".
        NotificationHelper.showNotification(service,"${ millisInFuture / 1000 / 60} : ${ (millisInFuture / 1000 - 60 * (millisInFuture / 1000 / 60)).toString().let { if (it.length != 2) "0$it" else it } }", true)
    }

    override fun onTick(millisUntilFinished: Long) {
        // Simplifies to millisUntilFinished minus its remainder mod 1000, so 4750 becomes 4000.
        val earnedTime: Long = 1000 - (millisUntilFinished % 1000) + millisUntilFinished - 1000
        NotificationHelper.onTickCallback?.invoke(earnedTime)
        // This must be set before the minute and hour strings below, because they read
        // service.timeLeft.
        service.timeLeft = millisUntilFinished
        var timeLeftTwoDigits = (millisUntilFinished / 1000 % 60).toString()
        if (timeLeftTwoDigits.length <= 1) timeLeftTwoDigits = "0$timeLeftTwoDigits"
        var minutes = (service.timeLeft / 1000 / 60 % 60).toString()
        if (minutes.length <= 1) minutes = "0$minutes"
        var hour = (service.timeLeft / 1000 / 60 / 60 % 24).toString()
        if (hour.length <= 1) hour = "0$hour"
        val timeLeftFormatted = "$hour :$minutes: $timeLeftTwoDigits"
        // Minutes here are not wrapped at 60, so 3725000 ms reads "62 : 05".
        service.showTime = "${millisUntilFinished / 1000 / 60} : ${if((millisUntilFinished / 1000 - 60 * (millisUntilFinished / 1000 / 60)).toString().length <=1) "0${ millisUntilFinished / 1000 - 60 * (millisUntilFinished / 1000 / 60)}" else millisUntilFinished / 1000 - 60 * (millisUntilFinished / 1000 / 60)}"
        // Reusing notification id 55 makes each tick replace the same notification.
        NotificationHelper.notificationManager.notify(55, NotificationHelper.buildNotification(service, timeLeftFormatted, service.timeLeft))
    }
}
