/*
 * Holds the selection ids, loading flags and selected index that the activity and its login dialog
 * share, and sends the user's display language to the cloud. refreshUserSettings checks airplane
 * mode and connectivity, sends the language on IO, then returns to Main to call refreshPage, which
 * re-publishes selectedIndex through selectedIndexLive. isLanguageChanged fills languageCode from
 * preferences when it is empty and compares it with AppState2.userInfo. updateGradeBoardJob reads
 * the four ids here and then calls either refreshUserSettings or refreshPage. The lower block
 * gives the dialog its own names for these same members.
 */
package app.viewmodel

import android.app.Application
import android.content.Context
import android.content.SharedPreferences
import android.net.ConnectivityManager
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
import app.prefs.AppState2
import app.requests.SettingsRequest
import app.requests.SettingsRequest.Setting
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext
import org.koin.core.component.KoinComponent
import org.koin.core.component.inject

/**
 * KoinComponent lets apiService be resolved by the inject delegate rather than passed in through
 * the constructor.
 */
class ActivitySharedViewModel(val app: Application) : AndroidViewModel(app), KoinComponent {


    /**
     * Resolved lazily on first access; updateGradeBoardJob also uses it through vm.apiService.
     */
    internal val apiService: CloudRepository by inject()



    var initialized = false
    // A video was asked for before the sign-in; passed on as PLAY_VIDEO once it completes (ResultObserver).
    var playVideo = false

    /*App related*/

    var selectedIndex = -1
    /**
     * Set only by refreshPage, which assigns selectedIndex even when it is unchanged, so observers
     * are notified again after each update.
     */
    val selectedIndexLive = MutableLiveData<Int>()

    val networkAvailable = MutableLiveData<Boolean>()
    /**
     * Cleared by updateGradeBoardJob on Main after a non-null response or a failure; the dialog
     * sees it as showLoading.
     */
    val gradeBoardUpdating = MutableLiveData<Boolean>()
    /**
     * True from the moment the settings request is launched until it finishes, whether it succeeds
     * or fails.
     */
    val settingsLoading = MutableLiveData<Boolean>()


    val connectionStatus = MutableLiveData<Boolean>()

    val errorState = MutableLiveData<Boolean>()


    /**
     * Empty until set; hasGradeBoardInfo needs all four ids to be non-empty.
     */
    var subjectId: String = ""
    var boardId: String = ""
    var mediumId: String = ""
    var gradeId: String = ""
    /**
     * Sent as "display_lang"; when empty, isLanguageChanged loads it from preferences.
     */
    var languageCode: String = ""


    /**
     * Must run on the main thread, because it sets settingsLoading before launching. When offline
     * it sends nothing and never calls refreshPage.
     */
    fun refreshUserSettings() {

        val activity : Application = app

        var connected = false

        // In airplane mode a ContextToastTask is posted to the main looper and connected stays
        // false, so no request is made.
        if (Settings.Global.getInt(activity.contentResolver, Settings.Global.AIRPLANE_MODE_ON, 0) != 0) {

            Handler(Looper.getMainLooper()).post(ContextToastTask(activity, 1))

        } else {

            val connMgr = activity.getSystemService(Context.CONNECTIVITY_SERVICE) as ConnectivityManager

            // From Q on, the active network counts only if it has a cellular, Wi-Fi or Ethernet
            // transport; older releases use isConnectedOrConnecting instead.
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.Q) {

                val nc : NetworkCapabilities? = connMgr.getNetworkCapabilities(connMgr.activeNetwork)

                if(nc != null
                        && (nc.hasTransport(NetworkCapabilities.TRANSPORT_CELLULAR) || nc.hasTransport(NetworkCapabilities.TRANSPORT_WIFI) || nc.hasTransport(NetworkCapabilities.TRANSPORT_ETHERNET)))
                {
                    connected = true
                }

            } else {

                // This local hides the connectionStatus field, which this method never touches.
                val connectionStatus = connMgr.activeNetworkInfo

                if (connectionStatus != null && (connectionStatus.isConnectedOrConnecting))
                {
                    connected = true
                }
            }
        }

        if(connected)
        {

            settingsLoading.value = true

            viewModelScope.launch(Dispatchers.IO) {

                try {

                    // The request always carries exactly one setting.
                    val setting = Setting("display_lang", languageCode)

                    val settings = ArrayList<Setting>()

                    settings.add(setting)

                    val userSettings = SettingsRequest(settings)

                    // The response is not read; only an exception changes the path taken.
                    apiService.updateUserSettings("Bearer " + AppState2.authToken, userSettings)

                    // LiveData.value may only be set on the main thread, so the coroutine switches
                    // back before touching it.
                    withContext(Dispatchers.Main) {

                        refreshPage()

                        settingsLoading.value = false

                    }

                } catch (e: Exception) {

                    // The failure path still refreshes the page and clears the flag, so the
                    // loading state never stays on.
                    e.printStackTrace()

                    withContext(Dispatchers.Main) {

                        refreshPage()

                        settingsLoading.value = false

                    }
                }
            }
        }
    }


    fun hasGradeBoardInfo(): Boolean
    {
        // Returns false if any one of the four ids is empty, for example when gradeId is set but
        // boardId is not.
        return gradeId.isNotEmpty() && mediumId.isNotEmpty() && subjectId.isNotEmpty() && boardId.isNotEmpty()
    }

    /**
     * The preference is read only while languageCode is empty. If stored "hi" meets a tagSeven of
     * "en", or userInfo is null, the result is true. With nothing stored the result is false, and
     * the preference is read again on the next call.
     */
    fun isLanguageChanged() : Boolean
    {
        if(languageCode.isEmpty()) {

            var code: String? = ""

            try {

                val context: Application = app

                val pref: SharedPreferences = context.getSharedPreferences("msv_pref", Context.MODE_PRIVATE)

                val result = pref.getString("SP_KEY_PREFERRED_LANGUAGE", "")

                if (result != "") {
                    code = result
                }
            }
            catch(e: Exception)
            {
                e.printStackTrace()
            }

            languageCode = code.toString()

        }

        if(languageCode.isNotEmpty())
        {
            return AppState2.userInfo?.tagSeven != languageCode
        }

        return false
    }

    internal fun refreshPage() {

        // Runs on the main thread only, since it sets the LiveData value directly.
        selectedIndexLive.value = selectedIndex

    }

    /* Login dialog (ci.LoginDialogFragment) */

    // Set when the user closes the dialog from its phone panel.
    val closeLoginPopup = MutableLiveData<Boolean>()

    // The code the host acts on after a sign-in (930: the user's board or grade differs from the
    // guest's, 920: otherwise) is the index refreshPage hands on once the board or language update
    // is done; navigationEvent carries it to HomeActivityObserver 0 on every branch.
    var navigationCode by this::selectedIndex
    /**
     * Returns the same LiveData instance as selectedIndexLive, so observers of either one see the
     * same events.
     */
    val navigationEvent get() = selectedIndexLive

    // The dialog's names for the guest's board and grade, the loading flag of the grade/board
    // update and the application context.
    val selectedBoardId: String get() = boardId
    val selectedGradeId: String get() = gradeId
    val showLoading: MutableLiveData<Boolean> get() = gradeBoardUpdating
    val context: Context get() = app

    fun isAnyFieldNotEmpty() = hasGradeBoardInfo()

    fun hasSelectedLanguage() = isLanguageChanged()

    fun updateSelectedLanguage() = refreshUserSettings()

    // The grade/board update, run on IO after showLoading; it clears the flag when done.
    suspend fun fetchHomeContent(firstName: String) = updateGradeBoardJob(firstName, this)
}
