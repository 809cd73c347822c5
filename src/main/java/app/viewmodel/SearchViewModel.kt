/*
 * Runs the search screen's network work and state: it fetches the user's recent search keywords,
 * runs a content search, and hands the results to the UI through LiveData and plain public fields.
 * Both API methods first check airplane mode and the active network. When online, they launch an
 * IO coroutine on viewModelScope that calls the backend, then switch to the main thread to update
 * LiveData. When offline, they only record flags and set noNetworkLiveData to false. After a
 * matching search has results, the four tab lists are rebuilt together before resultsFoundLiveData
 * fires, so observers should read those lists only after that signal.
 */
package app.viewmodel

import android.app.Application
import android.content.ContentResolver
import android.content.Context
import android.net.ConnectivityManager
import android.net.NetworkCapabilities
import android.os.Build
import android.os.Handler
import android.os.Looper
import android.provider.Settings
import androidx.fragment.app.Fragment
import androidx.lifecycle.AndroidViewModel
import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.viewModelScope
import app.analytics.AnalyticsTracker
import app.fragments.ContextToastTask
import app.fragments.SearchConceptVideoFragment
import app.fragments.SearchResultsFragment
import app.fragments.TextbookSearchFragment
import app.model.SearchResponse
import app.network2.ApiClient
import app.prefs.AppHelper
import app.prefs.AppState2
import app.prefs.SearchStore as SearchResultCache
import app.requests.ContentSearchRequest
import com.rentalio.msvgolive.R
import com.rentalio.msvgolive.application.MSVGoApplication
import com.rentalio.msvgolive.framework.cloud.APIServices.GetSearchAPI
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext
import retrofit2.Call
import java.util.Locale

/**
 * Extends AndroidViewModel, so the state outlives configuration changes, and coroutines started in
 * viewModelScope are cancelled when the model is cleared.
 */
class SearchViewModel(application: Application) : AndroidViewModel(application) {
    /**
     * Holds the Retrofit call built by the most recent online search; it is null until the first
     * one and is assigned from the IO coroutine.
     */
    var searchCall: Call<SearchResponse?>? = null
    /**
     * Set to true along with pendingSearchText when a search is requested while offline; nothing
     * in this class resets it.
     */
    var searchQueued = false
    /**
     * Records that the recent-keyword fetch was skipped because no connection was found.
     */
    var recentSearchOffline = false
    var loaded = false
    var selectedTab = 0
    /**
     * Updated only when a search actually starts online; queued offline searches go to
     * pendingSearchText instead.
     */
    var lastSearchText = ""
    var pendingSearchText = ""
    var searchTitle = ""
    /**
     * Set from outside this class; callSearchApi compares it with the query it sent to decide
     * whether a response is still current.
     */
    var searchText = ""
    var searchTag = ""

    /**
     * tabFragments, tabTitles, tabIcons and tabSubtitles are parallel: callSearchApi appends to
     * all four in the same step, so index i describes the same tab in each.
     */
    var tabFragments = ArrayList<Fragment>()
    var tabTitles = ArrayList<String?>()
    var tabIcons = ArrayList<Int>()
    var tabSubtitles = ArrayList<String?>()
    /**
     * Starts at -1, which lies outside any valid tab index.
     */
    var selectedTabIndex = -1

    var loadingLiveData = MutableLiveData<Boolean>()
    /**
     * Receives the integer codes that the API methods post for each outcome.
     */
    var messageLiveData = MutableLiveData<Int>()
    val searchTextLiveData: MutableLiveData<String?> = MutableLiveData<String?>("")
    /**
     * Starts as true; either API method sets it to false when it finds no usable connection.
     */
    val noNetworkLiveData: MutableLiveData<Boolean?> = MutableLiveData(true)
    val searchCompletedLiveData: MutableLiveData<Boolean?> = MutableLiveData<Boolean?>(true)

    /**
     * Set to true only after the tab lists have been rebuilt for a non-empty, still-current
     * search.
     */
    var resultsFoundLiveData = MutableLiveData<Boolean>()
    /**
     * Created lazily; the initializer also calls callRecentSearchApi, so the first read of this
     * property starts a fetch. The value itself is written later on the main thread, after the
     * initializer has returned.
     */
    val recentSearchesLiveData: MutableLiveData<ArrayList<String?>?> by lazy {
        val livedata = MutableLiveData<ArrayList<String?>?>()
        callRecentSearchApi()
        livedata
    }

    init {
        // Logs one analytics event per view model instance, not one per screen rotation.
        AnalyticsTracker.trackEvent("Search Initiated")
    }

    /**
     * Uses setValue, so it must run on the main thread; every call from a coroutine is wrapped in
     * withContext(Dispatchers.Main).
     */
    private fun hideLoading() {
        loadingLiveData.setValue(false)
    }

    /**
     * Fetches the recent keywords only when connected, shows the loading state while it runs, and
     * publishes a non-empty keyword list to recentSearchesLiveData.
     */
    fun callRecentSearchApi() {
        val application = getApplication<Application>()
        val contentResolver: ContentResolver = application.getContentResolver()
        var isConnected = false
        // In airplane mode only a notice is shown and the request is treated as offline
        if (Settings.Global.getInt(contentResolver, "airplane_mode_on", 0) != 0) {
            Handler(Looper.getMainLooper()).post(ContextToastTask(application, 1))
        } else {
            val cm = application.getSystemService(Context.CONNECTIVITY_SERVICE) as ConnectivityManager
            // On API 29 and up, the device counts as connected only if the active network has
            // cellular, Wi-Fi or Ethernet transport; any other transport, or no active network,
            // leaves isConnected false.
            if (Build.VERSION.SDK_INT >= 29) {
                val capabilities = cm.getNetworkCapabilities(cm.getActiveNetwork())
                if (capabilities != null) {
                    if (capabilities.hasTransport(NetworkCapabilities.TRANSPORT_CELLULAR) || capabilities.hasTransport(
                            NetworkCapabilities.TRANSPORT_WIFI
                        ) || capabilities.hasTransport(NetworkCapabilities.TRANSPORT_ETHERNET)
                    ) {
                        isConnected = true
                    }
                }
            } else {
                // Older releases use NetworkInfo, where a network that is still connecting already
                // counts as connected.
                val networkInfo = cm.getActiveNetworkInfo()
                if (networkInfo != null && networkInfo.isConnectedOrConnecting()) {
                    isConnected = true
                }
            }
        }
        if (isConnected) {
            // Loading is switched on before the launch, and every branch inside the coroutine
            // switches it off again.
            loadingLiveData.setValue(true)
            viewModelScope.launch(Dispatchers.IO) {
                try {
                    // A null component makes the !! throw; the catch below still clears loading
                    // and logs the exception.
                    val cloudRepository =
                        MSVGoApplication.getAppComponent(getApplication<MSVGoApplication>())!!
                    val response =
                        cloudRepository.getRecentKeywordData("Bearer " + AppState2.accessToken)
                    // A null response and a non-200 code both end in the else branch, which posts
                    // 970.
                    if (response?.code == 200) {
                        withContext(Dispatchers.Main) {
                            hideLoading()
                            // Only a non-empty list replaces the value, so an empty result keeps
                            // the previous list, or null on the first fetch.
                            if (response.data!!.keywords!!.size > 0) {
                                recentSearchesLiveData.value =
                                    response.data!!.keywords as ArrayList<String?>?
                            }
                        }
                    } else {
                        withContext(Dispatchers.Main) {
                            messageLiveData.value = 970
                            hideLoading()
                        }
                    }
                } catch (e: Exception) {
                    withContext(Dispatchers.Main) {
                        hideLoading()
                        AppHelper.logException(e, getApplication<Application>())
                    }
                }
            }
        } else {
            // When offline, no request is made and loading is never switched on.
            recentSearchOffline = true
            noNetworkLiveData.setValue(false)
        }
    }

    /**
     * Runs a content search for the user's board and grade. Depending on the result and on whether
     * searchText still matches the query, it posts message codes, rebuilds the result tabs and
     * signals completion.
     */
    fun callSearchApi(searchString: String) {
        val application = getApplication<Application>()
        val contentResolver: ContentResolver = application.getContentResolver()
        var isConnected = false
        // In airplane mode only a notice is shown and the search is queued as offline
        if (Settings.Global.getInt(contentResolver, "airplane_mode_on", 0) != 0) {
            Handler(Looper.getMainLooper()).post(ContextToastTask(application, 1))
        } else {
            val cm = application.getSystemService(Context.CONNECTIVITY_SERVICE) as ConnectivityManager
            if (Build.VERSION.SDK_INT >= 29) {
                val capabilities = cm.getNetworkCapabilities(cm.getActiveNetwork())
                if (capabilities != null) {
                    if (capabilities.hasTransport(NetworkCapabilities.TRANSPORT_CELLULAR) || capabilities.hasTransport(
                            NetworkCapabilities.TRANSPORT_WIFI
                        ) || capabilities.hasTransport(NetworkCapabilities.TRANSPORT_ETHERNET)
                    ) {
                        isConnected = true
                    }
                }
            } else {
                val networkInfo = cm.getActiveNetworkInfo()
                if (networkInfo != null && networkInfo.isConnectedOrConnecting()) {
                    isConnected = true
                }
            }
        }
        if (isConnected) {
            this.lastSearchText = searchString
            loadingLiveData.setValue(true)
            viewModelScope.launch(Dispatchers.IO) {
                try {
                    val cloudRepository =
                        MSVGoApplication.getAppComponent(getApplication<MSVGoApplication>())!!
                    // AppState2.userInfo!! throws if no user is stored; this is inside the try, so
                    // it is caught and logged.
                    val request = ContentSearchRequest(
                        AppState2.userInfo!!.boardId,
                        AppState2.userInfo!!.gradeId,
                        searchString
                    )
                    // If apiHolder is null, or create/getSearch returns null, the trailing !!
                    // throws inside the try.
                    searchCall = cloudRepository.apiHolder?.let {
                        (it.userClient as ApiClient).create(GetSearchAPI::class.java)?.getSearch(
                            request.board_id,
                            request.grade_id,
                            request.search_text
                        )
                    }!!
                    // execute() blocks until the response arrives, which is why it runs on
                    // Dispatchers.IO.
                    val response = searchCall?.execute()
                    // The analytics event fires once HTTP status 200 arrives, before the body or
                    // its own code is checked.
                    if (response != null && response.code() == 200) {
                        val attrMap: MutableMap<String?, Any?> = LinkedHashMap()
                        attrMap.put("Search Text", searchString)
                        AnalyticsTracker.trackEventWithAttributes("Search Completed", attrMap)
                        if (response.body() != null) {
                            withContext(Dispatchers.Main) {
                                hideLoading()
                                val searchResponse = response.body()
                                // The payload carries its own code, so a success needs both HTTP
                                // 200 and a body code of 200.
                                if (searchResponse?.code == 200) {
                                    // The response is cached even when it turns out to be stale
                                    // for the current searchText.
                                    SearchResultCache.searchResponse = searchResponse
                                    // For example, if "cell" was sent but searchText is now
                                    // "cells", 910 is posted. If searchText was cleared to empty,
                                    // 910 and then 940 are posted in turn. Neither stale case
                                    // touches the tabs or searchCompletedLiveData.
                                    if (this@SearchViewModel.searchText != searchString) {
                                        messageLiveData.value = 910
                                        if (this@SearchViewModel.searchText.length == 0) {
                                            messageLiveData.value = 940
                                        }
                                    } else {
                                        messageLiveData.value = 930
                                        // When all three counts are zero, 920 replaces 930 and no
                                        // tabs are built.
                                        if (searchResponse.search
                                                .topics_count == 0 && searchResponse.search
                                                .solutions_count == 0 && searchResponse.search
                                                .questions_count == 0
                                        ) {
                                            messageLiveData.value = 920
                                        } else {
                                            messageLiveData.value = 930
                                            // Fresh lists are assigned rather than cleared, so any
                                            // earlier reference to the old lists keeps its old
                                            // contents.
                                            tabFragments = ArrayList<Fragment>()
                                            tabTitles = ArrayList<String?>()
                                            tabIcons = ArrayList<Int>()
                                            tabSubtitles = ArrayList<String?>()
                                            // For example, counts of topics 3, solutions 0 and
                                            // questions 5 give two tabs: concept videos at index 0
                                            // and quiz at index 1.
                                            if (searchResponse.search
                                                    .topics_count > 0
                                            ) {
                                                tabTitles.add(application.getString(R.string.tab_concept_video))
                                                tabIcons.add(R.drawable.tab_concept_videos_selector)
                                                tabFragments.add(SearchConceptVideoFragment())
                                                tabSubtitles
                                                    .add(
                                                        buildResultsFoundText(
                                                            searchResponse.search
                                                                .topics_count,
                                                            searchString,
                                                            "Concept Videos"
                                                        )
                                                    )
                                            }
                                            if (searchResponse.search
                                                    .solutions_count > 0
                                            ) {
                                                tabTitles.add(application.getString(R.string.tab_solved_questions))
                                                tabIcons.add(R.drawable.tab_textbook_qa_selector)
                                                tabFragments.add(TextbookSearchFragment())
                                                tabSubtitles
                                                    .add(
                                                        buildResultsFoundText(
                                                            searchResponse.search
                                                                .solutions_count,
                                                            searchString,
                                                            "Solved Questions"
                                                        )
                                                    )
                                            }
                                            if (searchResponse.search
                                                    .questions_count > 0
                                            ) {
                                                tabTitles.add(application.getString(R.string.tab_koonzi_quiz))
                                                tabIcons.add(R.drawable.tab_quiz_selector)
                                                tabFragments.add(SearchResultsFragment())
                                                tabSubtitles
                                                    .add(
                                                        buildResultsFoundText(
                                                            searchResponse.search
                                                                .questions_count,
                                                            searchString,
                                                            "Quiz Questions"
                                                        )
                                                    )
                                            }
                                            resultsFoundLiveData.value = true
                                        }
                                        // Marks completion for both the empty and the non-empty
                                        // current-query outcomes.
                                        searchCompletedLiveData.value = true
                                    }
                                } else {
                                    // A body code other than 200 completes the search with no
                                    // message; loading was already hidden above.
                                    searchCompletedLiveData.value = true
                                }
                            }
                        } else {
                            // A null body or a non-200 HTTP status only clears loading: no message
                            // is posted and no completion is signalled.
                            withContext(Dispatchers.Main) {
                                hideLoading()
                            }
                        }
                    } else {
                        withContext(Dispatchers.Main) {
                            hideLoading()
                        }
                    }
                } catch (e: Exception) {
                    withContext(Dispatchers.Main) {
                        hideLoading()
                        AppHelper.logException(e, getApplication<Application>())
                    }
                }
            }
        } else {
            // When offline, the text is kept for later; lastSearchText and the loading state are
            // left unchanged.
            this.pendingSearchText = searchString
            this.searchQueued = true
            noNetworkLiveData.setValue(false)
        }
    }

    /**
     * Re-fetches only when the current value is a non-null empty list. A null value, meaning no
     * fetch has succeeded yet, does not trigger a new call.
     */
    fun getRecentSearches(): LiveData<ArrayList<String?>?> {
        val searches = recentSearchesLiveData.getValue()
        if (searches != null && searches.size == 0) {
            callRecentSearchApi()
        }
        return recentSearchesLiveData
    }

    /**
     * Fills the string resource with count, category and the lowercased search text, in that
     * order. For example, (3, "Photo Synthesis", "Concept Videos") passes 3, "Concept Videos" and
     * "photo synthesis". Locale.ROOT keeps the lowercasing the same whatever the device language.
     */
    fun buildResultsFoundText(resultCount: Int, searchText: String, category: String?): String {
        val application = getApplication<MSVGoApplication>()
        val `val` = java.lang.String.format(
            application.getString(R.string.text_total_results_found_for),
            resultCount,
            category,
            searchText.lowercase(Locale.ROOT)
        )
        return `val`
    }
}
