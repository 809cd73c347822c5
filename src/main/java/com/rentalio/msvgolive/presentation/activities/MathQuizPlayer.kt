/*
 * Runs a timed four-option algebra quiz screen: it reads the game from the launching intent,
 * stores a session id, asks the view model for questions by level and lets the player pick an
 * option or skip. Each pick or skip stops the timer and stores the elapsed time and points on the
 * current QuestionAttempt. It appends that attempt to answeredQuestions, adds the points to the
 * view model's running wrongAnswers total, and lets adjustLevel pick the level for the next
 * loadQuestion call. The view model holds all counters and timing: onTick writes elapsed time into
 * it, and onFinish submits the collected attempts.
 */
package com.rentalio.msvgolive.presentation.activities

import android.app.Activity
import android.content.Intent
import android.content.pm.ActivityInfo
import android.graphics.Color
import android.graphics.drawable.GradientDrawable
import android.media.MediaPlayer
import android.os.Bundle
import android.os.Handler
import android.view.View
import android.view.WindowManager
import android.view.animation.AlphaAnimation
import android.widget.TextView
import androidx.databinding.DataBindingUtil
import androidx.lifecycle.ViewModelProvider
import androidx.lifecycle.viewModelScope
import app.databinding.ProfileCardBindingBase
import app.model.GameInfo
import app.model.QuestionAttempt
import app.prefs.AppFlags
import app.prefs.AppHelper
import app.ui.callbacks.MathQuizQuestionObserver
import app.ui.callbacks.MathQuizResultObserver
import app.viewmodel.loadAlgebraQuestion
import app.viewmodel.MathQuizPlayerViewModel
import com.rentalio.msvgolive.R
import com.rentalio.msvgolive.utils.AnalyticsTracker
import factory.QuizHomeViewModelFactory
import app.ui.callbacks.BaseActivity
import kotlinx.coroutines.launch
import timer.CountDownListener
import timer.CountDownTimer2
import java.text.ParseException
import java.text.SimpleDateFormat
import java.util.Calendar
import java.util.TimeZone
import java.util.UUID

class MathQuizPlayer : BaseActivity(), View.OnClickListener, CountDownListener {
    /**
     * Attempts in the order they were recorded; onFinish dereferences every entry with !!, so only
     * non-null attempts may be added.
     */
    val answeredQuestions = ArrayList<QuestionAttempt?>()
    var isRunning = true
    /**
     * Replaced by a new instance in startGame; cancelTimer stops it and clears its isRunning flag,
     * which onFinish reads.
     */
    lateinit var countDownTimer: CountDownTimer2
    var mediaPlayer: MediaPlayer? = null
    lateinit var binding: ProfileCardBindingBase
    /**
     * The question on screen; the skip and answer handlers mutate this same object before handing
     * it to addToHistory.
     */
    lateinit var questionObj: QuestionAttempt
    /**
     * One animation object is shared by all six question views in checkAnswer's delayed block, so
     * they fade together.
     */
    val fadeOutAnimation = AlphaAnimation(1.0f, 0.0f)
    val fadeInAnimation = AlphaAnimation(0.0f, 1.0f)
    lateinit var mathQuizViewModel: MathQuizPlayerViewModel

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        binding = DataBindingUtil.setContentView(this, R.layout.quiz_player_math)

        // The extra must be present: getSerializable returns null when it is missing, and the cast
        // to non-null GameInfo then throws.
        gameDetails = intent.extras?.getSerializable("game_details") as GameInfo

        // Inter-school games show the name in badgeLabel2 with the share icon; other games show it
        // in badgeLabel1 and hide the second label and the platinum image.
        if (AppFlags.isInterSchool) {
            binding.badgeLabel1.visibility = View.GONE
            binding.shareIcon.visibility = View.VISIBLE
            (binding.badgeLabel2)?.text = "${gameDetails.gameName} "
        } else {
            binding.badgeLabel1.text = "${gameDetails.gameName} "
            (binding.badgeLabel2)?.visibility = View.GONE
            (binding.badgePlatinumImg)?.visibility = View.GONE
        }
        // gameDuration is treated as seconds and the timer works in milliseconds; a duration of 60
        // gives 60000 ms, a progress max of 60 and a starting label of "60", matching the
        // per-second values onTick writes.
        AppFlags.gameTime = gameDetails.gameDuration * 1000
        AppFlags.gameTotalTime = gameDetails.gameDuration * 1000
        binding.photoLoader?.max = gameDetails.gameDuration
        binding.txtRank.text = gameDetails.gameDuration.toString()

        val window = this.window
        window.addFlags(WindowManager.LayoutParams.FLAG_DRAWS_SYSTEM_BAR_BACKGROUNDS)
        window.statusBarColor = Color.parseColor("#BCD166")
        window.navigationBarColor = Color.parseColor("#9A2076")

        // Phones are locked to portrait; on other devices the requested orientation is left
        // unchanged.
        val isMobile =  resources.getBoolean(R.bool.is_mobile)
        if(isMobile) {
            this.requestedOrientation = ActivityInfo.SCREEN_ORIENTATION_PORTRAIT
        }

        // Options and buttons start unclickable; resetOptions is what makes them clickable again.
        disableOptions()

        binding.badgePlatinumLbl.setOnClickListener(this)
        binding.badgeSilverLbl.setOnClickListener(this)
        binding.label.setOnClickListener(this)
        binding.txtAverageScore.setOnClickListener(this)

        binding.badge2.setOnClickListener(this)
        binding.badge1.setOnClickListener(this)

        binding.profileImage.setOnClickListener(this)
        binding.qrCodeView.setOnClickListener(this)


        val randomUUID = UUID.randomUUID().toString()
        var currentTimeMillis: Long = 0

        // Formats the current UTC time as a millisecond string and parses it back with the same
        // pattern and zone, so currentTimeMillis becomes the current epoch milliseconds; if
        // parsing fails it stays 0.
        try {
            val calendar = Calendar.getInstance(TimeZone.getTimeZone("UTC"))
            val date = calendar.time
            val simpleDateFormat = SimpleDateFormat("yyyy-MM-dd HH:mm:ss.SSS")
            simpleDateFormat.timeZone = TimeZone.getTimeZone("UTC")


            val currentTime = simpleDateFormat.format(date)


            currentTimeMillis = simpleDateFormat.parse(currentTime).time

        } catch (e: ParseException) {
            e.printStackTrace()
        }


        // The digits of the millisecond count are appended directly to the UUID text.
        val uniqueId = randomUUID + currentTimeMillis

        // commit writes synchronously, so the id is stored before loadQuestion reads it back from
        // the same "time" preferences below.
        try {
            val sharedPreferences = getSharedPreferences("time", Activity.MODE_PRIVATE)
            val editor = sharedPreferences.edit()
            editor.putString("unique_id", uniqueId)
            editor.commit()
        } catch (e: Exception) {
            e.printStackTrace()
        }


        // Obtained through the activity's ViewModelStore, so a configuration change gets the same
        // view model and its counters back.
        mathQuizViewModel =
            ViewModelProvider(this.viewModelStore, QuizHomeViewModelFactory(this, 0)).get(
                MathQuizPlayerViewModel::class.java)

        updateScoreViews()
        // Level "1" matches the currentState value that startGame sets for a fresh run.
        loadQuestion("1")
        mathQuizViewModel.questionItemLiveData.observe(this, MathQuizQuestionObserver(this))
        // Built with the full game time and a one-second interval; this activity receives its
        // onTick and onFinish callbacks.
        countDownTimer = CountDownTimer2(AppFlags.gameTime, 1000, this)
        mathQuizViewModel.submitResultLiveData.observe(this, MathQuizResultObserver(this))
        val colors = intArrayOf(Color.parseColor("#FFBCD166"), Color.parseColor("#FF0889D4"),
            Color.parseColor("#FF043373"), Color.parseColor("#FF9A2076"))
        val gradient = GradientDrawable(GradientDrawable.Orientation.TOP_BOTTOM, colors)
        binding.dividerLine.background = gradient
    }

    /**
     * With gameTotalTime 60000 and 45000 ms left, endTime becomes 15000 elapsed ms, and the label
     * and progress both show 45.
     */
    override fun onTick(millisUntilFinished: Long) {
        val sec = millisUntilFinished / 1000
        mathQuizViewModel.endTime = AppFlags.gameTotalTime - millisUntilFinished
        binding.txtRank.text = sec.toString()
        binding.photoLoader?.progress = sec.toInt()
    }

    override fun onFinish() {
        // The end sound plays only while the timer is still flagged running; cancelTimer clears
        // that flag.
        if (countDownTimer.isRunning) {
            try {
                mediaPlayer?.release()
                mediaPlayer = MediaPlayer.create(this, R.raw.timer_0)
                mediaPlayer!!.start()
            } catch (e: Exception) {
            }
        }
        val bundl = Bundle()
        bundl.putString("GAME_COMPLETED", "true")
        bundl.putString("GAME_NAME", gameDetails.gameName)
        AnalyticsTracker.logEvent(AnalyticsTracker.EventName.EVENT_LIGA_GAME_PLAY_STATUS, bundl)

        disableOptions()

        // With no attempts, an empty list is sent together with the current wrongAnswers total.
        if (answeredQuestions.size == 0) {
            mathQuizViewModel.submitMathQuizDetailsToServer(answeredQuestions,
                mathQuizViewModel.wrongAnswers,
                gameDetails.gameId)
            return
        }
        // The recorded attempts must add up to the shown total, otherwise an empty result is sent
        var total = 0
        // Attempts scored 10 and -5 sum to 5; if wrongAnswers is also 5, the attempts are
        // submitted as they are.
        for (i in 0 until answeredQuestions.size) {
            total = answeredQuestions[i]!!.score + total
        }
        if (total != mathQuizViewModel.wrongAnswers) {
            answeredQuestions.clear()
            mathQuizViewModel.wrongAnswers = 0
            mathQuizViewModel.submitMathQuizDetailsToServer(ArrayList(), 0, gameDetails.gameId)
        } else {
            mathQuizViewModel.submitMathQuizDetailsToServer(answeredQuestions,
                mathQuizViewModel.wrongAnswers,
                gameDetails.gameId)
        }

    }

    /**
     * Returns to the start screen for this game and then closes; each of the two calls cancels the
     * timer.
     */
    override fun onBackPressed() {
        openStartScreen()
        exitGame()
    }

    override fun onClick(view: View) {
        val bundle: Bundle
        // Leaving through qrCodeView reports RESULT_OK to the caller and logs the game as not
        // completed.
        if (view == binding.qrCodeView) {
            bundle = Bundle()
            bundle.putString("GAME_COMPLETED", "false")
            bundle.putString("GAME_NAME", gameDetails.gameName)
            AnalyticsTracker.logEvent(AnalyticsTracker.EventName.EVENT_LIGA_GAME_PLAY_STATUS, bundle)
            this.setResult(RESULT_OK)
            exitGame()
        } else if (view == binding.profileImage) {
            openStartScreen()
            exitGame()
        } else if (view == binding.contentCard) {
            try {
                mediaPlayer?.release()
                mediaPlayer = MediaPlayer.create(this, R.raw.start_button)
                mediaPlayer!!.start()
            } catch (e: Exception) {
            }
            val bundl = Bundle()
            bundl.putString("GAME_NAME", gameDetails.gameName)
            AnalyticsTracker.logEvent(AnalyticsTracker.EventName.EVENT_RESTART_CLICK_IN_GAME, bundl)
            startGame()
        } else if (view == binding.badge1) {
            try {
                mediaPlayer?.release()
                mediaPlayer = MediaPlayer.create(this, R.raw.start_button)
                mediaPlayer!!.start()
            } catch (e: java.lang.Exception) {
            }
            val bundl = Bundle()
            bundl.putString("GAME_NAME", gameDetails.gameName)
            AnalyticsTracker.logEvent(AnalyticsTracker.EventName.EVENT_RESTART_CLICK_IN_GAME, bundl)
            startGame()
        } else if (view == binding.badge2) {
            try {
                mediaPlayer?.release()
                mediaPlayer = MediaPlayer.create(this, R.raw.skip)
                mediaPlayer!!.start()
            } catch (e: Exception) {
            }

            // A skip counts toward skippedCount but leaves hintsUsed and attemptCount untouched,
            // so it never moves the level by itself.
            mathQuizViewModel.skippedCount = mathQuizViewModel.skippedCount + 1
            cancelTimer()

            // Elapsed time since the last recorded attempt; with startTime 12000 and endTime 15500
            // this is 3500, and startTime then moves to 15500. Nothing is recorded when the
            // difference is not positive.
            mathQuizViewModel.endTime.minus(mathQuizViewModel.startTime).apply {
                if (this > 0) {

                    mathQuizViewModel.startTime = mathQuizViewModel.startTime.plus(this)

                    questionObj.isCorrect = false
                    questionObj.responseTime = this
                    questionObj.userAnswer = ""
                    // The skip is stored with skipPoints as its score, and the same points go into
                    // the running total, keeping the sum that onFinish checks in step.
                    questionObj.score = questionObj.skipPoints
                    questionObj.isQuestionSkipped = true

                    addToHistory(questionObj)
                    mathQuizViewModel.wrongAnswers =
                        mathQuizViewModel.wrongAnswers + questionObj.skipPoints
                    binding.txtQuizTaken.text = mathQuizViewModel.wrongAnswers.toString()
                }
            }


            disableOptions()
            // Options stay disabled until the next question's options are reset.
            loadQuestion(adjustLevel().toString())
        } else if (view == binding.badgePlatinumLbl) {
            checkAnswer(binding.badgePlatinumLbl)
        } else if (view == binding.badgeSilverLbl) {
            checkAnswer(binding.badgeSilverLbl)
        } else if (view == binding.label) {
            checkAnswer(binding.label)
        } else if (view == binding.txtAverageScore) {
            checkAnswer(binding.txtAverageScore)
        }
    }

    /**
     * Blocks all four options and both buttons, so further taps cannot record another attempt
     * while a result is shown or a question loads.
     */
    fun disableOptions() {
        binding.badgePlatinumLbl.isClickable = false
        binding.badgeSilverLbl.isClickable = false
        binding.label.isClickable = false
        binding.txtAverageScore.isClickable = false

        binding.badge2.isClickable = false
        binding.badge1.isClickable = false
    }

    /**
     * Scores a tapped option against questionObj, colours the option, records the attempt, and
     * after two seconds fades the question out and requests the next one.
     */
    fun checkAnswer(view: TextView) {
        cancelTimer()
        disableOptions()

        // Here `this` is the elapsed milliseconds since the last recorded attempt, later passed to
        // recordAnswer as the response time.
        mathQuizViewModel.endTime.minus(mathQuizViewModel.startTime).apply {
            if (this > 0) {

                mathQuizViewModel.startTime = mathQuizViewModel.startTime.plus(this)

                // Options are compared as text, so correctAnswer's toString must match an option's
                // label exactly.
                if (view.text.toString() == questionObj.correctAnswer.toString()) {
                    mathQuizViewModel.apply {
                        // A right pick raises score and the hintsUsed streak and clears
                        // attemptCount; adjustLevel reads these two counters.
                        score++
                        hintsUsed++
                        attemptCount = DEFAULT_VALUE
                    }
                    try {
                        mediaPlayer?.release()
                        mediaPlayer = MediaPlayer.create(this@MathQuizPlayer, R.raw.correct_response)
                        mediaPlayer!!.start()
                    } catch (e: Exception) {
                    }
                    view.background =
                        resources.getDrawable(R.drawable.math_quiz_correct_option)
                    mathQuizViewModel.wrongAnswers =
                        mathQuizViewModel.wrongAnswers + questionObj.correctPoints
                    binding.txtQuizTaken.text = mathQuizViewModel.wrongAnswers.toString()
                    recordAnswer(this, view.text.toString(), true, questionObj.correctPoints)
                } else {
                    mathQuizViewModel.apply {
                        // A wrong pick raises correctAnswers and the attemptCount streak and
                        // clears hintsUsed, the mirror of the branch above.
                        correctAnswers++
                        attemptCount++
                        hintsUsed = DEFAULT_VALUE
                    }
                    view.background =
                        resources.getDrawable(R.drawable.math_quiz_incorrect_option)
                    try {
                        mediaPlayer?.release()
                        mediaPlayer =
                            MediaPlayer.create(this@MathQuizPlayer, R.raw.incorrect_response)
                        mediaPlayer!!.start()
                    } catch (e: Exception) {
                    }

                    // Highlight the option holding the right answer
                    when {
                        questionObj.correctAnswer.toString() == binding.badgePlatinumLbl.text.toString() -> {
                            binding.badgePlatinumLbl.background =
                                resources.getDrawable(R.drawable.math_quiz_correct_option)
                        }
                        questionObj.correctAnswer.toString() == binding.badgeSilverLbl.text.toString() -> {
                            binding.badgeSilverLbl.background =
                                resources.getDrawable(R.drawable.math_quiz_correct_option)
                        }
                        questionObj.correctAnswer.toString() == binding.label.text.toString() -> {
                            binding.label.background =
                                resources.getDrawable(R.drawable.math_quiz_correct_option)
                        }
                        questionObj.correctAnswer.toString() == binding.txtAverageScore.text.toString() -> {
                            binding.txtAverageScore.background =
                                resources.getDrawable(R.drawable.math_quiz_correct_option)
                        }
                    }
                    mathQuizViewModel.wrongAnswers =
                        mathQuizViewModel.wrongAnswers + questionObj.incorrectPoints
                    binding.txtQuizTaken.text = mathQuizViewModel.wrongAnswers.toString()
                    recordAnswer(this, view.text.toString(), false, questionObj.incorrectPoints)
                }
                updateScoreViews()
            }
        }

        // The delayed load runs even when no attempt was recorded because the elapsed time was not
        // positive.
        Handler().postDelayed({
            fadeOutAnimation.duration = 1200
            fadeOutAnimation.fillAfter = true
            binding.badgePlatinumLbl.startAnimation(fadeOutAnimation)
            binding.badgeSilverLbl.startAnimation(fadeOutAnimation)
            binding.label.startAnimation(fadeOutAnimation)
            binding.txtAverageScore.startAnimation(fadeOutAnimation)
            binding.title.startAnimation(fadeOutAnimation)
            binding.txtUserClass.startAnimation(fadeOutAnimation)
            loadQuestion(adjustLevel().toString())
        }, 2000)

    }

    /**
     * Writes the outcome into the shared questionObj; startTime receives the elapsed response
     * time, not a start timestamp.
     */
    fun recordAnswer(
        startTime: Long,
        userInput: String,
        isCorrect: Boolean,
        score: Int,
    ) {
        questionObj.isCorrect = isCorrect
        questionObj.responseTime = startTime
        questionObj.userAnswer = userInput
        questionObj.score = score
        questionObj.isQuestionSkipped = false

        addToHistory(questionObj)
    }

    /**
     * The first check fills an empty list; the second then finds obj already last (by equals) and
     * skips it. A later call with the same last object adds nothing.
     */
    fun addToHistory(obj: QuestionAttempt) {
        if (answeredQuestions.size == 0) {
            answeredQuestions.add(obj)
        }
        if (answeredQuestions[answeredQuestions.size - 1] != obj) {
            answeredQuestions.add(obj)
        }

    }


    /**
     * Clears every view model counter and the history, sets currentState to 1 to match the level
     * "1" requested below, and builds a fresh timer from gameTime.
     */
    fun startGame() {

        mathQuizViewModel.wrongAnswers = 0
        mathQuizViewModel.correctAnswers = 0
        mathQuizViewModel.score = 0

        mathQuizViewModel.startTime = 0
        mathQuizViewModel.endTime = 0
        mathQuizViewModel.currentState = 1
        mathQuizViewModel.hintsUsed = 0
        mathQuizViewModel.attemptCount = 0
        mathQuizViewModel.skippedCount = 0

        answeredQuestions.clear()

        disableOptions()

        updateScoreViews()
        binding.txtQuizTaken.text = mathQuizViewModel.wrongAnswers.toString()
        cancelTimer()
        loadQuestion("1")
        countDownTimer = CountDownTimer2(AppFlags.gameTime, 1000, this)

    }

    /**
     * score counts right picks and correctAnswers counts wrong picks in checkAnswer; the two
     * labels show those counts.
     */
    fun updateScoreViews() {
        binding.txtUserName.text = mathQuizViewModel.score.toString()
        binding.txtUserSchool.text = mathQuizViewModel.correctAnswers.toString()
    }

    /**
     * retries carries the level to request; "prealgebra" games ask for the pre-algebra question
     * type and every other id asks for the algebra type.
     */
    fun loadQuestion(retries: String) {
        val gameType = if (gameDetails.gameId == "prealgebra") {
            "pre-algebra-question"
        } else {
            "algebra-question"

        }
        val gameId = gameDetails.gameId
        // Falls back to an empty id when no session id was stored.
        val uniqueId = AppHelper.getStringPref(mathQuizViewModel.context, "time", "unique_id", "") ?: ""
        // Questions are only requested when the helper's check passes
        if (AppHelper.hasActiveNetwork(mathQuizViewModel.context)) {
            // Runs in viewModelScope, so the request is cancelled when the view model is cleared.
            mathQuizViewModel.viewModelScope.launch(
                block = { loadAlgebraQuestion(mathQuizViewModel, gameId, uniqueId, gameType, retries) })
        }
    }

    // Moves the level up after enough correct answers in a row and down after enough wrong ones
    fun adjustLevel(): Int {
        // With minLevel 3, three right picks in a row raise currentState, for example from 2 to 3,
        // capped at maxRetries. Both streak counters then restart.
        if (mathQuizViewModel.hintsUsed >= mathQuizViewModel.minLevel) {
            if (++mathQuizViewModel.currentState > mathQuizViewModel.maxRetries) {
                mathQuizViewModel.currentState = mathQuizViewModel.maxRetries
            }
            mathQuizViewModel.hintsUsed = DEFAULT_VALUE
            mathQuizViewModel.attemptCount = DEFAULT_VALUE
        }
        // With maxLevel 2, two wrong picks in a row lower currentState, floored at retryDelay.
        if (mathQuizViewModel.attemptCount >= mathQuizViewModel.maxLevel) {
            if (--mathQuizViewModel.currentState < mathQuizViewModel.retryDelay) {
                mathQuizViewModel.currentState = mathQuizViewModel.retryDelay
            }
            mathQuizViewModel.hintsUsed = DEFAULT_VALUE
            mathQuizViewModel.attemptCount = DEFAULT_VALUE
        }
        return mathQuizViewModel.currentState
    }

    /**
     * Must run only after countDownTimer is initialised, which onCreate does before any click
     * listener can fire.
     */
    fun cancelTimer() {
        countDownTimer.timer.cancel()
        countDownTimer.isRunning = false
    }

    fun openStartScreen() {
        cancelTimer()
        // Sends gameDetails back so the start screen can show the same game.
        val intent = Intent(this, MathQuizStartScreen::class.java)
        intent.putExtra("game_details", gameDetails)
        startActivity(intent)
    }

    fun exitGame() {
        cancelTimer()
        this.finish()
        // Applied right after finish so the slide animations replace the default exit transition.
        overridePendingTransition(R.anim.slide_in_left, R.anim.slide_out_right)
    }


    override fun onPause() {
        super.onPause()
        try {
            if (mediaPlayer != null) {
                // Stops, but does not release, the current sound; onDestroy does the release.
                mediaPlayer!!.stop()
            }
        } catch (e: Exception) {
        }
    }

    override fun onDestroy() {
        mediaPlayer?.release()
        mediaPlayer = null
        super.onDestroy()
    }

    companion object {
        const val DEFAULT_VALUE = 0

        @JvmStatic
        fun resetOptions(mathQuizPlayer: MathQuizPlayer) {
            mathQuizPlayer.binding.apply {
                badgePlatinumLbl.isClickable = true
                badgeSilverLbl.isClickable = true
                label.isClickable = true
                txtAverageScore.isClickable = true

                badge2.isClickable = true
                badge1.isClickable = true

                badgePlatinumLbl.background = mathQuizPlayer.resources.getDrawable(R.drawable.math_quiz_default_option)
                badgeSilverLbl.background = mathQuizPlayer.resources.getDrawable(R.drawable.math_quiz_default_option)
                label.background = mathQuizPlayer.resources.getDrawable(R.drawable.math_quiz_default_option)
                txtAverageScore.background = mathQuizPlayer.resources.getDrawable(R.drawable.math_quiz_default_option)
            }
        }
    }

    /**
     * Assigned from the intent at the start of onCreate; every later method reads it.
     */
    lateinit var gameDetails: GameInfo
}
