/*
 * Binds the views of one game row and turns taps into screen launches. onClick sends play-button
 * and thumbnail taps to launchGame, keyed by the String tag on the thumbnail layout, then logs a
 * game-played analytics event; a rules-image tap opens the leaderboard screen with a rules page
 * path. _gameDetails and both tags must be set before any tap, and the view's context must be an
 * Activity. This class attaches itself as a listener to no view, so onClick only runs where it is
 * registered from outside.
 */
package app.audio

import android.app.Activity
import android.content.Intent
import android.os.Bundle
import android.view.View
import android.widget.ImageView
import android.widget.RelativeLayout
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import app.model.GameInfo
import com.rentalio.msvgolive.R
import com.rentalio.msvgolive.presentation.activities.MSVQuizHomeScreen
import com.rentalio.msvgolive.presentation.activities.MathQuizLeaderboard
import com.rentalio.msvgolive.presentation.activities.MathQuizStartScreen
import com.rentalio.msvgolive.utils.AnalyticsTracker

class GameViewHolder(view: View) : RecyclerView.ViewHolder(view), View.OnClickListener {
    val thumbnailLayout: RelativeLayout = view.findViewById(R.id.rl_thumbnail)
    val highestScoreText: TextView = view.findViewById(R.id.text_highest_score_value)
    val bestScoreText: TextView = view.findViewById(R.id.text_best_score_value)
    val playedText: TextView = view.findViewById(R.id.text_played_value)
    val gameThumbnail: ImageView = view.findViewById(R.id.game_thumbnail)
    val rulesImage: ImageView = view.findViewById(R.id.image_rules)
    val thumbContainer: RelativeLayout = view.findViewById(R.id.thumb_container)
    val userDescText: TextView = view.findViewById(R.id.user_des)
    val thumbDescText: TextView = view.findViewById(R.id.thumb_desc)
    var playButton: ImageView = view.findViewById(R.id.play_btn)
    /**
     * Sent as the "game_details" extra and read for the analytics name; reading it before
     * assignment throws.
     */
    lateinit var _gameDetails: GameInfo
    var isReady: Boolean = false

    /**
    this method launches the respective game
    based on the selection of the user
     */
    fun launchGame(gameName: String) {
        // The key "ipl" opens MSVQuizHomeScreen and every other key opens MathQuizStartScreen;
        // both finish the current activity so back does not return to this list.
        if (gameName == "ipl") {
            val intentToStartMSVQuiz = Intent(itemView.context, MSVQuizHomeScreen::class.java)
            intentToStartMSVQuiz.putExtra("game_details", _gameDetails)
            (itemView.context as Activity).startActivity(intentToStartMSVQuiz)
            (itemView.context as Activity).finish()
            (itemView.context as Activity).overridePendingTransition(R.anim.slide_in_right, R.anim.slide_out_left)
        } else {
            val intent = Intent(itemView.context, MathQuizStartScreen::class.java)
            intent.putExtra("game_details", _gameDetails)
            (itemView.context as Activity).startActivity(intent)
            (itemView.context as Activity).overridePendingTransition(R.anim.slide_in_right, R.anim.slide_out_left)
            (itemView.context as Activity).finish()
        }
    }

    /**
     * this method checks which button is clicked when there
     * is single onClick listener is set
     */
    override fun onClick(v: View?) {
        if (v == playButton || v == thumbnailLayout) {
            // The cast throws if the tag is unset or not a String; the analytics event is logged
            // only after the launch has started.
            launchGame(thumbnailLayout.tag as String)
            val bundle = Bundle()
            bundle.putString("GAME_PLAYED", _gameDetails.gameName)
            AnalyticsTracker.logEvent(AnalyticsTracker.EventName.EVENT_GAME_PLAYED, bundle)
        } else if (v == rulesImage) {
            // For the "ipl" tag a rules tap does nothing.
            if ((rulesImage.tag as String) != "ipl") {
                // Started for a result, so the answer comes back to the hosting activity's
                // onActivityResult under request code 642.
                val intent = Intent(itemView.context, MathQuizLeaderboard::class.java)
                val bundle = Bundle()
                bundle.putString("path", "http://rules.example/dashboard/maths_90/rules_and_prizes.html")
                intent.putExtras(bundle)
                (itemView.context as Activity).startActivityForResult(intent, 642)
                (itemView.context as Activity).overridePendingTransition(R.anim.slide_in_right, R.anim.slide_out_left)
            }
        }
    }


}
