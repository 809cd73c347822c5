/*
 * Holds home-screen state for a quiz: the current quiz question set and one rank/points pair taken
 * from a leaderboard. Each load method checks connectivity first, then fetches on the IO
 * dispatcher inside viewModelScope. It switches to the main dispatcher to publish into LiveData or
 * to log a failure. The two loads share only the stored application context and run independently.
 */
package app.viewmodel

import android.app.Activity
import android.content.Context
import android.net.ConnectivityManager
import android.net.NetworkCapabilities
import android.os.Handler
import android.os.Looper
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import com.rentalio.msvgolive.application.MSVGoApplication
import com.rentalio.msvgolive.framework.cloud.APIServices.IPLLeaderboardAPI
import app.prefs.AppHelper
import app.text2.SettingsReader
import app.fragments.ContextToastTask
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext
import java.util.UUID
import app.model.GameScore2
import app.model.QuizData

class QuizHomeViewModel(appContext : Context) : ViewModel() {

    /**
     * Keeps only the application context, so the ViewModel holds no Activity beyond its lifetime.
     */
    val appContext: Context = appContext.applicationContext

    var quizList: MutableLiveData<QuizData> = MutableLiveData<QuizData>()

    var rank: MutableLiveData<Int> = MutableLiveData()
    var points: MutableLiveData<Int> = MutableLiveData()

    fun loadQuizList() {
        val uniqueId = UUID.randomUUID()
        // Concatenates a random UUID string with the UTC millisecond time. The result is stored in
        // preferences before the network check, so it is saved even when no request is made.
        val unique_id = uniqueId.toString() + app.prefs.AppHelper.instance.getUtcTimeMillis()
        app.prefs.AppHelper.instance.putStringPref(appContext, "time", "unique_id", unique_id)
        if(app.prefs.AppHelper.instance.hasActiveNetwork(appContext)) {
            viewModelScope.launch {
                withContext(Dispatchers.IO) {
                    try {
                            // If the cast fails or the component is null, the exception is caught
                            // below and logged instead of crashing.
                            val context: MSVGoApplication =
                                appContext.applicationContext as MSVGoApplication
                            val appComponent = MSVGoApplication.getAppComponent(context)!!

                        val response : QuizData ?= appComponent.getIplQuizQuestions(unique_id, 6)

                        // A null response leaves quizList holding its previous value.
                        response?.let {
                            // LiveData.value may only be set on the main thread, hence the switch
                            // back from IO.
                            withContext(Dispatchers.Main) {
                                quizList.value = response
                            }
                        }
                    }catch (e: Exception){
                        withContext(Dispatchers.Main) {
                            app.prefs.AppHelper.instance.logException(e, appContext)
                        }
                    }
                }
            }
        }
    }

    fun loadLeaderboard() {
        var isNetworkConnected = false
        val alertInt = SettingsReader.getGlobalInt(appContext, "context", "airplane_mode_on", 0)
        // A nonzero global setting queues a toast on the main looper and leaves isNetworkConnected
        // false, so no leaderboard request follows.
        if (alertInt != 0){
            Handler(Looper.getMainLooper()).post(ContextToastTask(appContext, 1))
        } else {
            val cm: ConnectivityManager  = appContext.getSystemService(Context.CONNECTIVITY_SERVICE) as ConnectivityManager
            // From API Q onward the transports of the active network are inspected; older versions
            // fall back to NetworkInfo.
            if (android.os.Build.VERSION.SDK_INT >= android.os.Build.VERSION_CODES.Q) {
                val nwc = cm.getNetworkCapabilities(cm.activeNetwork)
                // A null capabilities object leaves isNetworkConnected false.
                nwc?.let {
                    when {
                        // Only cellular, Wi-Fi or Ethernet count as connected; other transports
                        // leave the flag false.
                        nwc.hasTransport(NetworkCapabilities.TRANSPORT_CELLULAR) -> {
                            isNetworkConnected = true
                        }
                        nwc.hasTransport(NetworkCapabilities.TRANSPORT_WIFI) -> {
                            isNetworkConnected = true
                        }
                        nwc.hasTransport(NetworkCapabilities.TRANSPORT_ETHERNET) -> {
                            isNetworkConnected = true
                        }
                        else -> false
                    }
                }
            } else {
                val activeNetworkInfo = cm.activeNetworkInfo
                val isConnected: Boolean = activeNetworkInfo!=null && activeNetworkInfo.isConnectedOrConnecting
                if(isConnected) isNetworkConnected = isConnected
            }
        }

        if(isNetworkConnected) {
            viewModelScope.launch {
                withContext(Dispatchers.IO) {
                    try {
                        val context: MSVGoApplication =
                            appContext.applicationContext as MSVGoApplication
                        val appComponent = MSVGoApplication.getAppComponent(context)!!
                        val iplLeaderboardAPI = appComponent.apiHolder?.quizClient?.create(
                            IPLLeaderboardAPI::class.java
                        )
                        // execute() is a blocking Retrofit call, which is why this runs on
                        // Dispatchers.IO. A null apiHolder or quizClient, or a null body(), yields
                        // a null response, and nothing is published.
                        val response : ArrayList<GameScore2> ?= iplLeaderboardAPI?.getIPLLeaderboardList(1)?.execute()?.body()

                        response?.let {
                            withContext(Dispatchers.Main) {
                                // An empty list leaves rank and points unchanged. Otherwise only
                                // the first entry is used: its score goes to rank and its
                                // timeTaken goes to points.
                                if(response.size > 0) {
                                    rank.value = response[0].score
                                    points.value = response[0].timeTaken
                                }
                            }
                        }
                    }catch (e: Exception){
                        withContext(Dispatchers.Main) {
                            app.prefs.AppHelper.instance.logException(e, appContext)
                        }
                    }
                }
            }
        }
    }
}
