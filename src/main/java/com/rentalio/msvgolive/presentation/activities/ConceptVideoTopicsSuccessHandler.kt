/*
 * Handles a successful chapter lookup for the home activity. When the response code is 200, it
 * copies the chapter's ids and names into AppState and navigates from viewSource4's nav controller
 * with a bundle describing the chapter. The destination depends on AppState.displayType and
 * AppFlags.deepLinkPage. It then dismisses the free-trial dialog and opens the chapter view. Any
 * other code leaves state and navigation untouched.
 */
package com.rentalio.msvgolive.presentation.activities

import android.os.Bundle
import androidx.navigation.Navigation
import com.rentalio.msvgolive.R
import app.model.ChapterTest
import app.prefs.AppFlags
import app.prefs.AppState

class ConceptVideoTopicsSuccessHandler(
    private val activity: HomeActivity,
    private val chapterTest: ChapterTest
) {
    operator fun invoke() {
        with(HomeActivity.HomeActivityCompanion) {
            if (chapterTest.code == 200) {
                // With code 200 the chapter must be non-null; the !! throws NullPointerException
                // before any AppState field is written.
                chapterTest.chapter!!.apply {
                    AppState.chapterName = chapterName
                    AppState.chapterId = chapterId
                    AppState.gradeId = gradeId
                    AppState.boardId = boardId
                    AppState.bookId = bookId
                    AppState.subjectId = subjectId
                    AppState.subjectName = subjectName
                    AppState.bookName = bookName
                    AppState.curriculumId = curriculumId
                    AppState.curriculumName = curriculumName
                    AppState.boardName = boardName
                    AppState.gradeName = gradeName
                    AppState.assetId = assetId

                    val bundle = Bundle()

                    // Example: a chapter with bookId "" sets hasBook false and shows
                    // curriculumName as book_name, while any non-empty bookId shows bookName.
                    if (bookId.isEmpty()) {
                        AppState.hasBook = false
                        bundle.putString("book_name", curriculumName)
                    } else {
                        AppState.hasBook = true
                        bundle.putString("book_name", bookName)
                    }
                    bundle.putString("chapter_name", chapterName)
                    bundle.putString("roman_grade", romanGrade)
                    bundle.putString("board_name", boardName)
                    bundle.putString("grade_name", gradeName)
                    // chapter_no is taken from AppFlags, not from the response.
                    bundle.putString("chapter_no", AppFlags.chapterNo)
                    // Goes to the topic page when the display type is topic or the push/link page
                    // is concept_video, and to the resource page otherwise.
                    if (AppState.displayType.equals("topic") || AppFlags.deepLinkPage == "concept_video")
                        activity._view.apply {
                            Navigation.findNavController(viewSource4).navigate(
                                R.id.action_chapter_listing_to_topic_page, bundle
                            )
                        }
                    else
                        activity._view.apply {
                            Navigation.findNavController(viewSource4).navigate(
                                R.id.resource_fragment, bundle
                            )
                        }

                }

                // This runs after navigation; exceptions are printed and swallowed, so a failure
                // leaves the AppState writes and navigation above in place.
                try {
                    activity.freeTrialDialog?.dismiss()
                    activity.openChapterView()
                } catch (e: Exception) {
                    e.printStackTrace()
                }


            }
        }

    }
}
