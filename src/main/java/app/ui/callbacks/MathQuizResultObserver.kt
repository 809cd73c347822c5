/*
 * Ends a math quiz when the rating result arrives. It stops the timer, copies the view model's
 * counts into the response and logs a completion event for the game mode. It then opens
 * MathQuizReviewScreen with the response and game details and finishes the player.
 */
package app.ui.callbacks

import android.content.Intent
import androidx.lifecycle.Observer
import app.analytics.AnalyticsLogger
import app.analytics.DeepLinkRouter
import app.model.RatingResponse
import app.prefs.AppFlags
import com.rentalio.msvgolive.R
import com.rentalio.msvgolive.presentation.activities.MathQuizPlayer
import com.rentalio.msvgolive.presentation.activities.MathQuizReviewScreen

class MathQuizResultObserver(private val player: MathQuizPlayer) : Observer<RatingResponse?> {
    override fun onChanged(response: RatingResponse?) {
        player.cancelTimer()
        // A null response still goes on: the event logs an empty score and the review screen gets
        // a null quiz_details extra.
        if (response != null) {
            val vm = player.mathQuizViewModel
            // The response's maxScore, bonusScore and minScore fields carry the view model's
            // score, correct count and skipped count onward.
            response.maxScore = vm.score
            response.bonusScore = vm.correctAnswers
            response.minScore = vm.skippedCount

        }

        if (AppFlags.isInterschool) {
            val extras = mapOf("Score Achieved" to (response?.score ?: ""))
            AnalyticsLogger.sendEvent("IS Game Completed", extras)
            DeepLinkRouter.getInstance().logEvent(AnalyticsLogger.context, "IS Game Completed")

        } else {
            val gameDetail = player.gameDetails
            val extras = mapOf(
                "Game Type" to if (AppFlags.isInterschool) "Interschool" else "LIGA",
                "Game Name" to gameDetail.gameName,
                "Score Achieved" to (response?.score ?: "")
            )
            AnalyticsLogger.sendEvent("LIGA Game Completed", extras)
            DeepLinkRouter.getInstance().logEvent(AnalyticsLogger.context, "LIGA Game Completed")
        }
        val intent = Intent(player, MathQuizReviewScreen::class.java).apply {
            putExtra("quiz_details", response)
            putExtra("game_details", player.gameDetails)
        }

        player.startActivity(intent)
        player.overridePendingTransition(R.anim.slide_in_right, R.anim.slide_out_left)
        // Finishing removes the player from the back stack, so Back from the review screen does
        // not return to the finished quiz.
        player.finish()
    }


}
