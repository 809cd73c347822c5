/*
 * Once quiz data arrives on the review screen, starts the quiz view activity with that data and
 * the game details, then closes the review screen.
 */
package app.ui.callbacks

import android.content.Intent
import android.os.Bundle
import android.view.View
import androidx.lifecycle.Observer
import com.rentalio.msvgolive.presentation.activities.MSVQuizView
import com.rentalio.msvgolive.presentation.activities.QuizReviewScreen
import app.model.QuizData

internal class QuizResultObserver(private val screen: QuizReviewScreen) : Observer<Any?> {
    override fun onChanged(value: Any?) {
        val quizData = value as QuizData?
        if (quizData != null) {
            screen.viewBinding.progressBar.visibility = View.GONE
            screen.quizResponse = quizData
            val data = Bundle()
            // The quiz view gets the data as a Serializable under "response", inside a Bundle
            // passed as the "data" extra.
            data.putSerializable("response", screen.quizResponse)
            val intent = Intent(screen, MSVQuizView::class.java)
            intent.putExtra("game_details", screen.gameDetails)
            intent.putExtra("data", data)
            screen.startActivity(intent)
            screen.closeScreen()
        }
    }
}
