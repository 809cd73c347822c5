/*
 * Passes each observed score to the quiz home screen as text, so a null value arrives as "null".
 */
package app.ui.callbacks

import androidx.lifecycle.Observer
import com.rentalio.msvgolive.presentation.activities.MSVQuizHomeScreen

class QuizScreenObserver(private val screen: MSVQuizHomeScreen) : Observer<Int?> {
    override fun onChanged(value: Int?) {
        val score = "$value"
        screen.showHighestScore(score)
    }
}
