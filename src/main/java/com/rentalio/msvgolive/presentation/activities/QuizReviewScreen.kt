/*
 * Shows the review of a finished quiz and its follow-up actions: replay, leaderboard and share.
 * onCreate fills the screen from the QuizData and GameInfo passed in the launching intent and
 * colours up to six ball slots as right or wrong. It then wires a QuizHomeViewModel whose rank and
 * points LiveData feed observer objects, and starts an asynchronous short dynamic link request.
 * All taps on the score, streak, back, leaderboard and logo views go through onClick, which relies
 * on viewBinding, gameDetails and quizHomeViewModel already being set by onCreate. A leaderboard
 * opened with request code 101 that returns RESULT_OK also closes this screen through
 * onActivityResult.
 */
package com.rentalio.msvgolive.presentation.activities

import app.analytics.Typefaces
import android.content.ClipData
import android.content.ClipboardManager
import android.content.Context
import android.content.Intent
import android.content.pm.ActivityInfo
import android.content.res.Configuration
import android.graphics.Bitmap
import android.graphics.Color
import android.net.ConnectivityManager
import android.net.NetworkCapabilities
import android.os.Build
import android.os.Bundle
import android.os.Handler
import android.os.Looper
import android.provider.Settings
import android.text.Html
import android.view.View
import android.widget.ImageView
import android.widget.RelativeLayout
import android.widget.TextView
import android.widget.Toast
import androidx.appcompat.widget.ShowOptionsTask
import androidx.core.content.FileProvider
import androidx.databinding.DataBindingUtil
import androidx.lifecycle.ViewModelProvider
import app.ui.callbacks.BaseActivity
import app.ui.callbacks.ClickDispatcher
import app.ui.callbacks.DispatchCallback
import app.ui.callbacks.QuizResultObserver
import app.ui.callbacks.QuizScoreObserver
import app.ui.callbacks.ScoreObserver
import app.ui.callbacks.ShareLinkBuilder
import com.rentalio.msvgolive.R
import com.rentalio.msvgolive.utils.AnalyticsTracker
import app.databinding.AbstractDashboardBinding
import app.TaskDispatcher
import factory.QuizHomeViewModelFactory
import app.firebase.CoreUtils
import com.google.firebase.ktx.Firebase
import app.fragments.ContextToastTask
import java.io.File
import java.io.FileOutputStream
import java.io.IOException
import app.model.GameInfo
import app.model.QuizData
import app.prefs.AppFlags
import app.prefs.AppHelper
import app.prefs.AppState2
import app.viewmodel.QuizHomeViewModel

/**
 * Activity that is its own click listener for most controls; its fields are filled once in
 * onCreate and read later by onClick.
 */
class QuizReviewScreen : BaseActivity(), View.OnClickListener {
    /**
     * Created in onCreate; the safe calls in onClick skip the replay work while this is still
     * null.
     */
    private var quizHomeViewModel: QuizHomeViewModel? = null
    /**
     * Assigned by DataBindingUtil in onCreate; any access before that throws
     * UninitializedPropertyAccessException.
     */
    lateinit var viewBinding: AbstractDashboardBinding
    /**
     * Read from the "response" entry of the "data" bundle extra; onCreate then dereferences it
     * with !! throughout.
     */
    var quizResponse: QuizData? = null
    var currentIndex = DEFAULT_VALUE
    /**
     * Appended after a newline to the share text; while it is still empty, the shared text ends
     * with that newline.
     */
    var shareLink: String = ""
    /**
     * Read from the "game_details" extra; supplies the game name shown on screen and the
     * leaderboard URL and gameId used in onClick.
     */
    lateinit var gameDetails: GameInfo

    /*
     *  Description : closeScreen method is used to close current screen and go to previous one
     */
    fun closeScreen() {

        // The transition is overridden right after finish so the closing uses the left/right slide
        // pair instead of the default animation.
        finish()
        overridePendingTransition(R.anim.slide_in_left, R.anim.slide_out_right)
    }

    fun showHighestScore(score: String) {
        // The score is wrapped in a font tag so that Html.fromHtml styles only the score inside
        // the formatted string resource; onCreate first calls this with "0".
        val hightScore =
            "<font color='" + Color.parseColor("#F9E700") + "'>" + score + "</font>"
        viewBinding.titleText.text =
            Html.fromHtml(String.format(resources.getString(R.string.msg_highest_screen_review_screen), hightScore))

    }

    /**
     * @param ballView is to update ball image based on the player result.
     * @param ballScoreView is to update ball score based on the player results.
     * @param isCorrect is used to check ball result is correct or wrong.
     * @param score is to update not ball score as per results.
     *
     */
    private fun setBallResult(
        ballView: ImageView,
        ballScoreView: TextView,
        isCorrect: Boolean,
        score: String?
    ) {
        // The text is set in both branches; a null score leaves the view with empty text.
        ballScoreView.text = score
        // Correct answers get the green_ball drawable and a green-toned text colour; anything else
        // gets red_ball and a red-toned colour.
        if (isCorrect) {
            ballScoreView.setTextColor(
                Color.parseColor("#68FF63")
            )
            ballView.setImageDrawable(resources.getDrawable(R.drawable.green_ball))
        } else {
            ballScoreView.setTextColor(Color.parseColor("#F16565"))
            ballView.setImageDrawable(resources.getDrawable(R.drawable.red_ball))
        }
    }

    @Deprecated("Deprecated in Java")
    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        // Only RESULT_OK for request 101, the leaderboard started in onClick, closes this screen
        // as well; all other results just reach super.
        if (resultCode == RESULT_OK) {
            when (requestCode) {
                101 -> closeScreen()
            }
        }
        super.onActivityResult(requestCode, resultCode, data)
    }

    /**
     * Replaces the default back handling by opening the quiz list and then closing, so super is
     * never called.
     */
    override fun onBackPressed() {
        startActivity(Intent(this@QuizReviewScreen, MSVQuizListScreen::class.java))
        closeScreen()
    }

    /*
     *  Description : onClick is an inbuilt function of onClickListener which will be called
     *                once click event happens.
     */
    override fun onClick(view: View?) {
        // Matches by view identity against the binding's views; a view that matches no branch does
        // nothing.
        when (view) {
            viewBinding.scoreText -> {
                closeScreen()
            }
            // Replay: shows the progress bar, reloads the quiz list and swaps in a fresh
            // QuizResultObserver; removing the old observers first keeps repeated taps from
            // stacking several observers on quizList.
            viewBinding.backImage -> {
                AnalyticsTracker.logEvent(AnalyticsTracker.EventName.REPLAY_FROM_THE_SCOREBOARD)
                viewBinding.progressBar.visibility = View.VISIBLE
                quizHomeViewModel?.loadQuizList()
                quizHomeViewModel?.quizList?.removeObservers(this)
                quizHomeViewModel?.quizList?.observe(this, QuizResultObserver(this))
            }
            viewBinding.actionContainer, viewBinding.closeImage -> {
                // Online only when airplane mode is off and a cellular, Wi-Fi or Ethernet network is active
                val isConnected: Boolean
                // An AIRPLANE_MODE_ON value of 0 means airplane mode is off; from Android Q the
                // active network's transports are checked, and older versions fall back to
                // NetworkInfo.isConnectedOrConnecting.
                if (Settings.Global.getInt(contentResolver, Settings.Global.AIRPLANE_MODE_ON, 0) == 0) {
                    val manager = getSystemService(Context.CONNECTIVITY_SERVICE) as ConnectivityManager
                    if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.Q) {
                        val capabilities = manager.getNetworkCapabilities(manager.activeNetwork)
                        isConnected = capabilities != null && (
                            capabilities.hasTransport(NetworkCapabilities.TRANSPORT_CELLULAR) ||
                                capabilities.hasTransport(NetworkCapabilities.TRANSPORT_WIFI) ||
                                capabilities.hasTransport(NetworkCapabilities.TRANSPORT_ETHERNET))
                    } else {
                        val activeNetworkInfo = manager.activeNetworkInfo
                        isConnected = activeNetworkInfo != null && activeNetworkInfo.isConnectedOrConnecting
                    }
                } else {
                    // With airplane mode on, ContextToastTask is posted to the main looper and the
                    // device counts as offline, so the connection toast below is shown as well.
                    Handler(Looper.getMainLooper()).post(ContextToastTask(this, 1))
                    isConnected = false
                }
                if (isConnected) {
                    AnalyticsTracker.logEvent(AnalyticsTracker.EventName.LEADERBOARD_OPENED_FROM_SCOREBOARD)
                    // Positional placeholders fill page, gameId and userId in that order; for
                    // leaderboardUrl U, gameId 7 and userId 42 the path becomes U +
                    // "?page=result&gameId=7&userId=42", and a null userId is formatted as "null".
                    val queryParams = "?page=%1\$s&gameId=%2\$s&userId=%3\$s"
                    var path = gameDetails.leaderboardUrl
                    path = path + String.format(
                        queryParams,
                        "result",
                        gameDetails.gameId,
                        AppState2.userInfo?.userId
                    )
                    val intent = Intent(this@QuizReviewScreen, MathQuizLeaderboard::class.java)
                    val dataInfo = Bundle()
                    dataInfo.putString("path", path)
                    intent.putExtras(dataInfo)
                    // Request code 101 ties this launch to onActivityResult, which closes this
                    // screen when the leaderboard returns RESULT_OK.
                    startActivityForResult(intent, 101)
                    overridePendingTransition(R.anim.slide_in_right, R.anim.slide_out_left)
                } else {
                    Toast.makeText(
                        this,
                        resources.getString(R.string.msv_internet_connection_unavailable_msg),
                        Toast.LENGTH_SHORT
                    ).show()
                }
            }
            viewBinding.streakText -> {
                AnalyticsTracker.logEvent(AnalyticsTracker.EventName.SHARE_FROM_SCOREBOARD)
                // Disabled so a second tap cannot start another capture; in this method it is
                // re-enabled only when writing the file fails.
                viewBinding.streakText.isEnabled = false
                val viewToBeShare = findViewById<RelativeLayout>(R.id.review_parent)
                viewToBeShare.isDrawingCacheEnabled = true
                // Logo, share and back controls are hidden before drawingCache is read so they are
                // left out of the captured bitmap, then made visible again right after.
                viewBinding.logoImage.visibility = View.INVISIBLE
                viewBinding.streakText.visibility = View.INVISIBLE
                viewBinding.backImage.visibility = View.INVISIBLE

                var bitmap = viewToBeShare.drawingCache
                viewBinding.backImage.visibility = View.VISIBLE
                viewBinding.logoImage.visibility = View.VISIBLE
                viewBinding.streakText.visibility = View.VISIBLE
                // Each share writes to this same file under AppFlags.storageDir, replacing the
                // previous capture.
                val snapshots = File("${AppFlags.storageDir}/.msvgolive//screenshot.png")
                try {
                    val output = FileOutputStream(snapshots)
                    bitmap.compress(Bitmap.CompressFormat.JPEG, 100, output)
                    output.flush()
                    output.close()
                } catch (e: IOException) {
                    e.printStackTrace()
                    viewBinding.streakText.isEnabled = true
                    return
                }

                try {
                    // The authority is the package name plus ".provider"; FileProvider throws
                    // IllegalArgumentException if no provider with that authority covers the file,
                    // which the catch below swallows.
                    val imageUri = FileProvider.getUriForFile(
                        this,
                        getPackageName() + ".provider",
                        snapshots
                    )
                    val sharedIntent = Intent(Intent.ACTION_SEND)
                    sharedIntent.type = "image/*"

                    val shareBody =
                        resources.getString(R.string.share_game_super_over_text) + "\n"+shareLink
                    // NEW_TASK is set on the inner intent, which reaches the chooser's target
                    // together with the text and image stream extras.
                    sharedIntent.flags = Intent.FLAG_ACTIVITY_NEW_TASK
                    sharedIntent.putExtra(Intent.EXTRA_TEXT, shareBody)
                    sharedIntent.putExtra(Intent.EXTRA_STREAM, imageUri)
                    startActivity(
                        Intent.createChooser(
                            sharedIntent,
                            "Share"
                        )
                    )
                    // The same share text is also copied to the clipboard so it can be pasted
                    // where the target app drops EXTRA_TEXT.
                    val clipboard =
                        getSystemService(Context.CLIPBOARD_SERVICE) as ClipboardManager
                    val clip = ClipData.newPlainText("label", shareBody)
                    clipboard.setPrimaryClip(clip)
                    // ShowOptionsTask runs on the main looper 500 ms after the chooser is started.
                    android.os.Handler(Looper.getMainLooper()).postDelayed(
                        ShowOptionsTask(this),
                        500
                    )
                } catch (e: Exception) {
                    e.printStackTrace()
                }
            }
            viewBinding.coinsText -> {
            }
            // Same result as the back button: opens the quiz list, then closes this screen.
            viewBinding.logoImage -> {

                startActivity(Intent(this@QuizReviewScreen, MSVQuizListScreen::class.java))
                closeScreen()
            }
        }
    }

    /*
     *  Description : onCreate method is a very first AC life cycle object created and the code
     *                load on this method will execute first and it is mandatory.
     *  Params : savedInstanceState - Instance value
     */

    public override fun onCreate(savedInstanceState: Bundle?) {

        super.onCreate(savedInstanceState)
        // Must run before anything touches viewBinding, since every later step and onClick read
        // through it.
        viewBinding = DataBindingUtil.setContentView(this, R.layout.quiz_review)
        val domainLocal = "?campaign_name=" + "liga_landing_page"

        // The link request is asynchronous: success goes to DispatchCallback with this activity
        // and failure to TaskDispatcher.recordCallback, so the rest of onCreate does not wait for
        // it.
        CoreUtils.buildShortDynamicLink(
            CoreUtils.getDynamicLinks(Firebase),
            ShareLinkBuilder(domainLocal)
        )
            .addOnSuccessListener(
                DispatchCallback(this)
            )
            .addOnFailureListener(
                TaskDispatcher.recordCallback
            )
        val intent = intent
        val args = intent?.getBundleExtra("data")
        // Both casts are to non-null types, so a missing "data" bundle, "response" entry or
        // "game_details" extra throws here and the screen does not open.
        quizResponse = args?.getSerializable("response") as QuizData
        val extras = intent.extras
        gameDetails = extras?.getSerializable("game_details") as GameInfo
        viewBinding.descriptionText.text = gameDetails.gameName
        // rankText shows the total number of questions from the response.
        viewBinding.rankText.text = quizResponse!!.totalQuestions.toString()

        // Fills the team_name resource with both team names; a null teams object makes each
        // argument format as "null".
        viewBinding.nameText.text = String.format(
            resources.getString(R.string.team_name),
            quizResponse!!.teams?.team1,
            quizResponse!!.teams?.team2
        )

        showHighestScore("0")
        // questions!! throws when the list is null; only indices 0 to 5 map to ball_1 to ball_6,
        // and later questions are ignored.
        for (i in quizResponse!!.questions!!.indices) {
            when (i) {
                0 -> {
                    val ball = findViewById<ImageView>(R.id.ball_1)
                    val ballScore = findViewById<TextView>(R.id.ball_score_1)
                    if (quizResponse!!.questions?.get(i) != null) {
                        val question = quizResponse!!.questions?.get(i)
                        val results = question?.isCorrect
                        if (results != null) {
                            // Unlike slots 2 to 6, slot 1 is filled even when the score is null,
                            // which leaves empty score text.
                            setBallResult(ball, ballScore, results, question?.score)
                        }
                    }
                }
                1 -> {
                    val ball = findViewById<ImageView>(R.id.ball_2)
                    val ballScore = findViewById<TextView>(R.id.ball_score_2)
                    if (quizResponse!!.questions?.get(i) != null) {
                        val question = quizResponse!!.questions?.get(i)
                        val results = question?.isCorrect
                        val score = question?.score
                        if (results != null && score != null) {
                            setBallResult(ball, ballScore, results, score)
                        }
                    }
                }
                2 -> {
                    val ball = findViewById<ImageView>(R.id.ball_3)
                    val ballScore = findViewById<TextView>(R.id.ball_score_3)
                    if (quizResponse!!.questions?.get(i) != null) {
                        val question = quizResponse!!.questions?.get(i)
                        val results = question?.isCorrect
                        val score = question?.score
                        if (results != null && score != null) {
                            setBallResult(ball, ballScore, results, score)
                        }
                    }
                }
                3 -> {
                    val ball = findViewById<ImageView>(R.id.ball_4)
                    val ballScore = findViewById<TextView>(R.id.ball_score_4)
                    if (quizResponse!!.questions?.get(i) != null) {
                        val question = quizResponse!!.questions?.get(i)
                        val results = question?.isCorrect
                        val score = question?.score
                        if (results != null && score != null) {
                            setBallResult(ball, ballScore, results, score)
                        }
                    }
                }
                4 -> {
                    val ball = findViewById<ImageView>(R.id.ball_5)
                    val ballScore = findViewById<TextView>(R.id.ball_score_5)
                    if (quizResponse!!.questions?.get(i) != null) {
                        val question = quizResponse!!.questions?.get(i)
                        val results = question?.isCorrect
                        val score = question?.score
                        if (results != null && score != null) {
                            setBallResult(ball, ballScore, results, score)
                        }
                    }
                }
                5 -> {
                    val ball = findViewById<ImageView>(R.id.ball_6)
                    val ballScore = findViewById<TextView>(R.id.ball_score_6)
                    if (quizResponse!!.questions?.get(i) != null) {
                        val question = quizResponse!!.questions?.get(i)
                        val results = question?.isCorrect
                        val score = question?.score
                        if (results != null && score != null) {
                            setBallResult(ball, ballScore, results, score)
                        }
                    }
                }
            }
        }
        // The is_mobile resource boolean decides whether the screen is locked to portrait.
        if (getResources().getBoolean(R.bool.is_mobile)) {
            requestedOrientation = ActivityInfo.SCREEN_ORIENTATION_PORTRAIT
        }
        // ViewModelProvider returns the QuizHomeViewModel kept for this activity, built by the
        // factory from this activity and 1.
        quizHomeViewModel =
            ViewModelProvider(
                this,
                QuizHomeViewModelFactory(
                    this,
                    1
                )
            ).get(QuizHomeViewModel::class.java)
        // Loading is started before rank and points are observed; the LiveData observers are bound
        // to this activity's lifecycle.
        quizHomeViewModel?.loadLeaderboard()
        quizHomeViewModel?.rank?.observe(this, ScoreObserver(this))
        quizHomeViewModel?.points?.observe(this, QuizScoreObserver(this))
        val font = resources.getString(R.string.kitaboo_bookshelf_font_file_name)
        // The !! throws if Typefaces cannot provide the font named by the string resource.
        val tf = Typefaces.getTypeface(this, font)!!
        viewBinding.scoreText.typeface = tf
        viewBinding.scoreText.isAllCaps = false
        viewBinding.scoreText.text = "\u221E"
        viewBinding.scoreText.setOnClickListener(this)
        viewBinding.streakText.setOnClickListener(this)
        viewBinding.backImage.setOnClickListener(this)
        // Safe calls because these binding fields are nullable, which data binding generates for
        // views absent from some layout variants.
        viewBinding.actionContainer?.setOnClickListener(this)
        viewBinding.closeImage?.setOnClickListener(this)
        viewBinding.logoImage?.setOnClickListener(this)
        // The footer is the only control routed to ClickDispatcher instead of this activity's
        // onClick.
        viewBinding.footerText?.setOnClickListener(
            ClickDispatcher(
                this
            )
        )
        // Ads are shown only when userAdsFlag equals 1; the two text lines come from the first
        // userAds entry, joined by a newline, and a missing part is appended as "null".
        val isAdOn = AppState2.userInfo?.userAdsFlag == 1
        if (isAdOn) {
            viewBinding.rootLayout?.visibility = View.VISIBLE
            var subTitleText =
                AppState2.userInfo?.userAds?.get(0)?.ligaTexts?.string1 + "\n"
            subTitleText += AppState2.userInfo?.userAds?.get(0)?.ligaTexts?.string2
            viewBinding.subtitleText?.text = subTitleText
            val footer = AppState2.userInfo?.userAds?.get(0)?.ligaTexts?.button
            viewBinding.footerText?.text = footer
        } else {
            viewBinding.rootLayout?.visibility = View.GONE
        }
        // Each background is loaded by resource id, with the same drawable passed again as the
        // third argument.
        AppHelper.loadImageById(
            R.drawable.quiz_view_bg,
            viewBinding.menuIcon,
            R.drawable.quiz_view_bg
        )
        AppHelper.loadImageById(
            R.drawable.scoreboard_bg,
            viewBinding.playIcon,
            R.drawable.scoreboard_bg
        )
        AppHelper.loadImageById(
            R.drawable.timer_bg,
            viewBinding.badgeImage,
            R.drawable.timer_bg
        )
        AppHelper.loadImageById(
            R.drawable.score_round_bg,
            viewBinding.profileImage,
            R.drawable.score_round_bg
        )
    }

    /*
     *  Description : onConfigurationChanged method will be called whenever device orientation
     *                changed.
     *  Params : Configuration - Configuration to be worked on
     */
    override fun onConfigurationChanged(configuration: Configuration) {
        super.onConfigurationChanged(configuration)
        // Sets the quiz_bg image again from quiz_view_bg when a configuration change is delivered
        // to the activity instead of recreating it.
        findViewById<ImageView>(R.id.quiz_bg).setImageDrawable(resources.getDrawable(R.drawable.quiz_view_bg))
    }

    companion object {

        /**
         * Starting value of currentIndex.
         */
        const val DEFAULT_VALUE = 0
    }
}
