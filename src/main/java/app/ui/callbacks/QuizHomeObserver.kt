/*
 * Observes quiz home data. Each non-null value hides the progress bar, attaches the screen's click
 * listener to iconTwo and stores the response; null values are ignored.
 */
package app.ui.callbacks

import android.view.View

import androidx.lifecycle.Observer

import com.rentalio.msvgolive.presentation.activities.MSVQuizHomeScreen

import app.model.QuizData as QuizHomeData

class QuizHomeObserver(val screen: MSVQuizHomeScreen) : Observer<QuizHomeData?> { public override fun onChanged(value: QuizHomeData?) {
        value?.let {
            screen._view.progressBar.visibility = View.GONE
            screen._view.iconTwo.setOnClickListener(screen)
            screen._quizResponse = it
        }
         }
}
