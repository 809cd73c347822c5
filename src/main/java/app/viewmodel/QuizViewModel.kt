/*
 * Checks connectivity when created and, if a network is present, starts loading the first quiz
 * question. With airplane mode on it shows a toast instead and loads nothing; with no usable
 * network it loads nothing and shows nothing. QuizQuestionFetch reads api and writes loading,
 * loaded and currentQuestion.
 */
package app.viewmodel

import android.app.Application
import android.content.Context
import android.net.ConnectivityManager
import android.net.Network
import android.net.NetworkCapabilities
import android.os.Build
import android.os.Handler
import android.os.Looper
import android.provider.Settings
import androidx.lifecycle.AndroidViewModel
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.viewModelScope
import app.cloud.CloudRepository
import app.fragments.ContextToastTask
import app.model.ChapterResponse
import kotlinx.coroutines.launch
import org.koin.core.component.KoinComponent
import org.koin.core.component.inject

class QuizViewModel(app: Application) : AndroidViewModel(app), KoinComponent {

    private val application = app

    val api by inject<CloudRepository>()

    val loading = MutableLiveData<Boolean>()
    val loaded = MutableLiveData<Boolean>()
    val getEntitlementStatusLiveData = MutableLiveData<Boolean>()
    val callEntitlementLiveData = MutableLiveData<Boolean>()
    /**
     * Holds an empty ChapterResponse until a successful fetch replaces it.
     */
    var currentQuestion: ChapterResponse = ChapterResponse()

    init {
        var hasInternet = false
        // Returns 0 when the setting is missing; any nonzero value counts as airplane mode on.
        val settingsFlag = Settings.Global.getInt(application.contentResolver, Settings.Global.AIRPLANE_MODE_ON, 0)
        if(settingsFlag != 0) {
            // Posted to the main looper so the toast runs on the UI thread.
            Handler(Looper.getMainLooper()).post(ContextToastTask(application, 1))
        } else {
            val connectivityManager = application.getSystemService(Context.CONNECTIVITY_SERVICE) as ConnectivityManager
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.Q) {
                val activeNetwork: Network? = connectivityManager.activeNetwork
                val capabilities = connectivityManager.getNetworkCapabilities(activeNetwork)
                // Capabilities are null when there is no active network; only the transport type
                // is checked, not whether the network actually reaches the internet.
                hasInternet = capabilities != null && (capabilities.hasTransport(NetworkCapabilities.TRANSPORT_CELLULAR) ||
                        capabilities.hasTransport(NetworkCapabilities.TRANSPORT_WIFI) ||
                        capabilities.hasTransport(NetworkCapabilities.TRANSPORT_ETHERNET))
            } else {
                @Suppress("DEPRECATION") val networkInfo = connectivityManager.activeNetworkInfo
                @Suppress("DEPRECATION") hasInternet = networkInfo != null && networkInfo.isConnectedOrConnecting
            }
        }
        if (hasInternet) {
            loading.value = true
            // The empty subject becomes the topicId unless AppFlags overrides it; viewModelScope
            // cancels the fetch when the model is cleared.
            viewModelScope.launch { QuizQuestionFetch("", 0, "", this@QuizViewModel).fetch() }
        }
    }
}
