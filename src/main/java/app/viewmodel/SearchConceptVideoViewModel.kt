/*
 * Pages through search results for topics, quizzes or solutions, merging each page into one of
 * three LiveData lists, and separately reports a searched keyword to the server. loadMoreData runs
 * on the main thread: it checks the page count and connectivity, then fetches on the IO dispatcher
 * and switches back to Main to merge the page. Every path that brings no page ends in
 * stopLoadingMore, which drops the trailing loading row and clears the loading flags. The mutable
 * fields keyword, pageNo, totalCount and isLoadingMore carry state between these steps.
 */
package app.viewmodel

import android.app.Application
import android.content.Context
import android.net.ConnectivityManager
import android.net.NetworkCapabilities
import android.os.Build
import android.os.Handler
import android.os.Looper
import android.provider.Settings
import androidx.lifecycle.AndroidViewModel
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.viewModelScope
import app.fragments.ContextToastTask
import app.model.ChapterTopic
import app.model.QuizQuestion2
import app.model.Solution
import app.cloud.CloudRepository
import app.prefs.AppFlags
import app.prefs.AppHelper
import app.prefs.AppState2
import app.requests.KeywordSearchRequest
import app.requests.SearchRequest
import com.rentalio.msvgolive.application.MSVGoApplication
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext

class SearchConceptVideoViewModel(application: Application) : AndroidViewModel(application) {
    /**
     * Page index sent with the request; each loadMoreData call sets it, and nothing here advances
     * it.
     */
    var pageNo = 0
    /**
     * True from the moment a fetch is allowed until the page is merged or stopLoadingMore runs;
     * while true, the last element of the keyword's list is treated as the loading row and
     * removed.
     */
    var isLoadingMore = false
    /**
     * Set only when the adapter count equals totalCount, and never reset here.
     */
    var isLastPage = false
    /**
     * Null makes loadMoreData do nothing, because neither the equality test nor the less-than test
     * can then pass.
     */
    var totalCount: Int? = 0
    /**
     * Chooses which list receives a page: "topic", "quiz" or "solution"; any other value matches
     * no branch when merging.
     */
    var keyword = ""
    val loadingLiveData = MutableLiveData<Boolean>()
    val topicsLiveData = MutableLiveData<ArrayList<ChapterTopic>>()
    val quizzesLiveData = MutableLiveData<ArrayList<QuizQuestion2>>()
    val solutionsLiveData = MutableLiveData<ArrayList<Solution>>()

    /**
     * The caller passes its current adapter size, and a fetch happens only when that size is below
     * totalCount. The page index and keyword are stored in fields because the coroutine and
     * stopLoadingMore read them from there.
     */
    fun loadMoreData(keyword:String,pageNo:Int, adapterItemCount: Int) {

        this.keyword=keyword
        this.pageNo=pageNo

        // Example: with 40 items shown and totalCount 40, the list is marked complete and no
        // request is sent.
        if (adapterItemCount == totalCount) {
            isLastPage = true
            return
        }else{
        val total = totalCount
        // When adapterItemCount is above totalCount, nothing happens and no flag changes.
        if (total != null && adapterItemCount < total) {
            isLoadingMore = true
           // LiveData.setValue must run on the main thread, so this method must be called from it.
           loadingLiveData.setValue(true)

            val context: Context = getApplication<Application>()
            // Starts true; each offline finding below clears it.
            var check = true
            // Airplane mode counts as offline and is reported on the main thread
            if (Settings.Global.getInt(context.contentResolver, Settings.Global.AIRPLANE_MODE_ON, 0) != 0) {
                Handler(Looper.getMainLooper()).post(ContextToastTask(context, 1))
                check = false
            } else {
                val manager = context.getSystemService(Context.CONNECTIVITY_SERVICE) as ConnectivityManager
                // From Android Q on, the capabilities of the active network are read; they are
                // null when no network is active.
                if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.Q) {
                    val networkCapabilities = manager.getNetworkCapabilities(manager.activeNetwork)
                    // Because && binds tighter than ||, this reads as no capabilities, or none of
                    // cellular, Wi-Fi or Ethernet.
                    if (networkCapabilities == null || !networkCapabilities.hasTransport(NetworkCapabilities.TRANSPORT_CELLULAR)
                        && !networkCapabilities.hasTransport(NetworkCapabilities.TRANSPORT_WIFI)
                        && !networkCapabilities.hasTransport(NetworkCapabilities.TRANSPORT_ETHERNET)
                    ) {
                        check = false
                    }
                } else {
                    // Before Q, the older NetworkInfo state is used instead.
                    val activeNetworkInfo = manager.activeNetworkInfo
                    if (activeNetworkInfo == null || !activeNetworkInfo.isConnectedOrConnecting) {
                        check = false
                    }
                }
            }

            if (!check) {
                // isLoadingMore is already true here, so stopLoadingMore also removes the loading
                // row.
                stopLoadingMore()
            }
            if (check) {
                // The IO dispatcher is used because execute() blocks until the response arrives.
                viewModelScope.launch(Dispatchers.IO) {
                    try {
                        val component: CloudRepository = (this@SearchConceptVideoViewModel.getApplication() as MSVGoApplication).appComponent!!
                        // pageNo and keyword are read from the fields when this line runs, not
                        // from the parameters, so a later loadMoreData call made before then
                        // changes this request.
                        val call = component.getLoadMoreSearch(
                            SearchRequest(AppState2.userInfo!!.boardId,
                                AppState2.userInfo!!.gradeId, AppFlags.searchText!!, this@SearchConceptVideoViewModel.pageNo, this@SearchConceptVideoViewModel.keyword
                            )
                        )
                        val response = call!!.execute()
                        // Two checks must both pass: the HTTP status here and the code inside the
                        // body further down.
                        if (response != null && response.raw()
                                .code == 200
                        ) {
                            if (response.body() != null) {
                                // The merge runs on Main because it calls setValue and shares
                                // isLoadingMore with the main-thread code.
                                withContext(Dispatchers.Main) {
                                    val body = response.body()
                                    if (body != null && body.code == 200) {
                                            when (this@SearchConceptVideoViewModel.keyword) {

                                                "topic" -> {
                                                    // The list is changed in place and then posted
                                                    // again, which notifies observers even though it is
                                                    // the same instance.
                                                    var topics = topicsLiveData.value
                                                    if (isLoadingMore) {
                                                        if (topics != null) {
                                                            topics.removeAt(topics.size - 1)
                                                        }
                                                        isLoadingMore = false
                                                        loadingLiveData.setValue(isLoadingMore)
                                                    }
                                                    // If no list has been posted yet, topics is null and
                                                    // the page is thrown away.
                                                    topics?.addAll(
                                                        body.search.topics
                                                    )

                                                    topicsLiveData.value = topics

                                                }
                                                "quiz" -> {

                                                    // Same steps as the topic branch, applied to the
                                                    // question results.
                                                    var quizzes = quizzesLiveData.value
                                                    if (isLoadingMore) {
                                                        if (quizzes != null) {
                                                            quizzes.removeAt(quizzes.size - 1)
                                                        }
                                                        isLoadingMore = false
                                                        loadingLiveData.setValue(isLoadingMore)
                                                    }
                                                    quizzes?.addAll(
                                                        body.search.questions
                                                    )

                                                    quizzesLiveData.value = quizzes

                                                }
                                                "solution" -> {

                                                    // Same steps as the topic branch, applied to the
                                                    // solution results.
                                                    var solutions = solutionsLiveData.value
                                                    if (isLoadingMore) {
                                                        if (solutions != null) {
                                                            solutions.removeAt(solutions.size - 1)
                                                        }
                                                        isLoadingMore = false
                                                        loadingLiveData.setValue(isLoadingMore)
                                                    }
                                                    solutions?.addAll(
                                                        body.search.solutions
                                                    )

                                                    solutionsLiveData.value = solutions

                                                }
                                            }
                                    } else {
                                        // A body code other than 200 is handled like a failed
                                        // request.
                                        stopLoadingMore()
                                    }
                                }
                            } else {
                                // A 200 HTTP status with no body also ends the load.
                                withContext(Dispatchers.Main) {
                                    stopLoadingMore()
                                }
                            }
                        } else {
                            // A non-200 HTTP status, or a null response, also ends the load.
                            withContext(Dispatchers.Main) {
                                stopLoadingMore()
                            }
                        }
                    } catch (e: Exception) {
                        // Any failure, including a null from the !! reads above, is logged.
                        // The loading row is then taken off and the loading flags cleared.
                        withContext(Dispatchers.Main) {
                            AppHelper.logException(
                                e,
                                this@SearchConceptVideoViewModel.getApplication()
                            )
                            stopLoadingMore()
                        }
                    }
                }
            }
        }
        }
    }

    /**
     * Ends a page load that brought no page: like a loaded page, it takes off the loading row the
     * observers appended to the keyword's list, then clears the loading flags. Main thread only.
     */
    private fun stopLoadingMore() {
        // The row is dropped only while a load is pending, so a stop with nothing pending leaves
        // the lists untouched.
        if (isLoadingMore) {
            when (keyword) {
                "topic" -> topicsLiveData.value?.let { it.removeLastOrNull(); topicsLiveData.value = it }
                "quiz" -> quizzesLiveData.value?.let { it.removeLastOrNull(); quizzesLiveData.value = it }
                "solution" -> solutionsLiveData.value?.let { it.removeLastOrNull(); solutionsLiveData.value = it }
            }
        }
        // The flags are cleared in every case, so the loading indicator hides even when no list
        // matched.
        isLoadingMore = false
        loadingLiveData.setValue(false)
    }

    /**
     * Sends the keyword with the stored bearer token. Failures are only logged, and nothing is
     * posted back to observers.
     */
    fun updateRecentKeywordApi(
        keyword: String
    ) {

        val context: Context = getApplication<Application>()
        // Unlike loadMoreData, this starts false and becomes true only when a usable network is
        // found; there is no loading state to undo when offline.
        var check = false
        // Airplane mode counts as offline and is reported on the main thread
        if (Settings.Global.getInt(context.contentResolver, Settings.Global.AIRPLANE_MODE_ON, 0) != 0) {
            Handler(Looper.getMainLooper()).post(ContextToastTask(context, 1))
        } else {
            val manager = context.getSystemService(Context.CONNECTIVITY_SERVICE) as ConnectivityManager
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.Q) {
                val networkCapabilities = manager.getNetworkCapabilities(manager.activeNetwork)
                // Same transport test as in loadMoreData, written in positive form.
                if (networkCapabilities != null && (networkCapabilities.hasTransport(NetworkCapabilities.TRANSPORT_CELLULAR)
                            || networkCapabilities.hasTransport(NetworkCapabilities.TRANSPORT_WIFI)
                            || networkCapabilities.hasTransport(NetworkCapabilities.TRANSPORT_ETHERNET))
                ) {
                    check = true
                }
            } else {
                val activeNetworkInfo = manager.activeNetworkInfo
                if (activeNetworkInfo != null && activeNetworkInfo.isConnectedOrConnecting) {
                    check = true
                }
            }
        }

        if (check) {
            viewModelScope.launch(Dispatchers.IO) {
                try {
                    val body =
                        KeywordSearchRequest(
                            keyword
                        )
                    val component: CloudRepository =
                        (this@SearchConceptVideoViewModel.getApplication() as MSVGoApplication).appComponent!!

                    // Unlike getLoadMoreSearch, the result is used directly here with no execute()
                    // step.
                    val call5 = component.searchRecentKeyword(
                        "Bearer ${AppState2.token}",
                        body
                    )
                    val apiResponse = call5

                    // A null response or a missing code counts as failure, and so does any code
                    // other than 200.
                    if (apiResponse != null && apiResponse.code != null && apiResponse.code == 200) {

                        withContext(Dispatchers.Main) {
                        }
                    }
                } catch (e: Exception) {
                    // Errors, including a null appComponent or token read, are logged on the main
                    // thread and otherwise ignored.
                    withContext(Dispatchers.Main) {
                        AppHelper.logException(e, this@SearchConceptVideoViewModel.getApplication())
                    }
                }
            }
        }

    }

}
