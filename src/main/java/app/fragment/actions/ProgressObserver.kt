/*
 * Observes LiveData for a ProgressFragment and reacts according to the action code. With code 0
 * the values are connection states: offline shows the no-internet dialog and posts ProgressTask 6,
 * and online hides it and reloads the fragment's pageUrl. With any other code the values are
 * chapter details. They are copied into AppState and packed into a bundle, and the app navigates
 * to the topic page. The view model's topics are then cleared and ProgressTask 7 is posted.
 */
package app.fragment.actions

import android.os.Bundle
import androidx.lifecycle.Observer
import androidx.navigation.Navigation
import app.analytics.ConnectivityLiveData
import app.model.ChapterDetails
import app.prefs.AppState
import app.prefs.BookImages
import com.rentalio.msvgolive.R
import com.rentalio.msvgolive.presentation.activities.HomeActivity
import com.rentalio.msvgolive.presentation.webviews.ProgressFragment

class ProgressObserver(private val fragment: ProgressFragment, private val action: Int) : Observer<Any?> {

    override fun onChanged(value: Any?) {
        when (action) {
            0 -> {
                // Null values are skipped by the let below, but a non-null value of another type
                // makes this cast throw.
                val networkState = value as ConnectivityLiveData.ConnectionState?
                networkState?.let {
                    if (!it.connected) {
                        (fragment.context as HomeActivity).showNoInternetDialog()
                        fragment.noInternetDialog?.dialog?.dismiss()
                        fragment.requireActivity().runOnUiThread(ProgressTask(fragment, 6))
                    } else {
                        (fragment.context as HomeActivity).hideNoInternetDialog()
                        val url = fragment.pageUrl
                        fragment.binding.webView.loadUrl(url)
                        fragment.noInternetDialog?.dialog?.dismiss()
                    }
                }
            }
            else -> {
                val chapterDetails = value as ChapterDetails?
                chapterDetails?.let {
                    AppState.chapterName = it.chapterName
                    AppState.curriculumName = it.curriculumName
                    AppState.gradeId = it.gradeId
                    AppState.boardId = it.boardId

                    val bundle = Bundle()

                    // An empty bookId means no book: the curriculum name stands in for the title,
                    // and the image comes from AppState.defaultBookId. If BookImages.images is
                    // unset, a null image is stored.
                    if(it.bookId.isEmpty()){
                        AppState.hasBook = false
                        bundle.putString("book_name", it.curriculumName)
                        bundle.putString("book_image", BookImages.images?.get(AppState.defaultBookId))
                    }else{
                        AppState.hasBook = true
                        bundle.putString("book_name", it.bookName)
                        bundle.putString("book_image", BookImages.images?.get(it.bookId))
                    }
                    bundle.putString("chapter_name", it.chapterName)
                    bundle.putString("roman_grade", it.romanGrade)
                    bundle.putString("board_name", it.boardName)
                    bundle.putString("grade_name", it.gradeName)
                    bundle.putString("chapter_no", fragment.chapterNumber)
                    bundle.putString("grade_id", it.gradeId)


                    // A failed navigate call is only printed and swallowed, so the clearing and
                    // the posted task below still run.
                    try {
                        Navigation.findNavController(fragment.binding.root).navigate(
                            R.id.action_chapter_listing_to_topic_page,
                            bundle,
                            null
                        )
                    } catch (e: Exception) {
                        e.printStackTrace()
                    }

                    // Setting null notifies this observer again, but the null check above ignores
                    // that value, so navigation happens only once per delivered details.
                    fragment.viewModel.topics.value = null
                    fragment.requireActivity().runOnUiThread(ProgressTask(fragment, 7))
                }
            }
        }
    }

}
