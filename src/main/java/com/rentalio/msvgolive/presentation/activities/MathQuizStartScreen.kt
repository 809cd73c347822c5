/*
 * Shows a start screen for one quiz game: it fills its labels from a GameInfo passed in the
 * launching intent under "game_details" and sends the user onward. onCreate binds the views,
 * colours the system bars, paints a four-stop vertical gradient and makes this activity the click
 * listener for three views. onClick then does one of three things: it launches the player with the
 * same game details, returns to a list or challenge screen, or finishes with RESULT_OK. A
 * MediaPlayer is created only on the start tap, then stopped in onPause and released in onDestroy
 * behind isInitialized checks.
 */
package com.rentalio.msvgolive.presentation.activities

import android.content.Intent
import android.content.pm.ActivityInfo
import android.graphics.Color
import android.graphics.drawable.GradientDrawable
import android.media.MediaPlayer
import android.os.Bundle
import android.view.View
import android.view.WindowManager
import androidx.databinding.DataBindingUtil
import app.databinding.MediaBannerBinding
import app.model.GameInfo
import app.prefs.AppFlags
import com.rentalio.msvgolive.R
import com.rentalio.msvgolive.utils.AnalyticsTracker
import app.ui.callbacks.BaseActivity

class MathQuizStartScreen : BaseActivity(), View.OnClickListener {
    lateinit var binding: MediaBannerBinding
    /**
     * Starts as an empty GameInfo, so the binding and onClick code can read it even when the
     * intent carries no details.
     */
    var gameDetails: GameInfo = GameInfo()
    lateinit var mediaPlayer: MediaPlayer

    /**
     * Uses the left/right slide pair, the reverse of the transition used when starting the player.
     */
    fun finishWithSlideOut() {
        finish()
        overridePendingTransition(R.anim.slide_in_left, R.anim.slide_out_right)
    }

    /**
     * The same AppFlags.isInterSchoolChallenge flag also swaps the icon and shows the counter in
     * onCreate; the close button and back press both call this before finishing.
     */
    fun openNextScreen() {
        if (AppFlags.isInterSchoolChallenge) {
            startActivity(Intent(this, MSVInterSchoolChallenge::class.java))
        } else {
            startActivity(Intent(this, MSVQuizListScreen::class.java))
        }
    }

    fun bindGameDetailsToViews() {
        binding.detailText.text = gameDetails.gameName + " "
        binding.titleText.text = gameDetails.thumbDesc
        // The duration is shown in its plain toString form, with no unit.
        binding.subtitleText.text = gameDetails.gameDuration.toString()
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        binding = DataBindingUtil.setContentView(this, R.layout.math_quiz_start_screen)
        // Portrait is locked only when the is_mobile resource is true; other configurations keep
        // rotation.
        if (resources.getBoolean(R.bool.is_mobile)) {
            requestedOrientation = ActivityInfo.SCREEN_ORIENTATION_PORTRAIT
        }

        if (AppFlags.isInterSchoolChallenge) {
            binding.iconImage.setImageResource(R.drawable.logo_miq)
            binding.counterText.visibility = View.VISIBLE
        }

        // Without this extra the default GameInfo stays and the labels keep their layout text.
        if (intent.extras?.getSerializable("game_details") != null) {
            gameDetails =
                (intent.extras?.getSerializable("game_details") as? GameInfo)!!

            bindGameDetailsToViews()
            // Only the "algebra" game id gets this badge; other ids keep the layout default.
            if (gameDetails.gameId.equals("algebra")) binding.badgeImage.setImageResource(R.drawable.ic__40_base)
        }

        val window = window
        window.addFlags(WindowManager.LayoutParams.FLAG_DRAWS_SYSTEM_BAR_BACKGROUNDS)
        window.statusBarColor = Color.parseColor("#BCD166")
        window.navigationBarColor = Color.parseColor("#9A2076")
        // The first and last stops match the status and navigation bar colours set above.
        val gd = GradientDrawable(
            GradientDrawable.Orientation.TOP_BOTTOM,
            intArrayOf(
                Color.parseColor("#BCD166"),
                Color.parseColor("#00ACD6"),
                Color.parseColor("#043373"),
                Color.parseColor("#9A2076")
            )
        )
        binding.divider.background = gd

        binding.actionButton.setOnClickListener(this)
        binding.closeImage.setOnClickListener(this)
        binding.logoImage.setOnClickListener(this)
    }

    override fun onClick(v: View?) {
        if (v == binding.actionButton) {
            // Passes the same GameInfo on under the same "game_details" key that this screen
            // reads.
            val intent = Intent(this, MathQuizPlayer::class.java)
            intent.putExtra("game_details", gameDetails)
            startActivity(intent)
            overridePendingTransition(R.anim.slide_in_right, R.anim.slide_out_left)
            // finish does not end this method, so the analytics event and the start sound below
            // still run.
            finish()
            val bundle = Bundle()
            bundle.putString("GAME_STARTED", gameDetails.gameName)
            AnalyticsTracker.instance
                .logEvent(AnalyticsTracker.EventName.EVENT_GAME_START, bundle)
            // Any failure creating or playing the start sound is ignored, so the launch already
            // made goes ahead.
            try {
                mediaPlayer = MediaPlayer.create(this, R.raw.start_button)
                mediaPlayer.start()
            } catch (e: Exception) {
            }
        } else if (v == binding.closeImage) {
            openNextScreen()
            finishWithSlideOut()
        } else if (v == binding.logoImage) {
            // Only the logo path sets RESULT_OK, which lets a caller tell it apart from close or
            // back.
            setResult(RESULT_OK)
            finishWithSlideOut()
        }
    }

    /**
     * Back acts like the close image, opening the next screen rather than only returning.
     */
    override fun onBackPressed() {
        openNextScreen()
        finishWithSlideOut()
    }

    override fun onPause() {
        super.onPause()
        try {
            // The player only exists once the start button has been pressed
            if (::mediaPlayer.isInitialized) {
                mediaPlayer.stop()
            }
        } catch (e: Exception) {
        }
    }

    override fun onDestroy() {
        super.onDestroy()
        try {
            if (::mediaPlayer.isInitialized) {
                mediaPlayer.release()
            }
        } catch (e: Exception) {
        }
    }
}
