/*
 * Receives loaded quiz data and prepares the quiz screen: hides the progress indicator, re-enables
 * the title image, stores the data, resets the quiz and enables the answer buttons.
 */
package app.ui.callbacks

import android.view.View
import androidx.lifecycle.Observer
import com.rentalio.msvgolive.presentation.activities.MSVQuizView
import app.model.QuizData

internal class QuizResponseObserver(private val quizView: MSVQuizView) : Observer<Any?> {
    override fun onChanged(value: Any?) {
        // Null values are ignored; a non-null value of another type throws ClassCastException.
        val quizData = value as QuizData?
        if (quizData != null) {
            System.gc()
            quizView.run {
                viewBinder.fabProgress.visibility = View.GONE
                viewBinder.titleImage.isEnabled = true
                quizResponse = quizData
                resetQuiz()
                enableAnswerButtons()
            }
        }
    }
}
