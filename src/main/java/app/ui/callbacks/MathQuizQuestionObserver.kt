/*
 * Renders each new quiz question on a MathQuizPlayer screen and starts its timing. A non-null
 * QuestionAttempt is stored on the player and its instruction, question and four options are
 * written into the binding. The isRunning flag then chooses between starting the countdown at once
 * and fading the new content in, with runners posted after short delays. A null emission is
 * ignored.
 */
package app.ui.callbacks

import android.os.Handler
import androidx.lifecycle.Observer
import app.model.QuestionAttempt
import com.rentalio.msvgolive.presentation.activities.MathQuizPlayer

class MathQuizQuestionObserver(private val player: MathQuizPlayer) : Observer<QuestionAttempt?> {
    override fun onChanged(question: QuestionAttempt?) {
        question ?: return
        player.questionObj = question
        val binding = player.binding


            binding.title.text = question.instructionText
            // A '*' in the question is shown as 'x' for multiplication.
            binding.txtUserClass.text = question.questionText.replace("*", "x")
            binding.badgePlatinumLbl.text = question.fourOptions?.get(0).toString()
            binding.badgeSilverLbl.text = question.fourOptions?.get(1).toString()
            binding.label.text = question.fourOptions?.get(2).toString()
            binding.txtAverageScore.text = question.fourOptions?.get(3).toString()

            if (question.questionText.length > 20) {
                binding.txtUserClass.textSize = 20F
            }
            // The first question of the screen starts the countdown and resets the options at once,
            // with no fade-in.
            if (player.isRunning) {
                player.isRunning = false
                player.countDownTimer.start()
                MathQuizPlayer.Companion.resetOptions(player)
            } else {
                player.fadeInAnimation.duration = 1200
                player.fadeInAnimation.fillAfter = true
                // The fade-in begins 1000 ms after the fade-out's offset; for example, a fade-out
                // offset of 200 gives a fade-in that starts at 1200 ms and lasts 1200 ms.
                player.fadeInAnimation.startOffset = (player.fadeOutAnimation.startOffset + 1000).toLong()

                binding.badgePlatinumLbl.startAnimation(player.fadeInAnimation)
                binding.badgeSilverLbl.startAnimation(player.fadeInAnimation)
                binding.label.startAnimation(player.fadeInAnimation)
                binding.txtAverageScore.startAnimation(player.fadeInAnimation)
                binding.title.startAnimation(player.fadeInAnimation)
                binding.txtUserClass.startAnimation(player.fadeInAnimation)
                // Both delays are counted from now: MathQuizCountdownRunner runs at 500 ms and the
                // options are reset at 1200 ms.
                Handler().postDelayed(MathQuizCountdownRunner(player), 500)
                Handler().postDelayed(MathQuizStartRunnable(player), 1200)
            }
        }

}
