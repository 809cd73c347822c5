/*
 * Runs a six-question timed quiz screen: it fills four answer buttons from a serialized question
 * set passed in the launching intent, scores each tap by how quickly it came, and marks one of six
 * ball images green or red per question. The question index and all counters live in
 * QuizViewModel2, so the tap handler, checkAnswer, scheduleAnimations and showQuestion all read
 * and advance the same state. Each answer tap cancels the countdown, scores the answer, then
 * schedules a fade-out and a delayed showQuestion for the next index. Once the index passes the
 * last question, showQuestion may send results and then opens QuizReviewScreen.
 */
package com.rentalio.msvgolive.presentation.activities

import android.content.Context
import android.content.Intent
import android.content.pm.ActivityInfo
import android.content.res.Configuration
import android.graphics.Color
import android.graphics.drawable.Drawable
import android.media.MediaPlayer
import android.net.ConnectivityManager
import android.net.NetworkCapabilities
import android.net.NetworkInfo
import android.os.Build
import android.os.Bundle
import android.os.CountDownTimer
import android.os.Handler
import android.os.Looper
import android.provider.Settings
import android.text.Html
import android.view.View
import android.view.animation.AlphaAnimation
import android.widget.Button
import android.widget.ImageView
import android.widget.TextView
import androidx.databinding.DataBindingUtil
import androidx.lifecycle.ViewModelProvider
import androidx.lifecycle.viewModelScope
import app.ui.callbacks.BaseActivity
import app.ui.callbacks.ClearTextTask
import app.ui.callbacks.QuizCountdownTimer
import app.ui.callbacks.QuizImageHelper
import app.ui.callbacks.QuizResponseObserver
import com.rentalio.msvgolive.R
import app.model.QuizData as IPLQuestionsResponse
import app.model.GameInfo as QuizGameListServiceResponse
import com.rentalio.msvgolive.utils.AnalyticsTracker
import app.databinding.ResultBinding
import factory.QuizHomeViewModelFactory
import app.analytics.Typefaces
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import app.fragments.ContextToastTask
import app.prefs.AppHelper
import app.prefs.AppState2
import app.viewmodel.QuizViewModel2
import java.util.UUID

/**
 * Listens for its own clicks: onCreate registers this activity as the click listener of the four
 * answer buttons and three navigation views, and onClick tells them apart by comparing against the
 * binding's views.
 */
class MSVQuizView : BaseActivity(), View.OnClickListener {
    companion object {
        /**
         * Used both as the first question index and as the zero value when counters are reset.
         */
        const val DEFAULT_INDEX = 0
    }

    /**
     * Lookup cache for findCachedView, keyed by view id.
     */
    val views: MutableMap<Int, View> = mutableMapOf()
    /**
     * Both animations are shared by all six animated views and get their duration and offsets set
     * each time scheduleAnimations runs.
     */
    val fadeOutAnimation = AlphaAnimation(1.0f, 0.0f) // Completely fade out
    val fadeInAnimation = AlphaAnimation(0.0f, 1.0f)  // Completely fade in

    /**
     * Returns the cached view if present, otherwise looks it up and caches it; a null lookup is
     * not stored, so a missing id is searched again on every call.
     */
    fun findCachedView(id: Int): View? {
        return views[id] ?: findViewById<View>(id)
            ?.also { views[id] = it }
    }

    /**
     * Set once in onCreate from the intent extras; checkAnswer, recordAnswer and showQuestion
     * write answers, times and scores into its questions before it is passed on to the review
     * screen.
     */
    lateinit var quizResponse: IPLQuestionsResponse
    /**
     * Created in resetQuiz, so resetQuiz must run before any call to cancelCountDown or
     * showQuestion or the lateinit access throws.
     */
    lateinit var countDownTimer: CountDownTimer
    lateinit var viewBinder: ResultBinding
    lateinit var quizViewModel: QuizViewModel2
    /**
     * Shared by the opening crowd sound and each bat sound, so starting a bat sound stops and
     * releases whatever this field held before.
     */
    var mediaPlayer: MediaPlayer? = null
    lateinit var gameDetails: QuizGameListServiceResponse
    /**
     * Main-thread handler for the delayed answer animations; navigateToHome and the dateText click
     * clear its queue so pending steps do not run after leaving.
     */
    private val handler = Handler(Looper.getMainLooper())



    /**
     * Throws if called before resetQuiz has assigned the timer.
     */
    fun cancelCountDown() {
        countDownTimer.cancel()
    }

    /**
     * Any failure, including a null from MediaPlayer.create hitting the !! below, is swallowed, so
     * a missing sound never interrupts answering.
     */
    fun playBatSound() {
        try {
            if (mediaPlayer != null) {
                if (mediaPlayer?.isPlaying == true) mediaPlayer?.stop()
                mediaPlayer?.release()
            }

            // The previous player is released above before this new one replaces it.
            mediaPlayer=    MediaPlayer.create(this,R.raw.bat_sound)!!
            mediaPlayer?.start()
        } catch (e: Exception) {
        }
    }

    /**
     * Runs the between-question sequence: at 2000 ms it fades out the question and options, and at
     * 2300 ms it advances the index, shows the next question and fades everything back in.
     */
    fun scheduleAnimations() {
        handler.postDelayed({
            // The fade-out is skipped when quizIndex is 5, so after the last question the screen
            // does not fade before showQuestion moves to the results.
            if (quizViewModel.quizIndex < 5) {
                fadeOutAnimation.apply {
                    duration = 1200
                    fillAfter = true
                }

                viewBinder.valueText.startAnimation(fadeOutAnimation)

                viewBinder.firstImageButton.startAnimation(fadeOutAnimation)
                viewBinder.firstButton.startAnimation(fadeOutAnimation)
                viewBinder.factsButton.startAnimation(fadeOutAnimation)
                viewBinder.feedbackButton.startAnimation(fadeOutAnimation)
                viewBinder.labelText.startAnimation(fadeOutAnimation)
                // Posted from inside the 2000 ms step, so ClearTextTask runs about 4000 ms after
                // the tap.
                handler.postDelayed(
                    ClearTextTask(
                        this
                    ), 2000
                )

            }
        }, 2000)

        // This step increments quizIndex before calling showQuestion, so a tap on question 2 leads
        // to showQuestion(3); once the index reaches questions.size, showQuestion takes its
        // finishing branch instead.
        handler.postDelayed({
            quizViewModel.quizIndex++
            showQuestion(quizViewModel.quizIndex)
            QuizImageHelper.setDrawableFromResource(
                this,
                R.drawable.ans_attempt_ball,
                getBallView(quizViewModel.quizIndex)
            )

            // With quizIndex 6 the fade-in is skipped; the ball lookup above then gets a detached
            // ImageView from getBallView.
            if (quizViewModel.quizIndex <= 5) {
                fadeInAnimation.apply {
                    duration = 1200
                    fillAfter = true
                    // fadeOutAnimation's startOffset is never set in this class, so it stays 0 and
                    // the fade-in waits 1000 ms before its 1200 ms run.
                    startOffset = fadeOutAnimation.startOffset + 1000
                }
                viewBinder.valueText.startAnimation(fadeInAnimation)

                viewBinder.firstImageButton.startAnimation(fadeInAnimation)
                viewBinder.firstButton.startAnimation(fadeInAnimation)
                viewBinder.factsButton.startAnimation(fadeInAnimation)
                viewBinder.feedbackButton.startAnimation(fadeInAnimation)
                viewBinder.labelText.startAnimation(fadeInAnimation)
                viewBinder.labelText.text = ""
            }
        }, 2300)


    }

    /**
     * Scores the tapped button against the current question's correctAnswer, stores the user's
     * answer, response time and score in quizResponse, and updates the hit or miss line, the ball
     * slot, the total time and the button colors.
     */
    fun checkAnswer(button: Button) {

        // The chosen text is stored whether or not it matches.
        quizResponse.questions?.get(quizViewModel.quizIndex)?.userAnswer = button.text.toString()

        if (button.text == quizResponse.questions?.get(quizViewModel.quizIndex)?.correctAnswer) {
            quizViewModel.wrongCount++
            showHitCount(quizViewModel.wrongCount.toString())
            // reactionTime is 90 minus selectedIndex; for example, selectedIndex 75 gives 15.
            val reactionTime = 90 - quizViewModel.selectedIndex
            showReactionTime(reactionTime)

            // The score is taken from 12-unit bands of reactionTime: 15 falls in the 13 to 24 band
            // and scores 5, 30 scores 4, and anything above 60 scores 1.
            var score = 0

            // Quicker answers earn a higher score
            if (reactionTime <= 12) score = 6
            else if (reactionTime <= 24) score = 5
            else if (reactionTime <= 36) score = 4
            else if (reactionTime <= 48) score = 3
            else if (reactionTime <= 60) score = 2
            else if (reactionTime <= 60) {
                if (quizViewModel.selectedIndex == 0) score = 1
            } else score = 1


            // Every answer, right or wrong, adds its reaction time to totalCount, which
            // showQuestion later stores as quizResponse.currentIndex.
            addToTotalTime(reactionTime)
            recordAnswer(quizViewModel.quizIndex, reactionTime.toString(), true, score.toString())
            setBallState(quizViewModel.quizIndex, score.toString(), true)
            // correctCount holds the sum of scores, not the number of correct answers; for
            // example, scores 6 and 4 give 10.
            quizViewModel.correctCount = quizViewModel.correctCount + score
            (findCachedView(R.id.score) as TextView).text =
                quizViewModel.correctCount.toString()

            // The tapped button turns to the correct background; the other options keep their
            // normal look until showQuestion resets all four.
            button.background = resources.getDrawable(R.drawable.corrent_ans_bg)

        } else {
            // A wrong answer records a score of "0" but still counts its reaction time in the
            // total.
            quizViewModel.skippedCount++
            val reactionTime = 90 - quizViewModel.selectedIndex
            showReactionTime(reactionTime)
            recordAnswer(quizViewModel.quizIndex, reactionTime.toString(), false, "0")
            addToTotalTime(reactionTime)
            showMissCount(quizViewModel.skippedCount.toString())
            setBallState(quizViewModel.quizIndex, "0", false)
            // After the chosen button turns red, the correct option is found by comparing
            // correctAnswer to each button's text in order, and the first match gets the correct
            // background.
            button.background = resources.getDrawable(R.drawable.wrong_btn_bg)

            //set ans to the correct option
            if (quizResponse.questions!![quizViewModel.quizIndex]!!.correctAnswer!!.equals(viewBinder.firstImageButton.text)) {
                viewBinder.firstImageButton.background = resources.getDrawable(R.drawable.corrent_ans_bg)
            } else if (quizResponse.questions!![quizViewModel.quizIndex]!!.correctAnswer!! == viewBinder.firstButton.text) {
                viewBinder.firstButton.background = resources.getDrawable(R.drawable.corrent_ans_bg)
            } else if (quizResponse.questions!![quizViewModel.quizIndex]!!.correctAnswer!! == viewBinder.factsButton.text) {
                viewBinder.factsButton.background = resources.getDrawable(R.drawable.corrent_ans_bg)
            } else if (quizResponse.questions!![quizViewModel.quizIndex]!!.correctAnswer!! == viewBinder.feedbackButton.text) {
                viewBinder.feedbackButton.background = resources.getDrawable(R.drawable.corrent_ans_bg)
            }
        }
    }

    /**
     * Called right after a tap, before scoring, so a second tap during the delayed animations
     * cannot score the same question again.
     */
    fun disableAnswerButtons() {
        viewBinder.firstImageButton.isClickable = false
        viewBinder.firstButton.isClickable = false
        viewBinder.factsButton.isClickable = false
        viewBinder.feedbackButton.isClickable = false
    }

    fun enableAnswerButtons() {
        viewBinder.firstImageButton.isClickable = true
        viewBinder.firstButton.isClickable = true
        viewBinder.factsButton.isClickable = true
        viewBinder.feedbackButton.isClickable = true
    }

    /**
     * Maps question index 0 to 5 onto one label and one ball image each; any other index changes
     * nothing.
     */
    fun setBallState(index: Int, text: String, isCorrect: Boolean) {
        when (index) {
            0 -> {
                viewBinder.countText.text = text
                viewBinder.firstImage.setImageDrawable(if (isCorrect) getGreenBallDrawable() else getRedBallDrawable())
            }

            1 -> {
                viewBinder.summaryText.text = text
                viewBinder.secondImage.setImageDrawable(if (isCorrect) getGreenBallDrawable() else getRedBallDrawable())
            }

            2 -> {
                viewBinder.captionText.text = text
                viewBinder.iconImage.setImageDrawable(if (isCorrect) getGreenBallDrawable() else getRedBallDrawable())
            }

            3 -> {
                viewBinder.detailText.text = text
                viewBinder.badgeImage.setImageDrawable(if (isCorrect) getGreenBallDrawable() else getRedBallDrawable())
            }

            4 -> {
                viewBinder.statusText.text = text
                viewBinder.busStandImage.setImageDrawable(if (isCorrect) getGreenBallDrawable() else getRedBallDrawable())
            }

            5 -> {
                viewBinder.footerText.text = text
                viewBinder.fourthImage.setImageDrawable(if (isCorrect) getGreenBallDrawable() else getRedBallDrawable())
            }
        }
    }

    /**
     * Same slot order as setBallState; for an index outside 0 to 5 it returns a new ImageView that
     * is not in the layout, so drawing on it has no visible effect.
     */
    fun getBallView(index: Int): ImageView {
        return when (index) {

            0 -> viewBinder.firstImage
            1 -> viewBinder.secondImage
            2 -> viewBinder.iconImage
            3 -> viewBinder.badgeImage
            4 -> viewBinder.busStandImage
            5 -> viewBinder.fourthImage
            else -> ImageView(this)
        }
    }

    /**
     * Accumulates reaction times into totalCount.
     */
    fun addToTotalTime(reactionTime: Int) {
        quizViewModel.totalCount = quizViewModel.totalCount + reactionTime
    }

    fun showReactionTime(reactionTime: Int) {
        // Pads single-digit values to two digits: 7 becomes "07" and 15 stays "15".
        val formattedTime = if (reactionTime.toString().length == 1) "0$reactionTime" else "$reactionTime"
        val formattedReactionTime = "<b>$formattedTime secs</b> "
        viewBinder.labelText.text = Html.fromHtml(
            String.format(
                resources.getString(R.string.text_reaction),
                formattedReactionTime
            )
        )
    }

    /**
     * The count is wrapped in a font color tag and placed into the text_hits string, which must
     * have one format slot.
     */
    fun showHitCount(text: String) {
        val content = "<font color='${Color.parseColor("#C2E281")}'>$text</font>"
        viewBinder.subtitleText.text = Html.fromHtml(String.format(resources.getString(R.string.text_hits), content))
    }

    /**
     * Same as showHitCount but places the value into text_misses in a different color.
     */
    fun showMissCount(skippedCount: String) {
        val content = "<font color='${Color.parseColor("#F16565")}'>$skippedCount</font>"
        viewBinder.timeText.text = Html.fromHtml(String.format(resources.getString(R.string.text_misses), content))
    }

    /**
     * Exceptions from the list lookups are swallowed, so a bad index leaves quizResponse
     * unchanged.
     */
    fun recordAnswer(index: Int, time: String, isCorrect: Boolean, score: String) {
        try {
            quizResponse.questions?.get(index)?.responseTime = time
            quizResponse.questions?.get(quizViewModel.quizIndex)?.isCorrect = isCorrect
            quizResponse.questions?.get(quizViewModel.quizIndex)?.score = score
        } catch (e: Exception) {

        }
    }

    /**
     * For an index within questions, this resets the four buttons, fills in the question and
     * options and restarts the countdown; otherwise it ends the quiz, may send the results, and
     * opens the review screen.
     */
    fun showQuestion(index: Int) {
        if (index < quizResponse.questions!!.size) {
            // queNo is one-based: index 0 is stored as 1.
            quizResponse.questions?.get(index)?.queNo = index + 1
            enableAnswerButtons()
            viewBinder.firstImageButton.background =
                resources.getDrawable(R.drawable.normal_bg_btn)
            viewBinder.firstButton.background =
                resources.getDrawable(R.drawable.normal_bg_btn)
            viewBinder.factsButton.background =
                resources.getDrawable(R.drawable.normal_bg_btn)
            viewBinder.feedbackButton.background =
                resources.getDrawable(R.drawable.normal_bg_btn)
            // Every "*" in the question text is shown as "x".
            viewBinder.valueText.text =
                quizResponse.questions?.get(index)?.questionText?.replace("*", "x")
            viewBinder.firstImageButton.text =
                quizResponse.questions?.get(index)?.fourOptions?.get(DEFAULT_INDEX)
            viewBinder.firstButton.text =
                quizResponse.questions?.get(index)?.fourOptions?.get(1)
            viewBinder.factsButton.text =
                quizResponse.questions?.get(index)?.fourOptions?.get(2)
            viewBinder.feedbackButton.text =
                quizResponse.questions?.get(index)?.fourOptions?.get(3)
            // Buttons are enabled again above, before the timer restarts.
            countDownTimer.start()
        } else {
            // Finishing branch, reached when scheduleAnimations (or resetQuiz) asks for an index
            // at or past questions.size.
            cancelCountDown()
            // currentIndex receives the summed reaction times and totalQuestions the summed
            // scores; both are set on quizResponse before it is serialized.
            quizResponse.currentIndex = quizViewModel.totalCount
            val totalQuestions = quizViewModel.correctCount
            val context = quizViewModel.context

            var id: String?
            try {
                // The id comes from the "time" preferences under "unique_id", the key the replay
                // button also writes; a failed read leaves it empty.
                val prefs = context?.getSharedPreferences("time", Context.MODE_PRIVATE)
                id = prefs!!.getString("unique_id", "")
                if (id == "") {
                    id = ""
                }
            } catch (e: Exception) {
                e.printStackTrace()
                id = ""
            }
            val uniqueId = id ?: ""
            var userName = ""
            // Builds initials from first and last name: "Ab Cd" gives "AC". An empty part, such as
            // from a double space, throws on [0], and the catch keeps whatever letters were
            // already collected.
            try {
                val n =
                    AppState2.userInfo?.firstName + " " + AppState2.userInfo?.lastName
                for (j in n.split(" ").toTypedArray().indices) {
                    userName = userName + n.split(" ").toTypedArray()[j].trim()[0]
                }
            } catch (e: java.lang.Exception) {
            }
            // Uses oldUserId if it is set and nonzero, otherwise userId, otherwise 0.
            var userId = AppState2.userInfo?.oldUserId ?: 0L
            if (userId == 0L) {
                userId = AppState2.userInfo?.userId?.toLong() ?: 0L
            }

            // isConnected stays false in airplane mode, so no data is sent then; a toast is posted
            // instead.
            var isConnected = false
            if (Settings.Global.getInt(
                    context!!.contentResolver,
                    Settings.Global.AIRPLANE_MODE_ON, 0
                ) != 0
            ) {
                Handler(Looper.getMainLooper()).post(ContextToastTask(context, 1))
            } else {
                val cm: ConnectivityManager =
                    context.getSystemService(Context.CONNECTIVITY_SERVICE) as ConnectivityManager
                // From Android Q on, the active network counts as connected only if it has a
                // cellular, Wi-Fi or Ethernet transport; older versions use activeNetworkInfo's
                // isConnectedOrConnecting.
                if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.Q) {
                    val capabilities = cm.getNetworkCapabilities(cm.activeNetwork)
                    if (capabilities != null && (capabilities.hasTransport(
                            NetworkCapabilities.TRANSPORT_CELLULAR
                        ) || capabilities.hasTransport(NetworkCapabilities.TRANSPORT_WIFI) || capabilities
                            .hasTransport(NetworkCapabilities.TRANSPORT_ETHERNET))
                    ) {
                        isConnected = true
                    }
                } else {
                    val networkInfo: NetworkInfo? = cm.activeNetworkInfo

                    if (networkInfo != null && (networkInfo.isConnectedOrConnecting)) isConnected =
                        true
                }
            }
            // Sending is fire-and-forget in a scope of its own, so this screen's finish below does
            // not cancel it. Navigation does not wait for it.
            if (isConnected) {
                CoroutineScope(Dispatchers.Main).launch {
                    quizViewModel.sendQuizData(
                        uniqueId,
                        userId,
                        totalQuestions,
                        userName,
                        quizResponse
                    )
                }
            }
            System.gc()
            // The updated quizResponse goes under "response" inside a bundle stored as "data", the
            // same layout onCreate reads, alongside "game_details".
            val args = Bundle()
            quizResponse.totalQuestions = quizViewModel.correctCount
            args.putSerializable("response", quizResponse)
            val intent = Intent(
                this,
                QuizReviewScreen::class.java
            )
            intent.putExtra("game_details", gameDetails)
            intent.putExtra("data", args)
            startActivity(intent)
            // finish removes this screen, so going back from the review screen does not return
            // here.
            finish()
            overridePendingTransition(
                R.anim.slide_in_right,
                R.anim.slide_out_left
            )
        }
    }

    /**
     * Puts the view model counters and the score display back to their start, builds a fresh
     * countdown of 91000 ms and shows the first question; it needs quizResponse and gameDetails
     * set first.
     */
    fun resetQuiz() {
        quizViewModel.quizIndex = DEFAULT_INDEX
        quizViewModel.selectedIndex = -1
        quizViewModel.correctCount = DEFAULT_INDEX
        quizViewModel.wrongCount = DEFAULT_INDEX
        quizViewModel.skippedCount = DEFAULT_INDEX
        quizViewModel.totalCount = DEFAULT_INDEX
        // Each call creates a new timer object, so any earlier one should already be cancelled by
        // the caller.
        countDownTimer = QuizCountdownTimer(this, 91 * 1000L)
        viewBinder.amountText.text = "01:30"
        showMissCount("0")
        showHitCount("0")
        viewBinder.titleText.text =
            String.format(
                resources.getString(R.string.team_name),
                quizResponse.teams?.team1,
                quizResponse.teams?.team2
            )
        viewBinder.nextText.text = gameDetails.gameName
        // Marks the first ball slot as the question being attempted.
        QuizImageHelper.setDrawableFromResource(
            this,
            R.drawable.ans_attempt_ball,
            getBallView(quizViewModel.quizIndex)
        )
        showQuestion(quizViewModel.quizIndex)
    }

    /**
     * Clears pending animation steps before leaving, so the delayed showQuestion cannot run after
     * finish.
     */
    fun navigateToHome() {
        val intent =
            Intent(this, MSVQuizHomeScreen::class.java)
        handler.removeCallbacksAndMessages(null)
        intent.putExtra("game_details", gameDetails)
        startActivity(intent)
        finish()
        overridePendingTransition(R.anim.slide_in_left, R.anim.slide_out_right)
    }

    fun getGreenBallDrawable(): Drawable = resources.getDrawable(R.drawable.quiz_view_green_ball)
    fun getRedBallDrawable(): Drawable = resources.getDrawable(R.drawable.quiz_view_red_ball)


    /**
     * Back goes to the home screen rather than simply closing.
     */
    override fun onBackPressed() {
        cancelCountDown()
        navigateToHome()
    }

    /**
     * Replay (titleImage), close (dateText), home (nextImage) and the four answer buttons are told
     * apart here.
     */
    override fun onClick(v: View?) {
        if (v == viewBinder.titleImage) {
            AnalyticsTracker.instance.logEvent(AnalyticsTracker.EventName.REPLAY_FROM_THE_GAME)
            viewBinder.fabProgress.visibility = View.VISIBLE
            viewBinder.titleImage.isEnabled = false
            // Replay work runs after 2000 ms on a separate handler, which navigateToHome's
            // removeCallbacksAndMessages does not clear.
            Handler(mainLooper).postDelayed({
                var index = DEFAULT_INDEX
                cancelCountDown()
                QuizImageHelper.setDrawableFromResource(this, R.drawable.unselect_ball, viewBinder.firstImage)
                QuizImageHelper.setDrawableFromResource(this,R.drawable.unselect_ball,viewBinder.secondImage)
                QuizImageHelper.setDrawableFromResource(this,R.drawable.unselect_ball,viewBinder.iconImage)
                QuizImageHelper.setDrawableFromResource(this,R.drawable.unselect_ball,viewBinder.badgeImage)
                QuizImageHelper.setDrawableFromResource(this,R.drawable.unselect_ball,viewBinder.busStandImage)
                QuizImageHelper.setDrawableFromResource(this,R.drawable.unselect_ball,viewBinder.fourthImage)
                viewBinder.countText.text=""
                viewBinder.summaryText.text=""
                viewBinder.captionText.text=""
                viewBinder.detailText.text=""
                viewBinder.statusText.text=""
                viewBinder.footerText.text=""
                // Answer buttons stay disabled here; only showQuestion enables them again.
                disableAnswerButtons()
                (findCachedView(R.id.score) as TextView).text = "0"
                // A fresh id is built from a random UUID plus the current UTC time and saved under
                // the key showQuestion later reads when sending results.
                val uniqueID =
                    UUID.randomUUID().toString() + AppHelper.getUtcTimeMillis()

                AppHelper.putStringPref(quizViewModel.context, "time", "unique_id", uniqueID)

                // The new question list is requested only with an active network; the result
                // arrives through quizListLiveData and the observer registered in onCreate.
                if (AppHelper.hasActiveNetwork(quizViewModel.context)) {
                    quizViewModel.viewModelScope.launch {
                        quizViewModel.callQuizList(uniqueID)
                    }
                }
            }, 2000)
        } else if (v == viewBinder.dateText) {
            // Close finishes this screen directly, without opening the home screen, after clearing
            // the timer and pending animation steps.
            cancelCountDown()
            handler.removeCallbacksAndMessages(null)
            finish()
            overridePendingTransition(R.anim.slide_in_left, R.anim.slide_out_right)
        } else if (v == viewBinder.nextImage) {
            cancelCountDown()
            navigateToHome()
        } else if (v == viewBinder.firstImageButton) {
            // Every answer button runs the same order: sound, stop the timer, block further taps,
            // score, then schedule the next question.
            playBatSound()
            cancelCountDown()
            disableAnswerButtons()
            checkAnswer(viewBinder.firstImageButton)
            scheduleAnimations()
        } else if (v == viewBinder.firstButton) {
            playBatSound()
            cancelCountDown()
            disableAnswerButtons()
            checkAnswer(viewBinder.firstButton)
            scheduleAnimations()
        } else if (v == viewBinder.factsButton) {
            playBatSound()
            cancelCountDown()
            disableAnswerButtons()
            checkAnswer(viewBinder.factsButton)
            scheduleAnimations()
        } else if (v == viewBinder.feedbackButton) {
            playBatSound()
            cancelCountDown()
            disableAnswerButtons()
            checkAnswer(viewBinder.feedbackButton)
            scheduleAnimations()

        }
    }

    /**
     * The background image is loaded again after a configuration change.
     */
    override fun onConfigurationChanged(newConfig: Configuration) {
        super.onConfigurationChanged(newConfig)
        AppHelper.loadImageById(R.drawable.quiz_view_bg,findCachedView(R.id.quiz_bg) as ImageView,R.drawable.quiz_view_bg)
    }

    /**
     * Expects intent extras "data" (a bundle with a serialized "response") and "game_details";
     * without them the casts below throw.
     */
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // Only devices where is_mobile is true are locked to portrait.
        if (resources.getBoolean(R.bool.is_mobile)) {
            requestedOrientation =
                ActivityInfo.SCREEN_ORIENTATION_PORTRAIT
        }

        viewBinder = DataBindingUtil.setContentView(this, R.layout.quiz_view)

        // Failures starting the opening sound are ignored.
        try {
            mediaPlayer = MediaPlayer.create(this, R.raw.crowd_cheering)
            mediaPlayer?.start()
        } catch (e: java.lang.Exception) {
        }

        // The factory receives this activity and the value 2.
        quizViewModel = ViewModelProvider(
            this,
            QuizHomeViewModelFactory(this, 2)
        )[QuizViewModel2::class.java]

        quizResponse=
            intent?.getBundleExtra("data")?.getSerializable("response") as IPLQuestionsResponse
        gameDetails = intent.extras?.getSerializable("game_details") as QuizGameListServiceResponse

        // resetQuiz must follow the two assignments above, because it reads quizResponse.teams and
        // gameDetails.gameName and then shows the first question.
        resetQuiz()

        // Listeners are attached after resetQuiz, so the first question is already on screen when
        // taps can arrive.
        viewBinder.firstImageButton.setOnClickListener(this)
        viewBinder.firstButton.setOnClickListener(this)
        viewBinder.factsButton.setOnClickListener(this)
        viewBinder.feedbackButton.setOnClickListener(this)
        viewBinder.dateText.setOnClickListener(this)
        viewBinder.titleImage.setOnClickListener(this)

        viewBinder.nextImage?.setOnClickListener(this)

        val typeface = Typefaces.getTypeface(this,
                resources.getString(R.string.kitaboo_bookshelf_font_file_name)
            )!!
        val closeIcon=viewBinder.dateText
        closeIcon.typeface = typeface
        closeIcon.isAllCaps = false
        closeIcon.text="\u221e"

        // Handles the question list requested by the replay button.
        quizViewModel.quizListLiveData.observe(this, QuizResponseObserver(this))
        AppHelper.loadImageById(R.drawable.quiz_view_bg,findCachedView(R.id.quiz_bg) as ImageView,R.drawable.quiz_view_bg)
    }

    /**
     * Stops playback when the screen pauses; errors from stopping an unprepared player are
     * ignored.
     */
    override fun onPause() {
        super.onPause()
        try {
            mediaPlayer?.stop()
        } catch (e: Exception) {

        }
    }

    /**
     * Releasing and clearing the player here means no sound outlives the activity.
     */
    override fun onDestroy() {
        mediaPlayer?.release()
        mediaPlayer = null
        super.onDestroy()
    }
}
