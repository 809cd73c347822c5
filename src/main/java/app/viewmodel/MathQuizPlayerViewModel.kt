/*
 * Sends a finished math quiz to the server from a ViewModel. The submit method reads a device id
 * from shared preferences, builds the player's initials and id from AppState2.userInfo, and wraps
 * the answers in a QuizSubmission. It then checks airplane mode and the active network twice: once
 * for an extra inter-school submit that runs only for prealgebra players with a school name, and
 * once for the general submit. Network calls run on Dispatchers.IO in viewModelScope. Only the
 * general submit's non-null response reaches observers, through submitResultLiveData.
 */
package app.viewmodel

import android.app.Activity
import android.content.Context
import android.content.SharedPreferences
import android.net.ConnectivityManager
import android.net.NetworkCapabilities
import android.os.Build
import android.os.Handler
import android.os.Looper
import android.provider.Settings
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import app.model.QuestionAttempt
import app.model.QuizSubmission
import app.model.RatingResponse
import app.prefs.AppHelper
import app.prefs.AppState2
import app.text2.SettingsReader
import app.fragments.ContextToastTask
import com.rentalio.msvgolive.R
import com.rentalio.msvgolive.application.MSVGoApplication
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext

/**
 * The context is cast to Activity before the repository is fetched, so a non-Activity context
 * makes both submits throw inside their try blocks, and the error is only logged.
 */
class MathQuizPlayerViewModel(val context: Context) : ViewModel() {


    var startTime = 0L
    var endTime = 0L
    var hintsUsed = 0
    var attemptCount = 0
    var skippedCount = 0
    var score = 0
    var correctAnswers = 0
    var wrongAnswers = 0


    val questionItemLiveData: MutableLiveData<QuestionAttempt> = MutableLiveData()
    /**
     * This is written only by the general submit, and only when the server returns a non-null
     * response.
     */
    val submitResultLiveData: MutableLiveData<RatingResponse> = MutableLiveData()
    var currentState: Int = 1
    var maxRetries = 8
    var retryDelay = 1
    var minLevel = 3
    var maxLevel = 3

    /**
     * totscore is sent as a separate argument and also stored on the submission, so both carry the
     * same value.
     */
    fun submitMathQuizDetailsToServer(
            questionList: ArrayList<QuestionAttempt?>,
            totscore: Int,
            gameId: String,
    ) {
        // If the "time" preferences have no unique_id, or reading them throws, an empty id is
        // sent.
        var uniqueID: String = ""
        try {
            val sp: SharedPreferences = context.getSharedPreferences("time", Context.MODE_PRIVATE);
            uniqueID = sp.getString("unique_id", "") ?: ""
        } catch (ex: Exception) {
            ex.printStackTrace()
        }

        var initials = ""
        // Kotlin string templates render a null name part as the text "null", so a missing first
        // name still adds a letter: "null Lee" gives "nL".
        val userFullName = "${AppState2.userInfo?.firstName} ${AppState2.userInfo?.lastName}"
        try {
            // This takes the first character of each space-separated part, so "Ana Lee" gives
            // "AL". An empty part, such as one left by a double space, throws on [0]. The catch
            // then keeps only the letters gathered before that part.
            for (i in 0..userFullName.split(" ").size -1 ) {
                initials += userFullName.split(" ")[i].trim()[0]
            }
        } catch (e: Exception) {

        }
        // oldUserId wins unless it is null or 0, in which case userId is used, and 0 is sent if
        // both are missing.
        var userId = AppState2.userInfo?.oldUserId ?: 0L
        if (userId == 0L) {
            userId = AppState2.userInfo?.userId?.toLong() ?: 0L
        }
        val submission = QuizSubmission()
        // The cast is unchecked at runtime because of erasure, so null entries in questionList
        // pass into userResponse as they are.
        submission.userResponse = questionList as List<QuestionAttempt>
        submission.appVersion = context.getString(R.string.version_name)
        submission.totalScore = totscore
        var noInternet = false



        // For prealgebra with a school, this inter-school submit runs and the general submit below
        // also runs, so two requests go out.
        if (AppState2.userInfo?.schoolName?.isNotEmpty() == true && gameId == "prealgebra") {
            // Check for internet connectivity
            if (SettingsReader.getGlobalInt(context, "context", Settings.Global.AIRPLANE_MODE_ON, 0) == 0) {
                val connectivityManager =
                        context.getSystemService(Context.CONNECTIVITY_SERVICE) as ConnectivityManager
                if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.Q) {
                    val network = connectivityManager.activeNetwork
                    val activeNetwork = connectivityManager.getNetworkCapabilities(network)

                    // This flag is true when the active network has a Wi-Fi, cellular or Ethernet
                    // transport, and false when there are no capabilities or none of these
                    // transports.
                    noInternet = activeNetwork?.run {
                        when {
                            hasTransport(NetworkCapabilities.TRANSPORT_WIFI) ||
                                    hasTransport(NetworkCapabilities.TRANSPORT_CELLULAR) ||
                                    hasTransport(NetworkCapabilities.TRANSPORT_ETHERNET) -> {
                                // Network is available

                                true
                            }
                            else -> {
                                false
                            }
                        }
                    } ?: false
                } else {
                    val activeNetworkInfo = connectivityManager.activeNetworkInfo

                    // Before Android Q, the deprecated NetworkInfo state is used, and a connection
                    // still being set up counts as connected.
                    noInternet = activeNetworkInfo?.isConnectedOrConnecting == true
                }
            } else {
                // Airplane mode is ON, internet is not available
                Handler(Looper.getMainLooper()).post(ContextToastTask(context, 1))
            }
            // The inter-school response is not read, so its only visible outcome is a logged
            // exception.
            if(noInternet){
                viewModelScope.launch {
                    withContext(Dispatchers.IO) {
                        try {
                            val msvgoRepository = MSVGoApplication.getAppComponent(
                                    (context as Activity).application as MSVGoApplication
                            )!!
                            msvgoRepository.submitInterSchoolMathQuiz(
                                    gameId,
                                     uniqueID,
                                userId, totscore, initials, questionList as ArrayList<QuestionAttempt>, context.resources.getString(R.string.version_name)
                            )

                        } catch (e: Exception) {
                            withContext(Dispatchers.Main) {
                                if (context != null) {
                                    AppHelper.logException(e, context)
                                }
                            }
                        }
                    }
                }
            }
        }


        // Check for internet connectivity
        if (SettingsReader.getGlobalInt(context, "context", Settings.Global.AIRPLANE_MODE_ON, 0) == 0) {
            val connectivityManager =
                    context.getSystemService(Context.CONNECTIVITY_SERVICE) as ConnectivityManager
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.Q) {
                val network = connectivityManager.activeNetwork
                val activeNetwork = connectivityManager.getNetworkCapabilities(network)

                noInternet = activeNetwork?.run {
                    when {
                        hasTransport(NetworkCapabilities.TRANSPORT_WIFI) ||
                                hasTransport(NetworkCapabilities.TRANSPORT_CELLULAR) ||
                                hasTransport(NetworkCapabilities.TRANSPORT_ETHERNET) -> {
                            // Network is available

                            true
                        }
                        else -> {
                            false
                        }
                    }
                } ?: false
            } else {
                val activeNetworkInfo = connectivityManager.activeNetworkInfo

                noInternet = activeNetworkInfo?.isConnectedOrConnecting == true
            }
        } else {
            // Airplane mode is ON, internet is not available
            Handler(Looper.getMainLooper()).post(ContextToastTask(context, 1))
        }

        // The outer coroutine only switches to IO and launches a separate job in viewModelScope,
        // so it finishes at once. The request itself runs in that job, which stops when the
        // ViewModel is cleared.
        if(noInternet){
            viewModelScope.launch {
                withContext(Dispatchers.IO) {
                    viewModelScope.launch(Dispatchers.IO) {
                        try {
                            val msvgoRepository = MSVGoApplication.getAppComponent(
                                    (context as Activity).application as MSVGoApplication
                            )!!
                            val response = msvgoRepository.submitMathQuiz(
                                    gameId,
                                    uniqueID,
                                    userId,
                                    totscore,
                                    initials,
                                    submission
                            )
                            if (response != null) {
                                withContext(Dispatchers.Main) {
                                    // postValue is thread-safe on its own. Wrapping it in Main
                                    // means observers see the value on the next main-loop
                                    // dispatch.
                                    submitResultLiveData.postValue(response)
                                }
                            }

                        } catch (e: Exception) {
                            // Failures go to AppHelper.logException on the main thread, and
                            // submitResultLiveData is left unchanged, so observers get no failure
                            // signal.
                            withContext(Dispatchers.Main) {
                                if (context != null) {
                                    AppHelper.logException(e, context)
                                }
                            }
                        }
                    }
                }
            }
        }
    }

}
