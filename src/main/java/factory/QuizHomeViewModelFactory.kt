package factory

import android.app.Activity
import androidx.lifecycle.ViewModel
import androidx.lifecycle.ViewModelProvider
import app.viewmodel.MathQuizPlayerViewModel
import app.viewmodel.QuizHomeViewModel
import app.viewmodel.QuizViewModel2

/**
 * Builds the view model of a quiz screen around the screen itself: kind 0 the math quiz player's,
 * 1 the quiz home and review screens' leaderboard model, 2 the cricket quiz's.
 */
class QuizHomeViewModelFactory(private val activity: Activity, private val kind: Int) :
    ViewModelProvider.Factory {

    @Suppress("UNCHECKED_CAST")
    override fun <T : ViewModel> create(modelClass: Class<T>): T = when (kind) {
        0 -> MathQuizPlayerViewModel(activity)
        1 -> QuizHomeViewModel(activity)
        else -> QuizViewModel2(activity)
    } as T
}
