/*
 * Fetches the concept-video resource for the selected chapter and opens the matching chapter
 * screen. invoke builds a selection from AppFlags and AppState and calls the repository on the
 * caller's dispatcher. It then switches to Main to hide the progress indicator, copy the returned
 * chapter back into AppState and navigate with a bundle of display fields. When a network is
 * available it also launches loadSolutions on the Default dispatcher, and any exception is logged
 * and progress hidden on Main.
 */
package app.ui.callbacks

import android.content.Context
import android.net.ConnectivityManager
import android.net.NetworkCapabilities
import android.os.Build
import android.os.Bundle
import android.os.Handler
import android.os.Looper
import android.provider.Settings
import androidx.lifecycle.lifecycleScope
import androidx.navigation.Navigation
import app.model.BookSelection
import app.model.ChapterDetails
import app.prefs.AppFlags
import app.prefs.AppHelper
import app.prefs.AppState
import com.rentalio.msvgolive.R
import com.rentalio.msvgolive.application.MSVGoApplication
import com.rentalio.msvgolive.presentation.activities.HomeActivity
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext

class ContentDetailsCoroutine(
    private val activity: HomeActivity
) {

    /**
     * Must be called from a coroutine; UI work is moved to Main with withContext.
     */
    suspend operator fun invoke() {
        try {
            // The !! makes a missing app component throw, which the catch below logs.
            val cloudRepository = MSVGoApplication
                .getAppComponent(activity.application as MSVGoApplication)!!

            val bookSelection = BookSelection().apply {
                gradeId = AppFlags.gradeId
                boardId = AppFlags.boardId
                subjectId = AppState.subjectId
                chapterId = AppState.chapterId
                // A selection carries either bookId or curriculumId, chosen by AppState.hasBook.
                if (AppState.hasBook) bookId = AppState.bookId
                else curriculumId = AppState.curriculumId
            }

            val resourceResponse = cloudRepository.getConceptVideo(bookSelection)

            // A null response skips everything below.
            resourceResponse?.let {
                withContext(Dispatchers.Main) {
                    HomeActivity.Companion.hideProgress(activity)

                    // Only code 200 updates state and navigates; with any other code the progress
                    // indicator is hidden and nothing else happens. On 200 a null chapter makes !!
                    // throw into the catch.
                    if (it.code == 200) {
                        val chapter = it.chapter!!

                        // AppState is overwritten with the chapter as returned by the server, so
                        // later screens read these ids and names rather than the ones that were
                        // sent.
                        AppState.chapterName = chapter.chapterName
                        AppState.chapterId = chapter.chapterId
                        AppState.bookId = chapter.bookId
                        AppState.subjectId = chapter.subjectId
                        AppState.subjectName = chapter.subjectName
                        AppState.bookName = chapter.bookName
                        AppState.curriculumId = chapter.curriculumId
                        AppState.curriculumName = chapter.curriculumName
                        AppState.gradeId = chapter.gradeId
                        AppState.boardId = chapter.boardId
                        AppState.curriculumId = chapter.curriculumId
                        AppState.boardName = chapter.boardName
                        AppState.gradeName = chapter.gradeName

                        val bundle = Bundle()

                        // An empty bookId marks a curriculum-only chapter, so hasBook becomes
                        // false and the curriculum name is shown as book_name. For example, bookId
                        // "" gives curriculumName, while any non-empty id gives bookName.
                        when (chapter.bookId.length) {
                            0 -> {
                                AppState.hasBook = false
                                bundle.putString("book_name", chapter.curriculumName)
                            }
                            else -> {
                                AppState.hasBook = true
                                bundle.putString("book_name", chapter.bookName)
                            }
                        }

                        bundle.putString("chapter_name", chapter.chapterName)
                        bundle.putString("roman_grade", chapter.romanGrade)
                        bundle.putString("board_name", chapter.boardName)
                        bundle.putString("grade_name", chapter.gradeName)
                        // chapter_no comes from AppFlags, not from the response.
                        bundle.putString("chapter_no", AppFlags.chapterNo)

                        // Solutions are only loaded when a network connection is available
                        var isInternetAvailable = false
                        // Same airplane-mode and transport check as for logout; in airplane mode a
                        // handler post is made and solutions are not loaded.
                        if (Settings.Global.getInt(activity.contentResolver, Settings.Global.AIRPLANE_MODE_ON, 0) != 0) {
                            HandlerUtils.postOnHandler(
                                    activity,
                                    1,
                                    Handler(Looper.getMainLooper())
                            )
                        } else {
                            val connectivityManager =
                                activity.getSystemService(Context.CONNECTIVITY_SERVICE) as ConnectivityManager
                            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.Q) {
                                val networkCapabilities =
                                    connectivityManager.getNetworkCapabilities(connectivityManager.activeNetwork)
                                if (networkCapabilities != null && (
                                            networkCapabilities.hasTransport(NetworkCapabilities.TRANSPORT_CELLULAR) ||
                                                    networkCapabilities.hasTransport(NetworkCapabilities.TRANSPORT_WIFI) ||
                                                    networkCapabilities.hasTransport(NetworkCapabilities.TRANSPORT_ETHERNET))
                                ) {
                                    isInternetAvailable = true
                                }
                            } else {
                                val activeNetworkInfo = connectivityManager.activeNetworkInfo
                                if (activeNetworkInfo != null && activeNetworkInfo.isConnectedOrConnecting) {
                                    isInternetAvailable = true
                                }
                            }
                        }

                        if (isInternetAvailable) {
                            // Launched in the activity's lifecycle scope on Default, so it is
                            // cancelled with the activity and does not hold up the navigation
                            // below.
                            activity.lifecycleScope.launch(Dispatchers.Default) {
                                loadSolutions(activity, chapter)
                            }
                        }

                        // Navigate
                        if (AppState.contentType == "concept") {
                            // A contentType of "concept" opens topic_page; any other value opens
                            // resource_fragment, both with the same bundle.
                            Navigation.findNavController(activity._view.viewSource4)
                                    .navigate(R.id.topic_page, bundle, null)
                        } else {
                            Navigation.findNavController(activity._view.viewSource4)
                                    .navigate(R.id.resource_fragment, bundle, null)
                        }
                    }
                }
            }

        } catch (e: Exception) {
            // Error handling also runs on Main because hideProgress touches the UI.
            withContext(Dispatchers.Main) {
                AppHelper.instance.logException(e, activity)
                HomeActivity.Companion.hideProgress(activity)
            }
        }
    }

}

/**
 * Preloads the opened chapter's solutions while the chapter screen opens. The tree holds no body
 * for it, so nothing is loaded.
 */
suspend fun loadSolutions(activity: HomeActivity, chapter: ChapterDetails) {
}
