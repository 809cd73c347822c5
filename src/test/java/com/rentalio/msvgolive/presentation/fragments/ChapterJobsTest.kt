/*
 * Drives chapter features end to end from a signed-in home screen: the chapter listing that a book
 * tap opens, the chapter resource tabs, and a note's life across two users. signIn stores a
 * refresh token and runs the splash activity to reach home, and it keeps that home in a field that
 * every later helper reads. openBook and openedResources then navigate through home's nav
 * controller with the bundle a book tap builds. Assertions poll with stepUntil and settle, and
 * they check both the visible views and the requests and bodies the test server recorded.
 */
package com.rentalio.msvgolive.presentation.fragments

import android.Manifest
import android.app.Activity
import android.content.Intent
import android.content.pm.PackageManager
import android.graphics.Bitmap
import android.graphics.Matrix
import android.net.ConnectivityManager
import android.os.Bundle
import android.os.SystemClock
import android.view.KeyEvent
import android.view.MotionEvent
import android.view.View
import android.view.ViewGroup
import android.webkit.WebView
import android.widget.ImageView
import android.widget.TextView
import androidx.fragment.app.Fragment
import androidx.recyclerview.widget.RecyclerView
import app.audio.QuizViewHolder
import app.visibleText
import app.fragments.ChapterNotesFragment
import app.fragments.QuizFragment
import app.prefs.AppFlags
import app.prefs.AppState
import backend.BackendServer
import com.google.gson.JsonArray
import com.google.gson.JsonParser
import com.rentalio.msvgolive.R
import com.rentalio.msvgolive.utils.imagecamerapreview.cropcontrol.camera.CarmeraActivity
import com.rentalio.msvgolive.presentation.activities.FullScreenNoteActivity
import com.rentalio.msvgolive.presentation.activities.HomeActivity
import com.rentalio.msvgolive.presentation.activities.PinchZoomNoteActivity
import com.rentalio.msvgolive.presentation.activities.SplashActivity
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowDialog
import org.robolectric.shadows.ShadowToast
import testsupport.JobTest
import java.io.File
import java.net.URL

/** Chapter jobs from home's book tap: the chapter listing, the resource tabs, my and shared notes. */
@RunWith(RobolectricTestRunner::class)
class ChapterJobsTest : JobTest() {
    /**
     * Set by signIn and replaced on each call, so after a second signIn every helper works on the
     * newest home screen.
     */
    private lateinit var home: HomeActivity

    /** A stored free user of the State Board, grade 7 (its ids carry "0-3-3-7"); returns its refresh token. */
    private fun user(mobile: String, name: String): String = server.addUser(mapOf("mobile" to mobile, "first_name" to name,
        "board_id" to "0-3-3", "board_name" to "State Board", "grade_id" to "7", "grade_name" to "Grade 7"))

    /** Starts the app with a stored session and returns the home screen the launcher opens. */
    private fun signIn(token: String): HomeActivity {
        app.getSharedPreferences("user", 0).edit().putString("user_refresh_token", token).commit()
        Robolectric.buildActivity(SplashActivity::class.java).setup()
        home = nextScreen() as HomeActivity
        // Waits until home has a nav controller and AppFlags.home holds the homepage data, because
        // openBook reads both.
        assertTrue(stepUntil { home.navController != null && AppFlags.home != null })
        return home
    }

    /**
     * Opens the chapter listing of home's first book as a book tap does (TextbookViewHolder), with a quick-access target
     * if given, or of a book the server doesn't know.
     */
    private fun openBook(navigateTo: String? = null, unknownBookId: String? = null) {
        // With unknownBookId, the first book is copied under that id and keeps its other fields.
        val book = AppFlags.home!!.books[0].let { if (unknownBookId == null) it else it.copy(book_id = unknownBookId) }
        // The known path relies on the server listing its science book first for board 0-3-3,
        // grade 7.
        if (unknownBookId == null) assertEquals("book-sci-0-3-3-7", book.book_id)
        home.navController!!.navigate(R.id.chapter_listing, Bundle().apply {
            putSerializable("book", book)
            putBoolean("isBook", true)
            putSerializable("book_list", ArrayList(AppFlags.home!!.books))
            putInt("book_pos", 0)
            // A target such as chapter_page_msvgo_quiz makes the listing go on to the resource
            // screen, which openedResources waits for.
            navigateTo?.let { putString("navigate_to", it) }
        })
        // Taps the first chapter. An unknown book shows no chapters, so the tap is skipped and its
        // dialog is left to the test.
        if (unknownBookId == null) tap(shown("Crop Production"))
    }

    /** The view showing [text] under [view] once it is laid out, waiting for it; fails with the screen's views if none comes. */
    private fun shown(text: String, view: () -> View = { home.window.decorView }): TextView {
        // Settles on each round so layout runs before visibleText searches. On timeout, the error
        // lists the view tree from dump to show what was on screen instead.
        if (!stepUntil { settle(); visibleText(view(), text) != null }) throw AssertionError("no \"$text\" on screen:\n" + dump(view(), ""))
        return visibleText(view(), text)!!
    }

    /**
     * Only non-null while the resource screen is shown; reading it at any other time throws.
     */
    private val resources: ChapterResourceFragment get() = home.chapterResourceFragment!!

    private fun tab(position: Int): Fragment {
        // Taps the tab's own view, as a user would, rather than selecting the tab in code.
        tap(resources.binding.mainDetailsTabLayout.getTabAt(position)!!.view)
        lateinit var page: Fragment
        // Pages are found by the tag f plus their position, which the pager's fragment adapter
        // gives each page; the wait ends once that page has a view.
        assertTrue(stepUntil { settle(); resources.childFragmentManager.findFragmentByTag("f$position")?.also { page = it }?.view != null })
        return page
    }

    private fun openedResources(navigateTo: String) {
        openBook(navigateTo)
        // Both checks are needed, because the destination changes before the resource fragment's
        // view exists.
        assertTrue(stepUntil { home.navController!!.currentDestination?.id == R.id.resource_fragment && home.chapterResourceFragment?.view != null })
    }

    @Test
    fun listingLoadsChaptersAndAChapterOrTopicTapHandsOverToTheTopicVideos() {
        signIn(user("9100000001", "Ravi"))
        openBook()
        assertTrue(stepUntil { home.navController!!.currentDestination?.id == R.id.topic_page })
        assertEquals("ch-0-3-3-7-1", AppState.chapterId)
        // The chapter open is also posted to lrs-insertion, which may arrive after navigation, so
        // the test waits for it.
        assertTrue(stepUntil { server.bodies("POST /lrs-insertion").any { (it as Map<*, *>)["chapter_id"] == "ch-0-3-3-7-1" } })

        home.navController!!.popBackStack()
        assertTrue(stepUntil { home.navController!!.currentDestination?.id == R.id.chapter_listing })
        // "+" expands the chapter to list its topics; the row's view_parent is the tappable area.
        tap(shown("+"))
        tap(rowOf(shown("Harvesting")).findViewById(R.id.view_parent))
        assertTrue(stepUntil { home.navController!!.currentDestination?.id == R.id.topic_page })
        assertEquals("t-0-3-3-7-12", AppState.topicId)

        // The strip's other book: its chapters alone, asked for once.
        home.navController!!.popBackStack()
        shown("Crop Production")
        // Counts chapter fetches before the strip tap, so the test can check for exactly one more.
        val asked = server.requests().count { it == "GET /v1/content/getChapters" }
        val strip = home.findViewById<RecyclerView>(R.id.book_list)
        assertTrue(stepUntil { settle(); strip.findViewHolderForAdapterPosition(1) != null })
        tap(strip.findViewHolderForAdapterPosition(1)!!.itemView)
        shown("Fractions")
        // The extra half second lets any duplicate fetch arrive before the count is checked.
        step(0.5)
        assertEquals(asked + 1, server.requests().count { it == "GET /v1/content/getChapters" })
        // The first book's chapters are gone, so the listing was replaced rather than added to.
        assertEquals(null, visibleText(home.window.decorView, "Crop Production"))
    }

    @Test
    fun theNoInternetNoticeOverTheListingGoesWhenTheNetworkComesBack() {
        signIn(user("9100000008", "Uma"))
        openBook()
        assertTrue(stepUntil { home.navController!!.currentDestination?.id == R.id.topic_page })
        home.navController!!.popBackStack()
        shown("Crop Production")
        val cm = app.getSystemService(ConnectivityManager::class.java)
        // Keeps the mobile network info so it can be restored later.
        val mobile = cm.getNetworkInfo(ConnectivityManager.TYPE_MOBILE)
        // With the mobile network removed and a no-connectivity broadcast sent, the listing must
        // show its notice dialog with a retry button.
        shadowOf(cm).setNetworkInfo(ConnectivityManager.TYPE_MOBILE, null)
        app.sendBroadcast(Intent(ConnectivityManager.CONNECTIVITY_ACTION).putExtra(ConnectivityManager.EXTRA_NO_CONNECTIVITY, true))
        assertTrue(stepUntil { ShadowDialog.getLatestDialog()?.findViewById<View>(R.id.retry_button)?.isShown == true })
        val notice = ShadowDialog.getLatestDialog()

        shadowOf(cm).setNetworkInfo(ConnectivityManager.TYPE_MOBILE, mobile)
        // Restoring the network and broadcasting again must dismiss that same dialog within a
        // second.
        app.sendBroadcast(Intent(ConnectivityManager.CONNECTIVITY_ACTION).putExtra(ConnectivityManager.EXTRA_NO_CONNECTIVITY, false))
        step(1.0)
        assertFalse(notice.isShowing)
        seen(shown("Crop Production"))
    }

    @Test
    fun aCurriculumCoverTappedInTheStripLoadsItsChapters() {
        // Home's page serves grade 8 with curricula and no books: home shows that grade's curriculum covers.
        val page = JsonParser.parseString(URL(server.baseUrl() + "v1/content/homepage?board_id=0-3-3&grade_id=7").readText()).asJsonObject
        page.getAsJsonArray("other_grades").map { it.asJsonObject }.first { it["grade_id"].asString == "8" }.add("books", JsonArray())
        server.route("GET /v1/content/homepage") { BackendServer.Reply(200, page, mapOf()) }
        // The user also holds grade 8 through active_grades, so that grade's curriculum cover,
        // Science Plus, appears on home.
        signIn(server.addUser(mapOf("mobile" to "9100000009", "first_name" to "Ravi", "board_id" to "0-3-3", "board_name" to "State Board",
            "grade_id" to "7", "grade_name" to "Grade 7", "active_grades" to mapOf("8" to "Grade 8"))))
        tap(rowOf(shown("Science Plus")).findViewById(R.id.home_curriculum_image))
        shown("Crop Production")
        val asked = server.requests().count { it == "GET /v1/content/getChapters" }
        val strip = home.findViewById<RecyclerView>(R.id.book_list)
        assertTrue(stepUntil { settle(); strip.findViewHolderForAdapterPosition(1) != null })
        // The other cover, tapped at its centre (under its mark).
        tap(strip.findViewHolderForAdapterPosition(1)!!.itemView.findViewById(R.id.home_textbook_image))
        shown("Fractions")
        assertEquals(asked + 1, server.requests().count { it == "GET /v1/content/getChapters" })
    }

    @Test
    fun aBookWithNoChaptersSaysSoAndRetryAsksAgain() {
        signIn(user("9100000006", "Lata"))
        openBook(unknownBookId = "book-none")
        // The server has no chapters for this id, so the listing shows this dialog text.
        assertTrue(stepUntil { ShadowDialog.getLatestDialog()?.findViewById<TextView>(R.id.third_text)?.text == "No chapters found for this book" })
        val asked = server.requests().count { it == "GET /v1/content/getChapters" }
        // Retry must send exactly one more getChapters request.
        tap(ShadowDialog.getLatestDialog().findViewById<View>(R.id.retry_button))
        assertTrue(stepUntil { server.requests().count { it == "GET /v1/content/getChapters" } == asked + 1 })
    }

    @Test
    fun quizAnswersShowRightAndWrongAndAFreeUserPastTheAllowanceGetsTheThresholdPopup() {
        signIn(user("9100000002", "Meena"))
        openedResources("chapter_page_msvgo_quiz")
        // With the quiz target, the quiz page sits at tab 0.
        val quiz = tab(0) as QuizFragment
        val list = quiz.quizDataBinding.questionsRecycler

        /** Opens a question, picks its first option and submits it. */
        fun answer(row: Int): View {
            lateinit var holder: QuizViewHolder
            // Waits out item animations, since a holder found during an animation may be replaced.
            assertTrue(stepUntil { settle(); !list.isAnimating && (list.findViewHolderForAdapterPosition(row) as QuizViewHolder?)?.also { holder = it } != null })
            assertEquals("Q. ${row + 1}", text(holder.questionNumber))
            tap(holder.questionNumber)
            // The row is rebound, maybe to another holder, with its options shown.
            var choice: View? = null
            // The holder is looked up again on each round, because rebinding after the tap can
            // move the row to another holder.
            assertTrue(stepUntil {
                settle()
                if (list.isAnimating) return@stepUntil false
                holder = list.findViewHolderForAdapterPosition(row) as QuizViewHolder? ?: return@stepUntil false
                choice = holder.optionList.findViewHolderForAdapterPosition(0)?.itemView?.findViewById(R.id.btn_container)
                choice?.isShown == true
            })
            val picked = choice!!
            tap(picked)
            tap(holder.submitButton)
            return picked
        }
        // Drawables are compared by constant state, which drawables loaded from the same resource
        // share.
        fun shows(choice: View, drawable: Int) = stepUntil { settle(); choice.background?.constantState == home.getDrawable(drawable)!!.constantState }

        fun check(row: Int, choice: View, drawable: Int) = assertTrue("row $row", shows(choice, drawable))
        // In the server's data, the first option is wrong for question 1 and right for question 2.
        check(0, answer(0), R.drawable.quiz_ans_btn_wrong_bg)
        step(2.5)
        check(1, answer(1), R.drawable.quiz_ans_btn_correct_bg)
        // Each submitted answer is posted to entitlement with type quiz and the question's id, in
        // the order answered.
        assertEquals(listOf("qa-0-3-3-7-1", "qa-0-3-3-7-2"), server.bodies("POST /entitlement").map { it as Map<*, *> }.filter { it["type"] == "quiz" }.map { it["video_id"] })

        step(2.5)
        // The third answer is past the free allowance: navigation goes to the threshold popup with
        // WHICH_PLAN 1, and the choice is not marked correct.
        val third = answer(2)
        assertTrue(stepUntil { home.navController!!.currentDestination?.id == R.id.threshold_popup })
        assertEquals(1, home.navController!!.currentBackStackEntry!!.arguments!!.getInt("WHICH_PLAN"))
        assertTrue(third.background?.constantState != home.getDrawable(R.drawable.quiz_ans_btn_correct_bg)!!.constantState)
    }

    @Test
    fun notesPageTextbookQaTestsAndRevisionLoadForTheChapter() {
        signIn(user("9100000003", "Kiran"))
        openedResources("chapter_page_textbook_qna")
        val qa = tab(2)
        // A question's video: its play is recorded for the chapter before the player (the video area's) takes over.
        tap(rowOf(shown("Why is sowing done at the right depth?") { qa.requireView() }).findViewById(R.id.iconPlay))
        // The play is posted to lrs-insertion with the question's asset id.
        assertTrue(stepUntil { server.bodies("POST /lrs-insertion").any { (it as Map<*, *>)["asset_id"] == "s-0-3-3-7-1" } })

        val notes = tab(1).requireView().findViewById<WebView>(R.id.webView)
        // Robolectric's WebView records the last URL it was asked to load, and that URL is what
        // these checks read.
        assertTrue(stepUntil { shadowOf(notes).lastLoadedUrl?.endsWith("v1/content/chapterNotesPage?chapter_id=ch-0-3-3-7-1") == true })
        assertTrue(shadowOf(tab(3).requireView().findViewById<WebView>(R.id.webView)).lastLoadedUrl.contains("/v2/chapter/ch-0-3-3-7-1?"))
        // Tab 5's URL must carry the book id as well as the chapter id.
        assertTrue(shadowOf(tab(5).requireView().findViewById<WebView>(R.id.webView)).lastLoadedUrl.contains("chapter_id=ch-0-3-3-7-1&book_id=book-sci-0-3-3-7"))
    }

    @Test
    fun oneBackPressOnAChapterTabWithEveryTabAliveGoesBackOnePage() {
        signIn(user("9100000007", "Noor"))
        openedResources("chapter_tests")
        // Waits until all six tab pages have views and tab 3 is resumed, so the back press arrives
        // with every tab alive.
        assertTrue(stepUntil { settle(); resources.childFragmentManager.fragments.count { it.view != null } == 6 &&
            resources.childFragmentManager.findFragmentByTag("f3")?.isResumed == true })
        // A single back press must go to the listing and must not open the app exit dialog.
        home.onKeyDown(KeyEvent.KEYCODE_BACK, KeyEvent(KeyEvent.ACTION_DOWN, KeyEvent.KEYCODE_BACK))
        step(1.0)
        assertEquals(R.id.chapter_listing, home.navController!!.currentDestination?.id)
        assertEquals(null, home.supportFragmentManager.findFragmentByTag("AppExitDialog"))
    }

    @Test
    fun aNoteIsAddedEditedSharedUpvotedReportedAndDeleted() {
        // The camera feature and permissions are granted so the share icon starts the camera
        // screen.
        shadowOf(app.packageManager).setSystemFeature(PackageManager.FEATURE_CAMERA_ANY, true)
        shadowOf(app).grantPermissions(Manifest.permission.CAMERA, Manifest.permission.READ_EXTERNAL_STORAGE, Manifest.permission.WRITE_EXTERNAL_STORAGE)
        val author = user("9100000004", "Asha")
        signIn(author)
        openedResources("shared_notes_screen")
        var notes = tab(4) as ChapterNotesFragment

        // Photo -> name -> privacy -> save, as a private note.
        tap(resources.binding.shareIcon)
        val camera = nextStarted()!!
        assertEquals(CarmeraActivity::class.java.name, camera.component!!.className)
        val dir = File(app.filesDir, "snap").apply { mkdirs() }
        // Writes a small JPEG named profile.jpg in the directory passed back under
        // PROCESSED_BITMAP, as the camera screen's result does.
        File(dir, "profile.jpg").outputStream().use { Bitmap.createBitmap(8, 8, Bitmap.Config.ARGB_8888).compress(Bitmap.CompressFormat.JPEG, 90, it) }
        shadowOf(home).receiveResult(camera, Activity.RESULT_OK, Intent().putExtra("PROCESSED_BITMAP", dir.path))
        step(0.5)
        with(notes._dialogViewAddNote) {
            tap(panelD)
            seen(input).setText("Sowing tips")
            tap(labelTwo)
            tap(panelF)
        }
        shown("Sowing tips") { notes.requireView() }
        assertEquals("Note saved", ShadowToast.getTextOfLatestToast())

        // Edit: new name, made public.
        tap(rowOf(shown("Sowing tips") { notes.requireView() }).findViewById(R.id.imgEditNote))
        with(notes._dialogViewEditNote) {
            seen(phoneInput).setText("Sowing tips v2")
            // The note was saved private, so the edit dialog's toggle offers Public.
            assertEquals("Public", text(textTwo))
            tap(textTwo)
            tap(layoutOne)
        }
        shown("Sowing tips v2") { notes.requireView() }
        assertEquals("Note updated", ShadowToast.getTextOfLatestToast())
        // Exactly one update is posted, with privacy set to public.
        assertEquals("public", (server.bodies("POST /v1/note/updateChapterNote").single() as Map<*, *>)["privacy"])

        // Another user sees it among the shared notes, favourites, upvotes and reports it.
        signIn(user("9100000005", "Dev"))
        openedResources("shared_notes_screen")
        notes = tab(4) as ChapterNotesFragment
        tap(notes._view.countText)
        // Counts note loads so the reload after favouriting can be told apart from earlier loads.
        val loads = server.requests().count { it == "GET /v1/note/getChapterNote" }
        tap(rowOf(shown("Sowing tips v2") { notes.requireView() }).findViewById(R.id.imgFavourite))
        // The list reloads after the favourite is saved; its new rows are the ones tapped next.
        assertTrue(stepUntil { server.bodies("POST /v1/note/saveFavouriteNote").size == 1 &&
            server.requests().count { it == "GET /v1/note/getChapterNote" } > loads })
        step(0.5)

        tap(rowOf(shown("Sowing tips v2") { notes.requireView() }).findViewById(R.id.imgVwChapterNotes))
        // Opens the full-screen note activity from the intent the row tap started.
        val full = open(nextStarted()!!) as FullScreenNoteActivity
        tap(full.binding.upvoteLayout)
        assertTrue(stepUntil { server.bodies("POST /v1/note/saveUpvote").size == 1 })

        // Its photo full screen: a double tap zooms the photo as it is fitted to twice its size, another fits it again.
        tap(full.binding.noteImage)
        val zoom = open(nextStarted()!!) as PinchZoomNoteActivity
        val photo = zoom.binding.zoomingImageVw
        assertTrue(stepUntil { settle(); (photo.drawable?.intrinsicWidth ?: 0) > 0 })
        // Reads the horizontal scale from the image matrix.
        fun scale() = FloatArray(9).also { photo.imageMatrix.getValues(it) }[Matrix.MSCALE_X]
        fun doubleTap() {
            val at = SystemClock.uptimeMillis()
            listOf(0L to MotionEvent.ACTION_DOWN, 50L to MotionEvent.ACTION_UP, 100L to MotionEvent.ACTION_DOWN, 150L to MotionEvent.ACTION_UP)
                .forEach { (t, action) -> photo.dispatchTouchEvent(MotionEvent.obtain(at + t / 100 * 100, at + t, action, photo.width / 2f, photo.height / 2f, 0)) }
            settle()
        }
        val fitted = scale()
        doubleTap()
        // The first double tap must double the fitted scale, for example from 0.5 to 1.0, within
        // 0.01.
        assertEquals(2 * fitted, scale(), 0.01f)
        doubleTap()
        // The second double tap returns the photo to fit-centre scaling.
        assertEquals(ImageView.ScaleType.FIT_CENTER, photo.scaleType)
        close(zoom)

        tap(rowOf(shown("Sowing tips v2") { notes.requireView() }).findViewById(R.id.imgReportNote))
        seen(notes._dialogViewReport.inputEdit).setText("Not about this chapter")
        tap(notes._dialogViewReport.secondLayout)
        assertTrue(stepUntil { server.bodies("POST /v1/note/saveReport").size == 1 })
        // The toast can come after the report is posted, so the test waits for it.
        assertTrue(stepUntil { ShadowToast.getTextOfLatestToast() == "Note reported" })

        // The author deletes it.
        signIn(author)
        openedResources("shared_notes_screen")
        notes = tab(4) as ChapterNotesFragment
        tap(rowOf(shown("Sowing tips v2") { notes.requireView() }).findViewById(R.id.imgEditNote))
        // Deletion goes through the edit dialog and then a confirming view. The wait ends only
        // when the server has the delete and the row has left the list.
        tap(notes._dialogViewEditNote.iconThree)
        tap(notes.spareBinding.reportLayout)
        assertTrue(stepUntil { settle(); server.bodies("POST /v1/note/deleteNote").size == 1 && visibleText(notes.requireView(), "Sowing tips v2") == null })
        assertEquals("Note deleted", ShadowToast.getTextOfLatestToast())
    }

    /**
     * Builds one line per view: its class, its resource entry name (empty when the id has none),
     * visibility, size, and text for TextViews. Each child follows one space deeper.
     */
    private fun dump(v: View, indent: String): String = indent + v.javaClass.simpleName + " " +
        (try { v.resources.getResourceEntryName(v.id) } catch (e: Exception) { "" }) + " vis=" + v.visibility + " " + v.width + "x" + v.height +
        (if (v is TextView) " '" + v.text + "'" else "") + "\n" +
        (if (v is ViewGroup) (0 until v.childCount).joinToString("") { dump(v.getChildAt(it), "$indent ") } else "")

    /** The list row that shows a view (the whole row is what a user taps). */
    private fun rowOf(view: View): View {
        var v = view
        // Climbs the parents until the next parent is the RecyclerView; that view is the row.
        while (v.parent !is RecyclerView) v = v.parent as View
        return v
    }
}
