package app.ui.callbacks

import android.os.Handler
import androidx.lifecycle.Observer
import app.model.QuestionAttempt
import com.rentalio.msvgolive.presentation.activities.MathQuizPlayer

class MathQuizQuestionObserver(private val player: MathQuizPlayer) : Observer<QuestionAttempt> {
    override fun onChanged(question: QuestionAttempt?) {
        // A null emission is ignored and the previous question stays on screen.
        question ?: return
        player.questionObj = question
        val binding = player.binding


            binding.labelText1.text = question.instructionText
            binding.labelText2.text = question.questionText.replace("*", "x")
            // Expects at least four options. If fourOptions is null, each view shows the text
            // "null".
            binding.valueText1.text = question.fourOptions?.get(0).toString()
            binding.valueText2.text = question.fourOptions?.get(1).toString()
            binding.valueText3.text = question.fourOptions?.get(2).toString()
            binding.valueText4.text = question.fourOptions?.get(3).toString()

            if (question.questionText.length > 20) {
                binding.labelText2.textSize = 20F
            }
            // If a new question arrives while the timer runs, the countdown is cancelled and the
            // options reset at once, with no fade-in.
            if (player.isRunning) {
                player.isRunning = false
                player.countDownTimer.cancel()
                MathQuizPlayer.Companion.resetOptions(player)
            } else {
                player.fadeInAnimation.duration = 1200
                player.fadeInAnimation.fillAfter = true
                // Starts 1000 ms after the fade-out's offset. For example, a fade-out offset of
                // 200 gives 1200.
                player.fadeInAnimation.startOffset = (player.fadeOutAnimation.startOffset + 1000).toLong()

                binding.valueText1.startAnimation(player.fadeInAnimation)
                binding.valueText2.startAnimation(player.fadeInAnimation)
                binding.valueText3.startAnimation(player.fadeInAnimation)
                binding.valueText4.startAnimation(player.fadeInAnimation)
                binding.labelText1.startAnimation(player.fadeInAnimation)
                binding.labelText2.startAnimation(player.fadeInAnimation)
                // The countdown starts at 500 ms. The options reset at 1200 ms, as the fade-in
                // ends.
                Handler().postDelayed(MathQuizCountdownRunner(player), 500)
                Handler().postDelayed(MathQuizStartRunnable(player), 1200)
            }
        }

}
