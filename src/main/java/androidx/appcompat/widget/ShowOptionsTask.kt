package androidx.appcompat.widget

import com.rentalio.msvgolive.presentation.activities.QuizReviewScreen

/**
 * Posted by QuizReviewScreen after the share chooser opens: enables the share button again, which
 * the share tap disabled.
 */
class ShowOptionsTask(private val screen: QuizReviewScreen) : Runnable {
    override fun run() {
        screen.viewBinding.streakText.isEnabled = true
    }
}
