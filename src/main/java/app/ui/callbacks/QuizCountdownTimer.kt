/*
 * Per-question countdown for the quiz screen, ticking once a second. Each tick stores the whole
 * seconds left in the view model's selectedIndex and shows them as minutes and seconds. On expiry
 * the question is recorded as skipped with a "90" time entry, the miss count and ball state are
 * updated, the display reads 00:00 and the next animations are scheduled.
 */
package app.ui.callbacks

import android.os.CountDownTimer
import com.rentalio.msvgolive.R
import com.rentalio.msvgolive.presentation.activities.MSVQuizView

class QuizCountdownTimer internal constructor(
    private val quizView: MSVQuizView,
    durationMillis: Long
) : CountDownTimer(durationMillis, 1000L) {
    override fun onFinish() {
        quizView.quizViewModel.skippedCount++
        quizView.addToTotalTime(90)
        quizView.recordAnswer(
            quizView.quizViewModel.quizIndex,
            "90",
            false,
            "0"
        )
        quizView.showMissCount(quizView.quizViewModel.skippedCount.toString())
        quizView.setBallState(
            quizView.quizViewModel.quizIndex,
            "0",
            false
        )
        quizView.quizViewModel.selectedIndex = 0
        quizView.viewBinder.amountText.text = "00:00"
        quizView.scheduleAnimations()
    }

    override fun onTick(remainingTimeMillis: Long) {
        // Seconds are truncated, so 59,500 ms stores 59.
        quizView.quizViewModel.selectedIndex = (remainingTimeMillis / 1000).toInt()
        val minutes: Long =
            remainingTimeMillis / 1000 / 60
        val remainingSeconds: Long =
            remainingTimeMillis / 1000 % 60
        var s = remainingSeconds.toString()
        // Pad single-digit seconds with a leading zero
        if (remainingSeconds.toString().length == 1) {
            s = "0$remainingSeconds"
        }
        // Example: 65,000 ms gives minutes 1 and s "05" for the time_left format string.
        val formattedText = java.lang.String.format(
            quizView.resources.getString(R.string.time_left),
            *arrayOf(minutes, s)
        )
        quizView.viewBinder.amountText.text = formattedText
    }
}
