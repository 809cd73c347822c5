/*
 * Drives the signed-in home screen under Robolectric through chapter-resource jobs and asserts on
 * both the screens and the requests the backend server recorded. Each test calls page first: it
 * registers a user, stores the refresh token, launches the splash screen, follows it to home and
 * taps into one resource tab of the first book's chapter. page also sets the home field that the
 * tests and backHome read, so it must run before either. Each test then ends with backHome, so
 * that the next test starts with no open chapter page and no requests still in flight.
 */
package app

import android.Manifest
import android.content.DialogInterface
import android.content.pm.PackageManager
import android.os.Bundle
import android.provider.Settings
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import androidx.appcompat.app.AlertDialog
import androidx.fragment.app.Fragment
import app.audio.QuizViewHolder
import app.fragments.ChapterNotesFragment
import app.fragments.QuizFragment
import app.prefs.AppFlags
import com.rentalio.msvgolive.R
import com.rentalio.msvgolive.presentation.activities.HomeActivity
import com.rentalio.msvgolive.presentation.activities.SplashActivity
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowDialog
import testsupport.JobTest

/** The visible text view under [view] that shows [text]. */
internal fun visibleText(view: View, text: String): TextView? = when {
    // An invisible view hides its whole subtree, so the search stops here and does not descend;
    // text inside a GONE layout yields null.
    view.visibility != View.VISIBLE -> null
    view is TextView && view.text.toString() == text -> view
    // Children are searched depth-first in index order and the first match wins, so if two visible
    // views show the same text, the one earlier in the tree is returned.
    view is ViewGroup -> (0 until view.childCount).firstNotNullOfOrNull { visibleText(view.getChildAt(it), text) }
    else -> null
}

/** First-commit parts joined where their step happens: a quiz answer recorded as an attempt, "learn in minutes" on a quiz row, a note photo's refused permissions. */
@RunWith(RobolectricTestRunner::class)
class JoinedPartsTest : JobTest() {
    /**
     * Assigned only inside page; backHome and the tests dereference it, so reading it before page
     * runs throws.
     */
    private lateinit var home: HomeActivity

    /** Back on home with the chapter page gone and the app's requests answered, so that nothing of this test runs on in the next. */
    private fun backHome() {
        // inclusive = false keeps the home destination itself and pops only what lies above it,
        // including the chapter listing and the resource page.
        home.navController!!.popBackStack(R.id.home, false)
        // Waits until the popped resource fragment has lost its view, which is what the page
        // helper's own wait checks the other way round.
        assertTrue(stepUntil { home.chapterResourceFragment!!.view == null })
        // Quiet check: it counts the recorded requests, advances half a second and passes only
        // when the count has not grown; for example, 12 then 14 loops again, while 14 then 14 ends
        // the wait.
        assertTrue(stepUntil { val sent = server.requests().size; step(0.5); sent == server.requests().size })
    }

    /** Signs a free user in and opens a book's first chapter on a resource tab (as home's book tap does); returns that tab's page. */
    private fun page(navigateTo: String, position: Int): Fragment {
        // Every call adds a new user with a board and grade, so the home payload has books for
        // that board and grade; the returned token is what signs the app in.
        val token = server.addUser(mapOf("mobile" to "9100000017", "first_name" to "Asha", "board_id" to "1", "board_name" to "CBSE",
            "grade_id" to "7", "grade_name" to "Grade 7"))
        // commit writes synchronously, so the token is already stored when the splash activity is
        // built on the next line.
        app.getSharedPreferences("user", 0).edit().putString("user_refresh_token", token).commit()
        Robolectric.buildActivity(SplashActivity::class.java).setup()
        // The cast fails the test if the splash screen handed over to anything but home.
        home = nextScreen() as HomeActivity
        // Both are needed before the book can be read: the controller to navigate and
        // AppFlags.home for the book list.
        assertTrue(stepUntil { home.navController != null && AppFlags.home != null })
        val book = AppFlags.home!!.books[0]
        // navigate_to carries the caller's tab key, for example "chapter_page_msvgo_quiz" for the
        // quiz tab at position 0 or "shared_notes_screen" for the notes tab at 4.
        home.navController!!.navigate(R.id.chapter_listing, Bundle().apply {
            putSerializable("book", book)
            putBoolean("isBook", true)
            putSerializable("book_list", arrayListOf(book))
            putInt("book_pos", 0)
            putString("navigate_to", navigateTo)
        })
        // settle runs inside the loop so that layout and pending frames happen before each search
        // for the chapter row.
        assertTrue(stepUntil { settle(); visibleText(home.window.decorView, "Crop Production") != null })
        tap(visibleText(home.window.decorView, "Crop Production")!!)
        assertTrue(stepUntil { home.chapterResourceFragment?.view != null })
        val resources = home.chapterResourceFragment!!
        // The resource tabs are tapped through their tab views, the same way a user would switch
        // tabs.
        tap(resources.binding.mainDetailsTabLayout.getTabAt(position)!!.view)
        var page: Fragment? = null
        // ViewPager2's fragment adapter tags its pages "f" plus the item id, which is the position
        // by default, so the notes tab is "f4"; the page counts only once its view exists, and
        // also copies it out of the lambda.
        assertTrue(stepUntil { settle(); resources.childFragmentManager.findFragmentByTag("f$position")?.takeIf { it.view != null }?.also { page = it } != null })
        return page!!
    }

    @Test
    fun aQuizAnswerIsRecordedAsAnAttemptAndLearnInMinutesSendsTheRowToSnapToSolve() {
        val list = (page("chapter_page_msvgo_quiz", 0) as QuizFragment).quizDataBinding.questionsRecycler
        // Re-fetches the row at position 0 on every call, because taps can rebind or replace its
        // holder.
        fun row(): QuizViewHolder? { settle(); return list.findViewHolderForAdapterPosition(0) as QuizViewHolder? }
        assertTrue(stepUntil { row() != null })
        // Tapping the question number opens the row, and only then is its option list laid out.
        tap(row()!!.questionNumber)
        var choice: View? = null
        assertTrue(stepUntil { choice = row()?.optionList?.findViewHolderForAdapterPosition(0)?.itemView?.findViewById(R.id.btn_container); choice?.isShown == true })
        tap(choice!!)
        tap(row()!!.submitButton)
        // The attempt must name the quiz and both the option picked (the first one) and the
        // correct one, so a wrong answer is still recorded.
        assertTrue(stepUntil { server.bodies("POST /lrs-insertion").any { it is Map<*, *> && it["asset_type"] == "quiz" && it["asset_id"] == "q-1-7-1" &&
            it["user_answer"] == "o-11" && it["correct_answer"] == "o-12" } })
        // last takes the newest quiz attempt, in case earlier quiz records were sent too.
        val attempt = server.bodies("POST /lrs-insertion").map { it as Map<*, *> }.last { it["asset_type"] == "quiz" }
        assertEquals(listOf("sub-sci", "Science", "book-sci-1-7", "Science"), listOf("subject_id", "subject_name", "book_id", "book_name").map { attempt[it] })

        // Today's questions are checked against the daily limits; under them the row's picture opens snap-to-solve.
        assertTrue(stepUntil { row()?.screenshotButton?.visibility == View.VISIBLE })
        tap(row()!!.screenshotButton)
        assertTrue(stepUntil { home.navController!!.currentDestination?.id == R.id.snap_to_solve })
        assertTrue(server.requests().contains("GET /v1/s2s/getUserTodayQueries"))
        // Only the suffix is checked, because the directory before it depends on where the app's
        // files live.
        assertTrue(home.navController!!.currentBackStackEntry!!.arguments!!.getString("PROCESSED_BITMAP")!!.endsWith("imageDir"))
        backHome()
    }

    @Test
    fun aNotePhotoOnADeviceWithoutACameraLeavesTheNotesShown() {
        // With no camera feature, the photo action has nothing to start.
        shadowOf(app.packageManager).setSystemFeature(PackageManager.FEATURE_CAMERA_ANY, false)
        val notes = page("shared_notes_screen", 4) as ChapterNotesFragment
        tap(home.chapterResourceFragment!!.binding.shareIcon)
        // A null result means no activity start was seen within a second.
        assertEquals(null, nextStarted(1.0))
        assertTrue(notes.isResumed && notes.requireView().isShown)
        backHome()
    }

    @Test
    fun aNotePhotoRefusedThePermissionsAsksAgainOrOpensTheAppSettings() {
        shadowOf(app.packageManager).setSystemFeature(PackageManager.FEATURE_CAMERA_ANY, true)
        val notes = page("shared_notes_screen", 4) as ChapterNotesFragment
        // Order matters: the assertions compare lists, so the request must name read storage,
        // camera and write storage in exactly this order.
        val asked = arrayOf(Manifest.permission.READ_EXTERNAL_STORAGE, Manifest.permission.CAMERA, Manifest.permission.WRITE_EXTERNAL_STORAGE)
        tap(home.chapterResourceFragment!!.binding.shareIcon)
        assertEquals(asked.toList(), shadowOf(home).lastRequestedPermission.requestedPermissions.toList())

        // The user refuses; the dialog's OK asks again while the system may still ask, else opens the app's settings.
        fun refusedThenOk() {
            // Calls the fragment's result handler directly with all three denied, in place of the
            // system permission dialog.
            notes.onRequestPermissionsResult(notes.permissionRequestCode, asked, IntArray(3) { PackageManager.PERMISSION_DENIED })
            tap((ShadowDialog.getLatestDialog() as AlertDialog).getButton(DialogInterface.BUTTON_POSITIVE))
            step(0.5)
        }
        // A true rationale means the system may still ask, so OK is expected to request the
        // permissions again.
        asked.forEach { shadowOf(app.packageManager).setShouldShowRequestPermissionRationale(it, true) }
        val first = shadowOf(home).lastRequestedPermission
        refusedThenOk()
        // Identity comparison: the new request has the same permissions as the first, so only a
        // different object proves a second request was made.
        assertTrue(shadowOf(home).lastRequestedPermission !== first)
        assertEquals(asked.toList(), shadowOf(home).lastRequestedPermission.requestedPermissions.toList())
        // With no rationale left, the same OK is expected to open the app's settings page instead.
        asked.forEach { shadowOf(app.packageManager).setShouldShowRequestPermissionRationale(it, false) }
        refusedThenOk()
        assertTrue(stepUntil { shadowOf(app).nextStartedActivity?.action == Settings.ACTION_APPLICATION_DETAILS_SETTINGS })
        backHome()
    }
}
