package com.rentalio.msvgolive.search

import android.Manifest
import android.app.Activity
import android.content.Intent
import android.graphics.Bitmap
import android.net.Uri
import android.view.KeyEvent
import android.view.View
import android.widget.TextView
import androidx.fragment.app.Fragment
import androidx.recyclerview.widget.RecyclerView
import app.audio.QuestionViewHolder
import app.audio.SubTopicViewHolder
import app.chapterlist.RecentSearchAdapter
import app.fragments.PersistentBottomSheetFragment
import app.fragments.SearchConceptVideoFragment
import app.fragments.SearchResultsFragment
import app.fragments.TextbookSearchFragment
import app.prefs.AppFlags
import app.prefs.AppState
import com.squareup.picasso.PicassoProvider
import com.rentalio.msvgolive.R
import com.rentalio.msvgolive.presentation.activities.DailyLimitActivity
import com.rentalio.msvgolive.presentation.activities.HomeActivity
import com.rentalio.msvgolive.presentation.activities.RestrictCameraActivity
import com.rentalio.msvgolive.presentation.activities.SplashActivity
import com.rentalio.msvgolive.presentation.fragments.FragmentHome
import com.rentalio.msvgolive.presentation.fragments.FragmentSearch
import com.rentalio.msvgolive.presentation.fragments.FragmentSnapToSolve
import com.rentalio.msvgolive.presentation.fragments.ShowLimitExceededBottomSheet
import com.rentalio.msvgolive.utils.cropper.CropImageActivity
import com.rentalio.msvgolive.utils.imagecamerapreview.cropcontrol.camera.CarmeraActivity
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowSystemClock
import org.robolectric.util.ReflectionHelpers
import testsupport.JobTest
import java.io.File
import java.io.FileOutputStream
import java.net.HttpURLConnection
import java.net.URL
import java.time.Duration

/** Search (home's search icon) and snap-a-question (home's solve-doubts tile), against the backend stand-in. */
@RunWith(RobolectricTestRunner::class)
class SearchSnapTest : JobTest() {
    private lateinit var token: String

    /** Home for a signed-in CBSE grade-6 user with the given snap limits, shown on a window so lists lay out. */
    private fun home(dailyLimit: Int = 5, atOnce: Int = 3): HomeActivity {
        token = server.addUser(mapOf("mobile" to "9000000001", "first_name" to "Ravi", "board_id" to "1", "board_name" to "CBSE",
            "grade_id" to "6", "grade_name" to "Grade 6", "s2s" to mapOf("daily_limit" to dailyLimit, "que_at_time" to atOnce)))
        app.getSharedPreferences("user", 0).edit().putString("user_refresh_token", token).commit()
        Robolectric.setupContentProvider(PicassoProvider::class.java, "com.rentalio.msvgolive.com.squareup.picasso")
        Robolectric.buildActivity(SplashActivity::class.java).setup()
        val intent = nextStarted()!!
        val home = open(intent) as HomeActivity
        // Home's page is in, with its most watched video's player.
        assertTrue(play { (shown(home) as? FragmentHome)?.childFragmentManager?.findFragmentByTag("VideoPlayerFragment")?.view != null })
        return home
    }

    private fun shown(home: HomeActivity): Fragment? = home.hostFragment?.childFragmentManager?.primaryNavigationFragment

    private fun rows(fragment: Fragment, id: Int): RecyclerView = fragment.requireView().findViewById(id)

    /** The home header's search icon, as the user taps it. */
    private fun searchFromHeader(home: HomeActivity): FragmentSearch {
        tap(home._view.tvPronouncation)
        assertTrue(play { shown(home) is FragmentSearch })
        return shown(home) as FragmentSearch
    }

    /** Types "sowing" into [search]; its three result tabs show. */
    private fun searchSowing(search: FragmentSearch) {
        seen(search.binding.etFullName).setText("sowing")
        assertTrue(play { search.binding.tabLayoutOne.tabCount == 3 })
    }

    @Test
    fun searchListsResultsInTabsOpensOneKeepsTheKeywordAndShowsItAsRecent() {
        val home = home()
        val search = searchFromHeader(home)
        searchSowing(search)
        assertEquals(listOf("Concept Videos", "Solved Questions", "Quizzes"),
            (0 until 3).map { text(search.binding.tabLayoutOne.getTabAt(it)!!.customView!!.findViewById(R.id.res_name)) })
        assertTrue(play { search.childFragmentManager.fragments.size == 3 })
        val pages = search.childFragmentManager.fragments
        val videos = pages.filterIsInstance<SearchConceptVideoFragment>().single()
        assertTrue(play { videos.adapter.itemCount == 1 })
        assertEquals(1, pages.filterIsInstance<TextbookSearchFragment>().single().adapter.itemCount)
        assertEquals(1, pages.filterIsInstance<SearchResultsFragment>().single().adapter.itemCount)
        // The row as the list shows it.
        val list = rows(videos, R.id.topicRecycler)
        assertTrue(play { list.findViewHolderForAdapterPosition(0) != null })
        val row = list.findViewHolderForAdapterPosition(0) as SubTopicViewHolder
        assertEquals("Sowing", text(row.subTopicName))

        // Opening the video stores the keyword and loads its chapter's topics for the topic page.
        ShadowSystemClock.advanceBy(Duration.ofSeconds(7))
        tap(row.subTopicContainer)
        assertTrue(play { server.requests().contains("GET /v1/content/getTopics") })
        // The keyword goes out on its own call beside the topics' one.
        assertTrue(play { server.bodies("POST /v1/user/setRecentKeyword").isNotEmpty() })
        assertEquals(listOf(mapOf("keyword" to "sowing")), server.bodies("POST /v1/user/setRecentKeyword"))
        assertEquals("ch-1-6-1", AppState.chapterId)
        assertEquals("concept", AppState.contentType)

        // Back home and in search again, the keyword is a recent one; tapping it searches it again.
        assertTrue(play { shown(home) !is FragmentSearch })   // the content opens
        home.navController!!.popBackStack(R.id.home, false)
        tap(home._view.tvPronouncation)
        assertTrue(play { (shown(home) as? FragmentSearch)?.let { it != search } == true })
        val again = shown(home) as FragmentSearch
        assertTrue(play { (again.binding.layoutFirst.adapter as? RecentSearchAdapter)?.recentSearhList == listOf("sowing") })
        assertTrue(play { again.binding.layoutFirst.childCount == 1 })
        val recentRow = again.binding.layoutFirst.getChildAt(0).findViewById<TextView>(R.id.recentSearchItemText)
        assertEquals("sowing", text(recentRow))
        tap(recentRow)
        assertTrue(play { again.binding.tabLayoutOne.tabCount == 3 })
    }

    @Test
    fun backFromAResultOnTheSecondTabReturnsToThatTabWithItsCount() {
        val home = home()
        val search = searchFromHeader(home)
        searchSowing(search)
        tap(search.binding.tabLayoutOne.getTabAt(1)!!.view)
        val list = rows(search.childFragmentManager.fragments.filterIsInstance<TextbookSearchFragment>().single(), R.id.rv_questions)
        assertTrue(play { list.findViewHolderForAdapterPosition(0) != null })
        ShadowSystemClock.advanceBy(Duration.ofSeconds(7))
        tap((list.findViewHolderForAdapterPosition(0) as QuestionViewHolder).subTopicContainer)
        assertTrue(play { shown(home) !is FragmentSearch })
        home.onBackPressed()
        assertTrue(play { shown(home) is FragmentSearch && search.binding.tabLayoutOne.tabCount == 3 })
        assertEquals(1, search.binding.tabLayoutOne.selectedTabPosition)
        assertEquals("1 results in Solved Questions for sowing", text(search.binding.actionTxtVw))
    }

    @Test
    fun searchWithNoMatchSaysSo() {
        val home = home()
        val search = searchFromHeader(home)
        seen(search.binding.etFullName).setText("volcano")
        assertTrue(play { search.binding.txtVwDaysStreak.text == "No results found for volcano" })
        assertEquals("No results found for volcano", text(search.binding.txtVwDaysStreak))
        assertEquals(0, search.binding.tabLayoutOne.tabCount)
        assertFalse(search.binding.tabLayoutOne.isShown)
    }

    /** Questions the user asked before, sent to the stand-in as the app sends them. */
    private fun asked(count: Int) = repeat(count) {
        val c = URL(server.baseUrl() + "v1/s2s/saveQuery").openConnection() as HttpURLConnection
        c.requestMethod = "POST"
        c.doOutput = true
        c.setRequestProperty("Authorization", "Bearer $token")
        c.outputStream.use { it.write("query_image=AAEC&grade_id=6&subject_id=sub-sci&subject_name=Science&quiz_id=".toByteArray()) }
        assertEquals(200, c.responseCode)
    }

    private fun solveDoubts(home: HomeActivity) {
        shadowOf(app).grantPermissions(Manifest.permission.CAMERA, Manifest.permission.READ_EXTERNAL_STORAGE, Manifest.permission.WRITE_EXTERNAL_STORAGE)
        (shown(home) as FragmentHome).onTileClick("SOLVE_DOUBTS")
    }

    /** Solve doubts with home's books (the subjects a question can be asked in); the camera's intent. */
    private fun solveDoubtsWithBooks(home: HomeActivity): Intent {
        assertTrue(AppFlags.home!!.books.isNotEmpty())
        solveDoubts(home)
        return nextStarted()!!
    }

    /** The snap screen's question dialog: the subject is picked, then the question sent. */
    private fun askInScience(home: HomeActivity): FragmentSnapToSolve {
        assertTrue(play { shown(home) is FragmentSnapToSolve })
        val snap = shown(home) as FragmentSnapToSolve
        assertTrue(play { snap.alertDialog.isShowing })
        val subjects = snap.dialogViewAddNote.recyclerView
        assertTrue(play { subjects.adapter?.itemCount == 2 && subjects.childCount > 0 })   // Science, then Maths
        tap(subjects.getChildAt(0).findViewById(R.id.txtVwBookName))
        assertTrue(play { snap.selectedBook?.subject_id == "sub-sci" })
        tap(snap.dialogViewAddNote.footerLayout)
        assertTrue(play { !snap.alertDialog.isShowing })
        return snap
    }

    @Test
    fun snappedQuestionWithSubjectIsSaved() {
        val home = home()
        val cameraIntent = solveDoubtsWithBooks(home)
        assertEquals(CarmeraActivity::class.java.name, cameraIntent.component!!.className)
        assertTrue(server.requests().contains("GET /v1/s2s/getUserTodayQueries"))

        // The user uploads a photo, the cropper hands it back, the camera screen returns it.
        val camera = open(cameraIntent)
        play(1.0)
        tap(camera.findViewById(R.id.uploadPhoto))
        val pick = shadowOf(camera).nextStartedActivityForResult
        assertEquals(Intent.ACTION_PICK, pick.intent.action)
        val photo = File(app.cacheDir, "question.png")
        FileOutputStream(photo).use { Bitmap.createBitmap(40, 30, Bitmap.Config.ARGB_8888).compress(Bitmap.CompressFormat.PNG, 100, it) }
        shadowOf(camera).receiveResult(pick.intent, Activity.RESULT_OK, Intent().setData(Uri.fromFile(photo)))
        val crop = shadowOf(camera).nextStartedActivityForResult
        val cropper = Robolectric.buildActivity(CropImageActivity::class.java, crop.intent).create().get()
        shadowOf(camera).receiveResult(crop.intent, shadowOf(cropper).resultCode, shadowOf(cropper).resultIntent)
        assertTrue(camera.isFinishing)
        shadowOf(home).receiveResult(cameraIntent, shadowOf(camera).resultCode, shadowOf(camera).resultIntent)

        val snap = askInScience(home)
        val sent = server.bodies("POST /v1/s2s/saveQuery").single() as String
        assertTrue(sent, sent.contains("subject_id=sub-sci") && sent.contains("subject_name=Science") && sent.contains("query_image="))
        // The question page is loaded again (Robolectric's WebView fetches nothing).
        assertTrue(shadowOf(snap.binding.webView).lastLoadedUrl.startsWith(server.baseUrl() + "s2s-mobile-new?token="))

        // "Ask question" on the page (its bridge runs on the WebView's own thread) goes back home, which opens solve doubts again.
        var failed: Throwable? = null
        Thread { try { snap.askQuestionButtonTap() } catch (e: Throwable) { failed = e } }.apply { start(); join() }
        assertEquals(null, failed)
        assertTrue(play { shown(home) is FragmentHome })
        assertTrue(stepUntil { generateSequence { shadowOf(app).nextStartedActivity }.any { it.component?.className == CarmeraActivity::class.java.name } })
    }

    @Test
    fun questionSavedBelowTheLimitShowsTheQuestionsLeftAndTheImageSourcesOpen() {
        val home = home(dailyLimit = 5, atOnce = 4)
        asked(2)
        val cameraIntent = solveDoubtsWithBooks(home)
        // The camera screen hands back its cropped photo (driven through in snappedQuestionWithSubjectIsSaved).
        val dir = app.getDir("imageDir", 0)
        FileOutputStream(File(dir, "profile.jpg")).use { Bitmap.createBitmap(40, 30, Bitmap.Config.ARGB_8888).compress(Bitmap.CompressFormat.PNG, 100, it) }
        shadowOf(home).receiveResult(cameraIntent, Activity.RESULT_OK, Intent().putExtra("PROCESSED_BITMAP", dir.path))
        val snap = askInScience(home)

        // Two asked before and this one: the sheet says 2 of 5 are left, and OK closes it.
        val fragments = snap.parentFragmentManager
        assertTrue(play { fragments.findFragmentByTag("ShowLimitExceededBottomSheet")?.isResumed == true })
        val sheet = fragments.findFragmentByTag("ShowLimitExceededBottomSheet") as ShowLimitExceededBottomSheet
        assertEquals(listOf("2 of 5 questions left for today", "OK", "No thanks"), texts(sheet.requireView()))
        tap(sheet.binding.first)
        assertTrue(play { fragments.findFragmentByTag("ShowLimitExceededBottomSheet") == null })

        // The image-source sheet (the screen keeps its add-image button hidden, so its click handler is called):
        // Take photo opens the camera screen, Upload opens it on its gallery pick.
        snap.onClick(snap.binding.imageView)
        assertTrue(play { fragments.fragments.any { it is PersistentBottomSheetFragment && it.isResumed } })
        val sources = fragments.fragments.filterIsInstance<PersistentBottomSheetFragment>().single()
        tap(sources.binding.btnOk)
        assertEquals(CarmeraActivity::class.java.name, nextStarted()!!.component!!.className)
        tap(sources.binding.btnCancel)
        // Turned with the sheet showing, the page comes back without it (the sheet has no page to act for then).
        snap.onClick(snap.binding.imageView)
        assertTrue(play { fragments.fragments.any { it is PersistentBottomSheetFragment && it.isResumed } })
        val turned = recreate(home) as HomeActivity
        assertTrue(play { shown(turned) is FragmentSnapToSolve && shown(turned)!!.parentFragmentManager.fragments.none { it is PersistentBottomSheetFragment } })
        val turnedSnap = shown(turned) as FragmentSnapToSolve
        val camera = Robolectric.buildActivity(CarmeraActivity::class.java, nextStarted()!!).create().start().postCreate(null).resume().get()
        assertEquals(Intent.ACTION_PICK, shadowOf(camera).nextStartedActivityForResult.intent.action)

        // BACK is handed to the page, whose handler leaves as its own Back button does (Android.invokeBackPress).
        turned.dispatchKeyEvent(KeyEvent(KeyEvent.ACTION_DOWN, KeyEvent.KEYCODE_BACK))
        assertEquals("javascript:onAndroidBackButtonPress();", shadowOf(turnedSnap.binding.webView).lastEvaluatedJavascript)
        assertTrue(URL(shadowOf(turnedSnap.binding.webView).lastLoadedUrl).readText().contains("function onAndroidBackButtonPress(){Android.invokeBackPress();}"))
        turnedSnap.invokeBackPress()
        assertTrue(play { shown(turned) is FragmentHome })
    }

    @Test
    fun userAtTheDailyLimitGetsTheLimitScreenAndNoCamera() {
        val home = home(dailyLimit = 2, atOnce = 3)
        asked(2)
        solveDoubts(home)
        val limit = nextStarted()!!
        assertEquals(null, nextStarted(1.0))
        // The limit screen says so; its link goes to the previous questions.
        val screen = open(limit) as DailyLimitActivity
        assertEquals(app.getString(R.string.snap_daily_limit_reached), text(screen.findViewById(R.id.statictext)))
        tap(screen._view.planTitle)
        assertEquals("ALLQUESTIONS", shadowOf(screen).resultIntent.getStringExtra("callbackTo"))
    }

    @Test
    fun userWithUnsolvedQuestionsAtTheCapGetsRestrictCamera() {
        val home = home(dailyLimit = 5, atOnce = 1)
        asked(1)
        solveDoubts(home)
        assertEquals(RestrictCameraActivity::class.java.name, nextStarted()!!.component!!.className)
    }
}
