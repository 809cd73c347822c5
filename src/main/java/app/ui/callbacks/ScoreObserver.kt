/*
 * Observes an Int score for QuizReviewScreen and stores the larger of the score and quizResponse's
 * totalQuestions as currentIndex before showing it as the highest score. For example, a score of 7
 * out of 10 questions shows 10.
 */
package app.ui.callbacks

import androidx.lifecycle.Observer
import com.rentalio.msvgolive.presentation.activities.QuizReviewScreen

class ScoreObserver(val screen: QuizReviewScreen
) : Observer<Int> {

    override fun onChanged(it: Int) {
        it?.let { score ->
            val correctedScore =
                if (screen.quizResponse!!.totalQuestions >= score) {
                    screen.quizResponse!!.totalQuestions
                } else {
                    score
                }
            screen.currentIndex = correctedScore
            screen.showHighestScore(correctedScore.toString())
        }
    }
}
