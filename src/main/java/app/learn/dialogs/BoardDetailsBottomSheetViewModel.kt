/*
 * Holds the state for a board selection sheet. On creation it checks airplane mode and
 * connectivity, and only when online does it launch CallBoardDetailsApi on the IO dispatcher. That
 * call fills headerList, boardSections, boardNames, boardCodes and filters on the main thread and
 * then sets dataLoaded. loadSelectedSection copies the grades of the entry at selectedIndex into
 * currentItems and signals sectionChanged. boardSections stays empty until dataLoaded is true, so
 * selectedIndex must point at a valid entry before that method is called.
 */
package app.learn.dialogs

import android.app.Application
import android.net.ConnectivityManager
import android.os.Build
import android.os.Handler
import android.os.Looper
import android.provider.Settings
import androidx.lifecycle.AndroidViewModel
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.viewModelScope
import app.cloud.CloudRepository
import app.fragments.ContextToastTask
import app.model.BoardResponse
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import org.koin.core.component.KoinComponent
import org.koin.core.component.inject
import java.util.Locale

class BoardDetailsBottomSheetViewModel(val appContext: Application) : AndroidViewModel(appContext), KoinComponent {

    val apiService: CloudRepository by inject()

    val boardNames = ArrayList<String?>()
    val boardCodes = ArrayList<String>()
    var filters = ArrayList<BoardResponse.Boards.GradeList?>()
    var selectedIndex = -1
    var boardTitle = ""
    /**
     * Flat display list of header rows and boards; boardNames and boardCodes get one entry per
     * item, so they share its indices.
     */
    val headerList = ArrayList<BoardResponse.Boards>()
    var boardSections = ArrayList<BoardResponse.Boards>()
    val currentItems = ArrayList<BoardResponse.Boards.GradeList>()
    /**
     * -1 means no section is pending; any other value makes the loader call loadSelectedSection
     * once the data arrives.
     */
    var pendingSectionIndex = -1
    val dataLoaded = MutableLiveData<Boolean>()
    val sectionChanged = MutableLiveData<Boolean>()
    var chapterName: String = ""
    var classLevel: String = ""
    var mediumName: String = ""
    var schoolName: String = ""
    var languageCode: String = "en"
    val errorVisible = MutableLiveData<Boolean>()
    val showEmpty = MutableLiveData<Boolean>()
    private val showLoader = MutableLiveData<Boolean>()
    val titleLiveData = MutableLiveData<String>()
    val textSize = MutableLiveData<Int>()
    val saveComplete = MutableLiveData<Boolean>()
    init {
        errorVisible.setValue(false)
        // The boards are only requested when a network connection is available
        val internetOn =
            if (Settings.Global.getInt(appContext.contentResolver, "airplane_mode_on", 0) != 0) {
                Handler(Looper.getMainLooper()).post(ContextToastTask(appContext, 1))
                false
            } else {
                val connectivityManager = appContext.getSystemService("connectivity") as ConnectivityManager
                // API 29 and up read the active network's capabilities and accept only transport
                // types 0, 1 or 3; older versions fall back to activeNetworkInfo.
                if (Build.VERSION.SDK_INT >= 29) {
                    val networkCapabilities = connectivityManager.getNetworkCapabilities(
                        connectivityManager.activeNetwork
                    )
                    networkCapabilities != null && (networkCapabilities.hasTransport(0) || networkCapabilities.hasTransport(
                        1
                    ) || networkCapabilities.hasTransport(3))
                } else {
                    val info = connectivityManager.activeNetworkInfo
                    info != null && info.isConnectedOrConnecting
                }
            }

        if (internetOn) {
            viewModelScope.launch(Dispatchers.IO) {
                CallBoardDetailsApi(this@BoardDetailsBottomSheetViewModel).invoke()
            }
        }
        // A Hindi locale gets 45; every other language gets 50.
        if (Locale.getDefault().language == "hi") {
            textSize.setValue(45)
        } else {
            textSize.setValue(50)
        }
    }
    fun loadSelectedSection() {
        currentItems.clear()
        // Throws when selectedIndex is -1 or past the end of boardSections; header rows carry
        // empty lists, so selecting one leaves currentItems empty.
        currentItems.addAll(boardSections[selectedIndex].grades)
        sectionChanged.setValue(true)
    }
}
