/*
 * Handles a right-answer count for the review screen. It sets a YES or NO outcome by comparing
 * quizResponse.totalQuestions with the screen's currentIndex, and shows the congratulations
 * background on YES. When online, it submits the result through ScoreAnalysisCoroutine on the IO
 * dispatcher. quizResponse must already be set before a value arrives.
 */
package app.ui.callbacks

import android.content.Context
import android.net.ConnectivityManager
import android.net.NetworkCapabilities
import android.os.Build
import android.os.Handler
import android.os.Looper
import android.provider.Settings
import androidx.lifecycle.Observer
import androidx.lifecycle.lifecycleScope
import app.fragments.ContextToastTask
import com.rentalio.msvgolive.R
import com.rentalio.msvgolive.presentation.activities.QuizReviewScreen
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch

internal class QuizScoreObserver(private val screen: QuizReviewScreen) : Observer<Any?> {
    override fun onChanged(value: Any?) {
        val rightAnswers = value as Int?
        if (rightAnswers != null) {
            val wrongAnswers = screen.currentIndex
            // Throws NullPointerException if quizResponse has not been set yet.
            val totalQuestions = screen.quizResponse!!.totalQuestions
            val statsQuizQuestionCount = screen.quizResponse!!.currentIndex
            // "YES" when the quiz result is ahead, ties decided by the second count
            val dynamicDeleteResetViewAllDataKey: String = when {
                // Example: totalQuestions 5 and wrongAnswers 5 take the tie branch. There,
                // statsQuizQuestionCount 3 with rightAnswers 4 gives YES, while 6 would give NO.
                totalQuestions > wrongAnswers -> {
                    "YES"
                }
                totalQuestions == wrongAnswers -> {
                    if (statsQuizQuestionCount > rightAnswers) {
                        "NO"
                    } else {
                        "YES"
                    }
                }
                else -> {
                    "NO"
                }
            }
            val quizId = "REG"
            if (dynamicDeleteResetViewAllDataKey == "YES") {
                screen.viewBinding.rankText.background =
                    screen.resources.getDrawable(R.drawable.congrats_icon)
            }
            // Stays false in airplane mode, so only the toast task is posted and nothing is
            // submitted.
            var isConnected = false
            if (Settings.Global.getInt(
                    screen.contentResolver, Settings.Global.AIRPLANE_MODE_ON, 0) != 0) {
                Handler(
                    Looper.getMainLooper()
                ).post(ContextToastTask(screen, 1))

            }
            else {
                val cm = screen.getSystemService(Context.CONNECTIVITY_SERVICE) as ConnectivityManager
                // Connected on Q and later means cellular, Wi-Fi or Ethernet transport on the
                // active network; older versions use the NetworkInfo connected-or-connecting
                // state.
                if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.Q) {
                    val networkCapabilities: NetworkCapabilities? = cm.getNetworkCapabilities(cm.getActiveNetwork())
                    isConnected = (networkCapabilities != null && (networkCapabilities.hasTransport(
                        NetworkCapabilities.TRANSPORT_CELLULAR)
                            || networkCapabilities.hasTransport(
                        NetworkCapabilities.TRANSPORT_WIFI) || networkCapabilities.hasTransport(
                        NetworkCapabilities.TRANSPORT_ETHERNET)))
                } else {
                    isConnected = cm.getActiveNetworkInfo()?.isConnectedOrConnecting() ?: false
                }
            }
            if (isConnected) {
                screen.lifecycleScope.launch(Dispatchers.IO) {
                    // Submits with the fixed "REG" id, the outcome string and totalQuestions,
                    // passing the launched coroutine's scope to invoke.
                    ScoreAnalysisCoroutine(
                        screen,
                        quizId,
                        dynamicDeleteResetViewAllDataKey,
                        totalQuestions
                    ).invoke(this)
                }
            }
        }
    }
}
