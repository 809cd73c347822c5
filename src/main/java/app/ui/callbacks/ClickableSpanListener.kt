package app.ui.callbacks

import android.content.Intent
import android.text.style.ClickableSpan
import android.view.View
import app.prefs.AppState2
import com.rentalio.msvgolive.R
import com.rentalio.msvgolive.presentation.activities.MSVQuizHomeScreen
import com.rentalio.msvgolive.presentation.activities.MathQuizLeaderboard
import com.rentalio.msvgolive.utils.AnalyticsTracker

/**
 * The leaderboard link in the quiz home screen's message: opens the game's leaderboard page for
 * result 101, which closes the home screen when the leaderboard returns RESULT_OK.
 */
class ClickableSpanListener(private val screen: MSVQuizHomeScreen) : ClickableSpan() {
    override fun onClick(widget: View) {
        AnalyticsTracker.logEvent(AnalyticsTracker.EventName.LEADERBOARD_OPENED_FROM_HOME)
        val path = screen._gameDetails.leaderboardUrl +
            "?gameId=${screen._gameDetails.gameId}&userId=${AppState2.userInfo?.userId}"
        val intent = Intent(screen, MathQuizLeaderboard::class.java)
        intent.putExtra("path", path)
        screen.startActivityForResult(intent, 101)
        screen.overridePendingTransition(R.anim.slide_in_right, R.anim.slide_out_left)
    }
}
