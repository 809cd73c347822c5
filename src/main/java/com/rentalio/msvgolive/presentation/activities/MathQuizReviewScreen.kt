/*
 * Shows the result screen after a math quiz: it reads the quiz result and game details from the
 * launching intent, fills in the scores, stars and high-score text, and switches the layout
 * between inter-school mode (AppFlags.isInterSchool) and regular mode. onCreate also starts two
 * short dynamic link requests and, when a network is present, a background high-score fetch.
 * showHighScore and playHighScoreCelebration are public, so they can update the best-score text
 * and start the sound and pulse effect after the screen is built. Taps go through onClick, which
 * restarts the game, shares a screenshot with a message, or opens a leaderboard. The single
 * mediaPlayer is created during the celebration, stopped in onPause and released in onDestroy.
 */
package com.rentalio.msvgolive.presentation.activities

import android.annotation.SuppressLint
import android.content.ClipData
import android.content.ClipboardManager
import android.content.Context
import android.content.Intent
import android.content.pm.ActivityInfo
import android.graphics.Bitmap
import android.graphics.Color
import android.graphics.drawable.GradientDrawable
import android.media.MediaPlayer
import android.net.ConnectivityManager
import android.net.NetworkCapabilities
import android.os.Build
import android.os.Bundle
import android.os.Handler
import android.os.Looper
import android.provider.Settings
import android.text.Html
import android.view.View
import android.view.WindowManager
import android.view.animation.AlphaAnimation
import android.view.animation.Animation
import android.view.animation.LinearInterpolator
import android.widget.ImageView
import androidx.core.content.FileProvider
import androidx.databinding.DataBindingUtil
import androidx.lifecycle.lifecycleScope
import app.ui.callbacks.BaseActivity
import app.ui.callbacks.ClickDispatcher
import app.ui.callbacks.HighestScoreFetcher
import app.ui.callbacks.MathQuizLinkCallback
import app.ui.callbacks.ShareLinkBuilder
import app.ui.callbacks.ShortLinkBuilder
import app.firebase.CoreUtils
import com.google.firebase.ktx.Firebase
import com.rentalio.msvgolive.R
import app.databinding.ReviewScreenBinding as ReviewScreenMathQuizBinding
import app.model.GameInfo as QuizGameListServiceResponse
import app.model.RatingResponse as SubmitMathQuizResponse
import com.rentalio.msvgolive.utils.AnalyticsTracker
import com.rentalio.msvgolive.utils.AnalyticsTracker.EventName.EVENT_IS_LEADERBOARDCLICK
import com.rentalio.msvgolive.utils.AnalyticsTracker.EventName.EVENT_LEADERBOARD
import com.rentalio.msvgolive.utils.AnalyticsTracker.EventName.EVENT_RESTART_CLICK_IN_SCOREBOARD
import com.rentalio.msvgolive.utils.AnalyticsTracker.EventName.EVENT_SHARED_BUTTON_TAPPED
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import app.prefs.AppFlags
import app.prefs.AppState2
import app.fragments.ContextToastTask
import java.io.File
import java.io.FileOutputStream
import java.io.IOException

/**
 * Implements View.OnClickListener itself, so one onClick handles every button registered in
 * onCreate. valueSeventh is the exception and goes to ClickDispatcher instead.
 */
class MathQuizReviewScreen : BaseActivity(), View.OnClickListener {
    private lateinit var quizData: SubmitMathQuizResponse
    lateinit var gameDetails: QuizGameListServiceResponse
    /**
     * Four drawables cycled through binding.iconSixth when a high score is celebrated.
     */
    private val sparkleImages = arrayOf(R.drawable.sparkle_1, R.drawable.sparkle_2,R.drawable.sparkle_3, R.drawable.sparkle_4)

    /**
     * Nullable backing field for the layout binding. The binding getter uses !!, so any access
     * while it is null throws.
     */
    private var _binding : ReviewScreenMathQuizBinding?= null
    private val binding get() = _binding!!
    /**
     * Filled by buildShareMessage and read only by the inter-school branch of the share action.
     */
    private var shareMessage="";
    var shareSubject="";
    private var mediaPlayer : MediaPlayer?=null
    /**
     * In inter-school mode this holds the scaled score shown on screen, and
     * playHighScoreCelebration compares that value. In regular mode it stays at defaultSelection
     * and quizData.score is used instead.
     */
    private var score = defaultSelection;
    private lateinit var fadeAnimation : AlphaAnimation
    var shareLink=""


    /**
     * Back is routed to the same place as the next-screen button, not just finishing this
     * activity.
     */
    override fun onBackPressed() {
        openNextScreen()
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        try {
            // If inflating the layout throws, the screen falls back to the next screen.
            _binding= DataBindingUtil.setContentView(this,R.layout.review_screen_math_quiz)
        }catch (e:Exception){
            openNextScreen()
        }

        val query1 = "?campaign_name=" + "liga_landing_page"

        // Both link requests are asynchronous. Their results arrive through MathQuizLinkCallback
        // with index 0 or 1, after the rest of onCreate has run.
        CoreUtils.buildShortDynamicLink(CoreUtils.getDynamicLinks(Firebase), ShortLinkBuilder(query1))
            .addOnSuccessListener(MathQuizLinkCallback(this,0))
            .addOnFailureListener { it.printStackTrace() }


        val query = "?campaign_name=" + "is_game_page"
        CoreUtils.buildShortDynamicLink(CoreUtils.getDynamicLinks(Firebase), ShareLinkBuilder(query))
            .addOnSuccessListener(MathQuizLinkCallback(this,1))
            .addOnFailureListener { it.printStackTrace() }



        // Both extras must be present and of these types. A missing extra makes the cast fail and
        // onCreate throw.
        quizData = intent.extras?.getSerializable("quiz_details") as SubmitMathQuizResponse
        gameDetails = intent.extras?.getSerializable("game_details") as QuizGameListServiceResponse
        binding.labelFirst?.setText(quizData.maxScore.toString())
        binding.labelThird?.setText(quizData.bonusScore.toString())
        binding.labelFifth?.setText(quizData.minScore.toString())
        binding.valueNinth?.setText(quizData.message)

        if(AppFlags.isInterSchool){
            // Integer arithmetic with truncation at each step. For example, a raw score of 82
            // gives (34*14)/34 + 99 = 476/34 + 99 = 14 + 99 = 113, and a raw score of 0 gives
            // -672/34 + 99 = -19 + 99 = 80.
            val boosted = (quizData.score - 48) * 14/ 34 +99
            score =boosted
            // A scaled result of zero or less is shown as defaultSelection (0), but score keeps
            // the unclamped value.
            binding.valueTenth?.text = if (boosted > 0) boosted.toString() else defaultSelection.toString()
            binding.labelSecond?.visibility = View.GONE
            binding.labelFourth?.text =gameDetails.gameName+" "
            binding.valueFifth?.text = resources.getString(R.string.text_your_miq)
        } else {
            binding.valueTenth?.text = quizData.score.toString()
            binding.labelSecond?.text = gameDetails.gameName+" "
            binding.labelFourth?.visibility = View.GONE
        }

        val imageViews = arrayListOf<ImageView>(
            binding.iconEighth!!, binding.iconNinth!!,
            binding.iconTenth!!, binding.iconEleventh!!,
            binding.iconTwelfth!!
        )


        // Fills the first `star` of the five star views in order. A value of 0 leaves them all
        // unfilled.
        val stars = quizData.star
        repeat(stars) { index ->
            imageViews[index].setImageResource(R.drawable.filled_star)
        }
        // Shows a placeholder best score until a real value is supplied through showHighScore.
        showHighScore("00")


        var isNetworkAvailable: Boolean;
        // A missing setting reads as 0, which is treated as airplane mode being off.
        val isAirplaneModeOn = Settings.Global.getInt(contentResolver, Settings.Global.AIRPLANE_MODE_ON, 0) != 0;

        if (!isAirplaneModeOn) {
            val connectivityManager = getSystemService(Context.CONNECTIVITY_SERVICE) as ConnectivityManager
            // From Android Q on, the connection counts only if the active network has a cellular,
            // Wi-Fi or Ethernet transport. Older versions fall back to the deprecated
            // activeNetworkInfo check.
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.Q) {
                val network = connectivityManager.activeNetwork
                val capabilities = connectivityManager.getNetworkCapabilities(network)
                isNetworkAvailable = capabilities?.hasTransport(NetworkCapabilities.TRANSPORT_CELLULAR) == true ||
                        capabilities?.hasTransport(NetworkCapabilities.TRANSPORT_WIFI) == true ||
                        capabilities?.hasTransport(NetworkCapabilities.TRANSPORT_ETHERNET) == true
            } else {
                val networkInfo = connectivityManager.activeNetworkInfo
                isNetworkAvailable = networkInfo?.isConnectedOrConnecting == true
            }

        } else {
            // AIRPLANE MODE IS ON
            Handler(Looper.getMainLooper()).post(ContextToastTask(this, 1))
            // In airplane mode a toast task is posted to the main thread and the high-score fetch
            // is skipped.
            isNetworkAvailable = false
        }

        if(isNetworkAvailable) {
            // Runs on the IO dispatcher inside lifecycleScope, so the fetch is cancelled when the
            // activity is destroyed.
            lifecycleScope
                .launch(Dispatchers.IO){
                HighestScoreFetcher(this@MathQuizReviewScreen).fetch()
            }


        }

        // Locks the screen to portrait only when the is_mobile resource flag is true for the
        // current configuration.
        if(resources.getBoolean(R.bool.is_mobile)){
            requestedOrientation= ActivityInfo.SCREEN_ORIENTATION_PORTRAIT;
        }



        val window = window
        // This flag is required for the statusBarColor and navigationBarColor assignments below to
        // take effect.
        window.addFlags(WindowManager.LayoutParams.FLAG_DRAWS_SYSTEM_BAR_BACKGROUNDS)
        window.statusBarColor = Color.parseColor("#BCD166")
        window.navigationBarColor = Color.parseColor("#9A2076")



        binding.iconFirst?.setOnClickListener(this)
        binding.iconSecond?.setOnClickListener(this)
        binding.iconFifth?.setOnClickListener(this)
        binding.iconThird?.setOnClickListener(this)
        binding.valueFourth?.setOnClickListener(this)
        binding.iconFourth?.setOnClickListener(this)
        binding.valueSixth?.setOnClickListener(this)


        // Inter-school mode shows the banner, logo and leaderboard link (valueSixth) and hides the
        // list layout. Regular mode hides those rows and shows valueFifth.
        if(AppFlags.isInterSchool){
            binding.bannerLayout.visibility = View.VISIBLE
            binding.valueSecond?.visibility= View.INVISIBLE
            binding.valueFifth?.visibility = View.GONE
            binding.rowLayoutSecond?.visibility = View.VISIBLE
            binding.labelSecond?.visibility = View.GONE
            binding.iconSeventh?.visibility = View.VISIBLE
            binding.valueThird?.visibility = View.VISIBLE
            binding.iconSeventh?.setImageResource(R.drawable.logo_miq)
            binding.valueSixth?.visibility = View.VISIBLE
            binding.listLayout?.visibility=View.GONE
        }
        else{
            binding.labelFourth?.visibility=View.GONE
            binding.valueFifth?.visibility = View.VISIBLE
            binding.rowLayoutSecond?.visibility = View.GONE
        }
        // A four-colour vertical gradient used as the background of the first row layout.
        val gradientDrawable = GradientDrawable(
            GradientDrawable.Orientation.TOP_BOTTOM,intArrayOf(
                Color.parseColor("#FFBCD166"),
                Color.parseColor("#FF0889D4"),
                Color.parseColor("#FF043373"),
                Color.parseColor("#FF9A2076")
            )
        )

        binding.rowLayoutFirst?.background = gradientDrawable;
        binding.valueSeventh?.setOnClickListener {
            ClickDispatcher(this).onClick(it)
        }



        val userData = AppState2.userInfo


        // APPLIED ADS ON HIGH SCORE PAGE
if(userData?.userAdsFlag==1){
    binding.cardLayout?.visibility= View.VISIBLE
    val gameNameDynamic = userData.userAds?.get(0)?.ligaTexts?.string1+"\n"+ userData.userAds?.get(0)?.ligaTexts?.string2
    binding.valueEighth?.text=gameNameDynamic

    val nextChallengeDynamic = userData.userAds?.get(0)?.ligaTexts?.button

    binding.valueSeventh?.text=nextChallengeDynamic;

}else
    binding.cardLayout?.visibility=View.GONE
    }

    override fun onPause() {
        super.onPause()
        // Exceptions from stop() are swallowed, including when the player was never started.
        try {
            mediaPlayer?.stop()
        }catch (e:Exception){

        }
    }

    fun releaseResources() { mediaPlayer?.release() }

    /**
     * Releases the player before clearing the reference, so a later call to releaseResources does
     * nothing.
     */
    override fun onDestroy() {
        releaseResources()
        mediaPlayer = null
        super.onDestroy()
    }

    private fun closeScreen(){
        // overridePendingTransition must follow finish() directly so the slide animation applies
        // to this exit.
        finish()
        overridePendingTransition(R.anim.slide_in_left,R.anim.slide_out_right)
    }
    fun buildShareMessage(){
        val userInfo= AppState2.userInfo
        val template = resources.getString(R.string.interschool_share_msg)
        // The template receives the user's first name, school name and shareSubject in that order.
        // Missing user fields are passed as null.
        shareMessage = String.format(
            template,
            userInfo?.firstName,
            userInfo?.schoolName,
            shareSubject
        )

    }



  /**
   * Picks the inter-school challenge screen or the quiz list screen based on the mode flag, then
   * finishes this screen with the slide animation.
   */
  private  fun openNextScreen(){
        if(AppFlags.isInterSchool){
            val intentISC = Intent(this, MSVInterSchoolChallenge::class.java)
            startActivity(intentISC)
        }
        else {
            val intent = Intent(this, MSVQuizListScreen::class.java)
            startActivity(intent)
        }
        closeScreen()
    }

    fun showHighScore(highScore:String){
        binding.valueFirst?.text=highScore
        val color = "#FFF956"
        // Color.parseColor returns a packed ARGB int, and its decimal string is what goes into the
        // font tag.
        val colorCode :String= Color.parseColor(color).toString()
        // The score is wrapped in an HTML font tag, inserted into a mode-specific format string,
        // and rendered with Html.fromHtml.
        val highScoreDynamicMathiq = "<font color='" + colorCode + "'>" + highScore + "</font>"
        if(AppFlags.isInterSchool){
            val highMiqDynamic = resources.getString(R.string.text_high_miq)
            val highMsciDynamicText = String.format(highMiqDynamic,highScoreDynamicMathiq)
            binding.valueSecond?.text=(Html.fromHtml(highMsciDynamicText))
        }
        else{
            val highMsciDynamic = resources.getString(R.string.text_high_score)
            val highMsciDynamicText = String.format(highMsciDynamic,highScoreDynamicMathiq)
            binding.valueSecond?.text=(Html.fromHtml(highMsciDynamicText))
        }
    }

    fun playHighScoreCelebration(highestScore: String){
        val currentScore = if (AppFlags.isInterSchool) {
            score
        } else {
            quizData.score
        }

        // The check passes when the current score is greater than or equal to the parsed best
        // score. A best-score string that is not a plain integer makes toInt throw.
        if(currentScore > highestScore.toInt() || currentScore == highestScore.toInt()){
            try {

                // Any earlier player is released before a new one is created, so repeated
                // celebrations keep only one live player.
                mediaPlayer?.release()
                mediaPlayer = MediaPlayer.create(this,R.raw.highest_score)
                mediaPlayer?.start()
            }catch (e:Exception){

            }

            // Fades from fully visible to invisible over 1000 ms, then reverses without end, so
            // iconSixth pulses in a 2 s cycle until it is cleared.
            fadeAnimation = AlphaAnimation(1.0f, 0.0f)
            fadeAnimation.duration = 1000;

            fadeAnimation.interpolator =LinearInterpolator();

            fadeAnimation.repeatCount =Animation.INFINITE;

            fadeAnimation.repeatMode =Animation.REVERSE;
            binding.iconSixth?.startAnimation(fadeAnimation);

            for(i in 0..sparkleImages.size-1 ) {
                binding.iconSixth?.setImageResource(sparkleImages[i]);
            }

        }
    }

    @SuppressLint("SdCardPath")
    override fun onClick(view: View) {
        // This value never changes inside onClick. It is the event logged by both inter-school
        // leaderboard paths.
        var eventFiredAnalytics=  EVENT_IS_LEADERBOARDCLICK

        // Each branch compares the clicked view with the binding views by equality.
        when (view) {
            binding.iconFirst -> {
                val bundle= Bundle()
                bundle.putString("GAME_NAME",gameDetails.gameName)
                AnalyticsTracker.instance.logEvent(EVENT_RESTART_CLICK_IN_SCOREBOARD,bundle)
                // Sets RESULT_FIRST_USER for the caller, then starts MathQuizPlayer with the same
                // game details before closing.
                setResult(RESULT_FIRST_USER)
                val intent = Intent(this, MathQuizPlayer::class.java)
                intent.putExtra("game_details",gameDetails)
                startActivity(intent)

                closeScreen()
            }
            binding.iconFifth -> {
                openNextScreen()
            }
            binding.iconThird -> {
                // RESULT_OK is returned to whichever activity started this one.
                setResult(RESULT_OK)
                closeScreen()
            }
            binding.iconSecond -> {

                val bundle= Bundle()
                bundle.putString("GAME_NAME",gameDetails.gameName)
                AnalyticsTracker.instance.logEvent(EVENT_SHARED_BUTTON_TAPPED,bundle)

                // The button is disabled for the whole share flow so repeated taps cannot start a
                // second capture. It is re-enabled on a write failure or 500 ms after the chooser
                // is shown.
                binding.iconSecond?.isEnabled=false
                var shareMessageFinal:String;
                val rootView = findViewById<View>(android.R.id.content).rootView
                // The root view's drawing cache is read while the three action buttons are
                // invisible, and the buttons are made visible again right after.
                rootView.isDrawingCacheEnabled = true
                binding.iconSecond?.visibility = View.INVISIBLE
                binding.iconFirst?.visibility = View.INVISIBLE
                binding.iconFifth?.visibility = View.INVISIBLE
                val bitmap = rootView.drawingCache

                binding.iconSecond?.visibility = View.VISIBLE
                binding.iconFirst?.visibility = View.VISIBLE
                binding.iconFifth?.visibility = View.VISIBLE

                // The screenshot is written under AppFlags.storagePath and shared through the
                // app's FileProvider authority, packageName + ".provider".
                val imagePath = File(AppFlags.storagePath +"/.msvgolive/" + "/screenshot.png")
                val fos: FileOutputStream
                try {
                    fos = FileOutputStream(imagePath)
                    fos.use {
                        bitmap.compress(Bitmap.CompressFormat.JPEG, 100, it)
                        it.flush()
                    }
                } catch (e: IOException) {
                    e.printStackTrace()
                    binding.iconSecond?.isEnabled=true
                    return
                }

                try {

                    val photoURI = FileProvider.getUriForFile(
                        this,
                        packageName + ".provider",
                        imagePath
                    )
                    val intent = Intent(Intent.ACTION_SEND)
                    intent.type = "image/*"
                    // Inter-school mode uses the prepared shareMessage. Otherwise only the
                    // "algebra" and "prealgebra" game ids get a text plus shareLink, and any other
                    // game id shares an empty text.
                    if(AppFlags.isInterSchool){
                        shareMessageFinal = shareMessage;
                    }
                    else if(gameDetails.gameId=="algebra"){
                        shareMessageFinal=resources.getString(R.string.share_game_math_in_240sec_text)+"\n"+shareLink
                    } else if(gameDetails.gameId=="prealgebra"){
                        shareMessageFinal=resources.getString(R.string.share_game_math_in_90sec_text)+"\n"+shareLink
                    } else{
                        shareMessageFinal=""
                    }
                    intent.flags = Intent.FLAG_ACTIVITY_NEW_TASK


                    intent.putExtra(Intent.EXTRA_TEXT, shareMessageFinal)
                    intent.putExtra(Intent.EXTRA_STREAM, photoURI)
                    startActivity(Intent.createChooser(intent, "Share"))

                    // The same text is also placed on the clipboard alongside the share chooser.
                    val clipboard = getSystemService(Context.CLIPBOARD_SERVICE) as ClipboardManager
                    val clip = ClipData.newPlainText("label", shareMessageFinal)
                    clipboard.setPrimaryClip(clip)
                    android.os.Handler(Looper.getMainLooper()).postDelayed(
                        {
                            binding.iconSecond?.isEnabled=true
                        },
                        500 // Delay in milliseconds
                    )

                } catch (e: Exception) {
                    e.printStackTrace()
                }
            }
            binding.valueFourth ,binding.iconFourth -> {



                // Inter-school mode sets AppFlags.openLeaderboard before opening the challenge
                // screen, then closes this one.
                if(AppFlags.isInterSchool){
                    AnalyticsTracker.instance.logEvent(eventFiredAnalytics)
                    AppFlags.openLeaderboard=true
                    intent = Intent(this, MSVInterSchoolChallenge::class.java)
                    startActivity(intent)
                    closeScreen()
                }
                else{
                    val bundle= Bundle()
                    bundle.putString("LEADERBOARD_OPENED","SCORE")
                    AnalyticsTracker.instance.logEvent(EVENT_LEADERBOARD,bundle)
                    // Builds the leaderboard URL from the game's leaderboardUrl with page, gameId
                    // and userId query parameters.
                    val leaderboardPath = "${gameDetails.leaderboardUrl}?page=result&gameId=${gameDetails.gameId}&userId=${AppState2.userInfo?.userId}"
                    val intent = Intent(this, MathQuizLeaderboard::class.java)
                    val bundleLeaderboard = Bundle().apply {
                        putString("path", leaderboardPath)
                    }
                    intent.putExtras(bundleLeaderboard)
                    // Request code 642 is matched in onActivityResult so this screen also closes
                    // when the leaderboard returns RESULT_OK.
                    startActivityForResult(intent,642)
                    overridePendingTransition(R.anim.slide_in_right,R.anim.slide_out_left)
                }
            }
            // Performs the same steps as the inter-school leaderboard branch.
            binding.valueSixth -> {
                AnalyticsTracker.instance.logEvent(eventFiredAnalytics)
                AppFlags.openLeaderboard=true
                intent = Intent(this, MSVInterSchoolChallenge::class.java)
                startActivity(intent)
                closeScreen()
            }

        }
    }


    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        // Only RESULT_OK for request 642 closes this screen. Other results leave it open.
        if (resultCode == RESULT_OK) {
            when (requestCode) {
                642 -> {

                    closeScreen()
                }
            }
        }
        super.onActivityResult(requestCode, resultCode, data)
    }
    companion object {
        /**
         * Used both as the starting score and as the value shown when the scaled inter-school
         * score is not positive.
         */
        const val defaultSelection=0;
    }

}
