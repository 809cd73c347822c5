/*
 * Resumes the quiz player's CountDownTimer2 from the time it has left. Unless the timer is
 * finished or at zero, it builds a new tick with the remaining millis, interval and listener, then
 * starts the timer.
 */
package app.ui.callbacks

import timer.CountDownTimer2
import com.rentalio.msvgolive.presentation.activities.MathQuizPlayer

class MathQuizCountdownRunner(val player: MathQuizPlayer): Runnable {
    override fun run() {
        val countDownTimer = player.countDownTimer
        if (countDownTimer.isFinished || countDownTimer.tick.millisUntilFinished <= 0) return
        countDownTimer.tick =
            CountDownTimer2.CountDownTick(
                countDownTimer,
                countDownTimer.tick.millisUntilFinished,
                countDownTimer.interval,
                countDownTimer.listener
            )
        countDownTimer.start()
    }
}
