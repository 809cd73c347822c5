/*
 * Exercises the home screen's features by launching a signed-in user through SplashActivity and
 * then driving a HomeActivity built from the intent the launcher started. launchHome registers a
 * user on the test server, stores its refresh token, runs the launcher and keeps the activity
 * controller so closeHome can tear it down after each test. The mobile counter gives each user a
 * distinct number. Shared app flags are reset before each test because they survive between tests.
 * Each test then taps views, navigates or posts events, and checks the destination, the intent
 * started, the server's recorded requests or bodies, or the views shown.
 */
package com.rentalio.msvgolive.presentation.activities

import android.content.Intent
import android.graphics.Color
import android.os.Looper
import android.preference.PreferenceManager
import android.view.KeyEvent
import android.view.View
import android.widget.TextView
import androidx.core.content.ContextCompat
import androidx.core.os.bundleOf
import androidx.fragment.app.Fragment
import androidx.recyclerview.widget.RecyclerView
import app.analytics.ActivityEvent
import app.analytics.KeyEvent2
import app.analytics.WebViewEvent
import app.audio.GradeViewHolder
import app.audio.HomeTileHolder
import app.chapterlist.ClassListAdapter2
import app.feedback.UserFeedbackDialog
import app.model.VideoSession
import app.prefs.AppFlags
import app.prefs.AppState2
import backend.BackendServer
import com.rentalio.msvgolive.R
import com.rentalio.msvgolive.application.MSVGoApplication
import com.rentalio.msvgolive.presentation.fragments.FragmentHome
import com.rentalio.msvgolive.presentation.fragments.RankingFragment
import com.rentalio.msvgolive.presentation.webviews.FreeBookFragment
import com.rentalio.msvgolive.presentation.webviews.MathGymFragment
import com.rentalio.msvgolive.presentation.webviews.ProgressFragment
import com.rentalio.msvgolive.presentation.webviews.TestsSeriesFragment
import org.greenrobot.eventbus.EventBus
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.android.controller.ActivityController
import org.robolectric.shadows.ShadowDialog
import java.time.Duration
import testsupport.JobTest

/** The home screen's jobs, each reached from the launcher by a signed-in user. */
@RunWith(RobolectricTestRunner::class)
class HomeJobsTest : JobTest() {
    /**
     * Held so closeHome can take the activity through pause, stop and destroy; it stays null in a
     * test that never launches home, and the safe calls then do nothing.
     */
    private var home: ActivityController<HomeActivity>? = null
    /**
     * Incremented on each user() call, so every user in a test gets its own mobile number starting
     * at 9100000000; JUnit makes a new instance per test, so numbering restarts in each test.
     */
    private var mobile = 9100000000L
    /**
     * Set by launchHome to the refresh token in use; the grade editor test looks the stored user
     * up by it.
     */
    private lateinit var token: String

    @Before
    fun freshState() {
        // These flags can carry over from the previous test, so both are cleared before any
        // launch.
        AppFlags.updateNotRequired = false
        AppFlags.forceRefresh = false
    }

    @After
    fun closeHome() {
        home?.pause()?.stop()?.destroy()
    }

    /** A free ICSE grade 10 user (the stand-in serves its home page and tiles). */
    private fun user(vararg extra: Pair<String, Any>): Map<String, Any> = mapOf(
        "mobile" to (mobile++).toString(), "first_name" to "Asha", "board_id" to "2", "board_name" to "ICSE",
        "grade_id" to "10", "grade_name" to "Grade 10"
    ) + extra

    /** The launcher (started by [splash], e.g. a push) with a stored session for [user], through to home with its page loaded. */
    private fun launchHome(user: Map<String, Any> = user(), refreshToken: String = server.addUser(user), splash: Intent? = null): HomeActivity {
        // The defaults chain: with no refreshToken given, the user map is registered on the server
        // and its token is used.
        token = refreshToken
        app.getSharedPreferences("user", 0).edit().putString("user_refresh_token", token).commit()
        // Both preferences are committed synchronously before the launcher is built, so it starts
        // with the session and the flag already in place.
        PreferenceManager.getDefaultSharedPreferences(app).edit().putBoolean("previouslyStarted", true).commit()
        Robolectric.buildActivity(SplashActivity::class.java, splash).setup()
        // The launcher's next start must be HomeActivity; the test builds that activity from the
        // same intent instead of letting it start itself.
        val intent = nextStarted()!!
        assertEquals(HomeActivity::class.java.name, intent.component!!.className)
        // postCreate is driven explicitly between start and resume, in the order the framework
        // calls them.
        home = Robolectric.buildActivity(HomeActivity::class.java, intent).create().start().postCreate(null).resume()
        val activity = home!!.get()
        show(activity)
        // The wait's result is not asserted. It ends when home's data is stored, when a dialog
        // appears (as for a grade without a page), or at once when a splash intent was given,
        // leaving that test to wait for its own page.
        stepUntil { AppFlags.home != null || ShadowDialog.getLatestDialog() != null || splash != null }
        // Flushes pending fragment transactions so the navigation host's fragments exist when the
        // activity is returned.
        activity.supportFragmentManager.executePendingTransactions()
        return activity
    }

    /**
     * The navigation host's primary fragment is the destination on screen; page throws if home is
     * not the one showing.
     */
    private val HomeActivity.shown: Fragment? get() = hostFragment!!.childFragmentManager.primaryNavigationFragment
    private val HomeActivity.page: FragmentHome get() = shown as FragmentHome
    private val HomeActivity.destination: Int get() = navController!!.currentDestination!!.id

    /** The row at [position] of a list as the list shows it; a list that scrolls itself is scrolled to it first. */
    private fun row(list: RecyclerView, position: Int): RecyclerView.ViewHolder {
        // The list is settled first, so a row already laid out is returned without scrolling.
        settle()
        list.findViewHolderForAdapterPosition(position)?.let { return it }
        list.scrollToPosition(position)
        settle()
        // A row still missing after the scroll fails the test.
        return list.findViewHolderForAdapterPosition(position) ?: throw AssertionError("row $position is not laid out")
    }

    /** Back pressed and released; the release is tracked when the press asked for it, as the window does. */
    private fun pressBack(activity: HomeActivity) {
        // Activity's default back handling marks the press for tracking and acts only on a release
        // that carries FLAG_TRACKING, so the release is sent only when that mark was set.
        val down = KeyEvent(KeyEvent.ACTION_DOWN, KeyEvent.KEYCODE_BACK)
        activity.dispatchKeyEvent(down)
        if (down.flags and KeyEvent.FLAG_START_TRACKING != 0)
            // The long constructor is used only to set FLAG_TRACKING: times 0, no repeat or meta
            // state, device -1 and scan code 0.
            activity.dispatchKeyEvent(KeyEvent(0, 0, KeyEvent.ACTION_UP, KeyEvent.KEYCODE_BACK, 0, 0, -1, 0, KeyEvent.FLAG_TRACKING))
    }

    /**
     * Records a video session for the given token through the app's component, with a video id, a
     * duration in seconds and the asset type video; the ranking and continue-learning tests rely
     * on this watch time.
     */
    private fun watch(userToken: String, videoId: String, seconds: Long) =
        MSVGoApplication.getAppComponent(app as MSVGoApplication)!!
            .continueWatch(userToken, VideoSession().apply { this.videoId = videoId; duration = seconds; assetType = "video" })

    @Test
    fun homeLoadsThePageOfTheUsersGradeAndShowsItsSections() {
        val activity = launchHome()
        // Home's page comes from this request; the books below are the ones the server returns for
        // this ICSE grade 10 user.
        assertTrue(server.requests().contains("GET /v1/content/homepage"))
        assertEquals(listOf("book-sci-2-10", "book-math-2-10"), AppFlags.home!!.books.map { it.book_id })
        val page = activity.page
        // The most watched video: the grade's first.
        assertEquals("Science · Chapter 1 (1)", text(page.binding.progressOverlay.labelOne))
        // Seven quick-access tiles: positions 0 to 6, which the tile test taps.
        assertEquals(7, page.binding.tabContent.recyclerView.adapter!!.itemCount)
        assertEquals("Asha", activity._view.textThree56.text.toString())
        // This view stays hidden for this user.
        assertEquals(View.GONE, activity._view.wordsLbi4View2Sub3Column2.visibility)
    }

    @Test
    fun aGradeWithoutAPageShowsTheServersMessageAndHidesTheProgress() {
        // Later pairs replace the defaults in the map, so this user is in grade 12 on the same
        // board.
        val activity = launchHome(user("grade_id" to "12", "grade_name" to "Grade 12"))
        val popup = ShadowDialog.getLatestDialog()!!
        // The server's message lands in the latest dialog's third_text.
        assertEquals("No content for this board and grade yet", text(popup.findViewById(R.id.third_text)))
        assertEquals(View.GONE, activity._view.wordsLbi4View2Sub3Column2.visibility)
    }

    @Test
    fun eachKindOfQuickAccessTileReachesItsScreen() {
        val activity = launchHome()
        // A tile is tapped on its label: the tile around it takes the touch.
        fun tapTile(position: Int) {
            // Settling first lets the previous navigation finish, so the row is looked up on the
            // home page's list.
            settle()
            tap((row(activity.page.binding.tabContent.recyclerView, position) as HomeTileHolder).binding.subtitleText)
        }

        tapTile(0)
        assertEquals(R.id.chapter_listing, activity.destination)
        // Tile 0 passes its arguments through navigation: a learning-video target and a book flag.
        val args = activity.navController!!.currentBackStackEntry!!.arguments!!
        assertEquals("chapter_page_learning_video", args.getString("navigate_to"))
        assertTrue(args.getBoolean("isBook"))
        // Returns to home before the next tile.
        activity.navController!!.popBackStack()

        tapTile(4)   // solve doubts: today's questions are checked against the daily limits first
        assertTrue(stepUntil { server.requests().contains("GET /v1/s2s/getUserTodayQueries") })
        assertEquals("android.content.pm.action.REQUEST_PERMISSIONS", nextStarted()!!.action)   // the camera asks first
        // Pops back to home, keeping it, whatever the doubt tile opened on top.
        activity.navController!!.popBackStack(R.id.home, false)

        // Tile 5 opens the inter-school challenge, and tile 6 a share chooser.
        tapTile(5)
        assertEquals(MSVInterSchoolChallenge::class.java.name, nextStarted()!!.component!!.className)
        tapTile(6)
        assertEquals(Intent.ACTION_CHOOSER, nextStarted()!!.action)
    }

    @Test
    fun aPageWithItsOwnStatusBarColourGivesItBackWhenLeft() {
        val activity = launchHome()
        // Read before navigating, so it can be compared once the topic page is left.
        val themeColour = activity.window.statusBarColor
        activity.navController!!.navigate(R.id.action_chapter_listing_to_topic_page, bundleOf("chapter_name" to "Crop Production"))
        step()
        // The topic page sets its own gray status bar.
        assertEquals(ContextCompat.getColor(activity, R.color.grayLight), activity.window.statusBarColor)
        activity.navController!!.popBackStack()
        // Both the fragment and the colour must come back; the colour has to be restored once home
        // shows again.
        assertTrue(stepUntil { activity.shown is FragmentHome && activity.window.statusBarColor == themeColour })
    }

    @Test
    fun headerIconsOpenProfileChatAndSearch() {
        val activity = launchHome()
        // Three header views: profile opens ProfileActivity, chat starts a screen with callFrom
        // OPEN_CHAT, and the last moves navigation to search.
        tap(activity._view.tvGoals)
        assertEquals(ProfileActivity::class.java.name, nextStarted()!!.component!!.className)
        tap(activity._view.view3)   // Chat: chat support, as home's "Talk to us" opens it
        assertEquals("OPEN_CHAT", nextStarted()!!.getStringExtra("callFrom"))
        tap(activity._view.tvPronouncation)
        assertEquals(R.id.search, activity.destination)
    }

    @Test
    fun moreMenuSharesOpensMathIqAndOpensAgain() {
        val activity = launchHome()
        fun tapRow(position: Int) =
            tap(row(activity.menuPopUp!!.contentView.findViewById(R.id.recyclerViewMoreMenu), position).itemView)
        // The More tab shows the menu popup; row 2 shares through a chooser.
        tap(activity.findViewById(R.id.more))
        val popup = activity.menuPopUp!!
        assertTrue(popup.isShowing)
        tapRow(2)
        assertEquals(Intent.ACTION_CHOOSER, nextStarted()!!.action)

        // The popup closes 200 ms after a row is tapped, and the tab opens it again.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(300))
        assertFalse(popup.isShowing)
        tap(activity.findViewById(R.id.more))
        // A new popup, not the closed one, must be showing.
        assertTrue(activity.menuPopUp !== popup && activity.menuPopUp!!.isShowing)
        // Row 1 opens the inter-school challenge.
        tapRow(1)
        assertEquals(MSVInterSchoolChallenge::class.java.name, nextStarted()!!.component!!.className)
    }

    @Test
    fun gradeEditorOffersTheBoardsOtherGradesSavesThePicksAndTilesStillOpen() {
        // A CBSE grade 6 user who already has grade 7 among the active grades.
        val activity = launchHome(user("board_id" to "1", "board_name" to "CBSE", "grade_id" to "6", "grade_name" to "Grade 6",
            "active_grades" to mapOf("7" to "Grade 7")))
        val grades = activity.page.binding.headerSearch
        assertFalse(grades.detailsList.isShown)   // the grades come with the picker
        tap(grades.primaryText)
        fun grade(position: Int) = (row(grades.detailsList, position) as ClassListAdapter2.ClassViewHolder).boardButton
        // The picker offers grades 7 and 8.
        assertEquals(listOf("Grade 7", "Grade 8"), (0..1).map { text(grade(it)) })
        tap(grade(0))   // Grade 7, picked before, is taken off
        // Grade 8 is picked, and tapping summaryValue saves the selection.
        tap(grade(1))
        tap(grades.summaryValue)

        assertTrue(stepUntil { server.bodies("POST /v1/user/setUserSetting").isNotEmpty() })
        val settings = server.user(token)!!["user_settings"] as List<*>
        // The setting is stored as a JSON string; with 7 taken off and 8 added, it holds only
        // grade 8.
        assertTrue(settings.contains(mapOf("key" to "active_grades", "value" to "{\"8\":\"Grade 8\"}")))
        // The profile is fetched again: home's grades card shows the pick, and the editor, reopened, has it picked.
        fun card() = (grades.mainList.findViewHolderForAdapterPosition(0) as GradeViewHolder?)?.textBoardGrade
        // settle runs inside the wait, so the grades card is laid out again while the profile
        // reloads.
        assertTrue(stepUntil { settle(); card()?.text?.toString() == "CBSE Grade 8" })
        assertEquals("CBSE Grade 8", text(card()!!))
        tap(grades.primaryText)
        // Reopened, grade 7 must show the first colour and grade 8 the second, compared as parsed
        // colour ints.
        assertEquals(listOf("#7E858A", "#25BEC1").map { Color.parseColor(it) }, (0..1).map { grade(it).currentTextColor })
        // The page is fetched again for the new selection, and its resource tiles still open their pages.
        assertTrue(stepUntil { server.requests().count { it == "GET /v1/content/homepage" } >= 2 })
        step()
        tap((row(activity.page.binding.tabContent.recyclerView, 0) as HomeTileHolder).binding.subtitleText)
        assertEquals(R.id.chapter_listing, activity.destination)
    }

    @Test
    fun progressOpensTheChapterThePageNames() {
        val activity = launchHome()
        tap(activity.findViewById(R.id.progress))
        assertTrue(stepUntil { activity.shown is ProgressFragment })
        // As the page's chapter link calls the bridge.
        (activity.shown as ProgressFragment).navigatePage("sub-sci", "ch-2-10-1", "book-sci-2-10", "cur-sci-2-10", "1")
        assertTrue(stepUntil { activity.destination == R.id.topic_page })
    }

    @Test
    fun rankingShowsTheUsersRankByTimeWatched() {
        val activity = launchHome()
        // Another user has watched 500 seconds and this user 90, so this user is second by time
        // watched.
        watch(server.addUser(user()), "v-2-10-12", 500)
        watch(AppState2.token, "v-2-10-11", 90)
        tap(activity.findViewById(R.id.tvBadge))
        assertEquals(R.id.ranking, activity.destination)
        // The header's subtitle shows the rank once it has loaded.
        assertTrue(stepUntil { (activity.shown as? RankingFragment)?.binding?.rankingHeader?.textSubtitle?.text?.toString() == "2" })
        val ranking = activity.shown as RankingFragment
        assertEquals("2", text(ranking.binding.rankingHeader.textSubtitle))
        assertTrue(stepUntil { (ranking.binding.rankingRecycler.adapter?.itemCount ?: 0) > 0 })
        // The first row must be visible.
        seen(row(ranking.binding.rankingRecycler, 0).itemView)
    }

    @Test
    fun continueLearningShowsWhatTheUserWatched() {
        val refreshToken = server.addUser(user())
        // Two videos are watched before launch, and continue learning must list both.
        watch(refreshToken, "v-2-10-11", 60)
        watch(refreshToken, "v-2-10-31", 30)
        val activity = launchHome(refreshToken = refreshToken)
        val rail = activity.page.binding.recyclerB
        assertTrue(stepUntil { rail.adapter?.itemCount == 2 })
        seen(row(rail, 0).itemView)
    }

    @Test
    fun webSectionsOpenTheirPagesAndBackGoesBackInThePage() {
        val activity = launchHome()
        tap(activity.findViewById(R.id.tests))
        assertTrue(stepUntil { activity.shown is TestsSeriesFragment })
        val web = (activity.shown as TestsSeriesFragment).binding.webView
        // The tests page loads from its own exam site first.
        assertTrue(stepUntil { shadowOf(web).lastLoadedUrl?.startsWith("https://exams.quizhub.example/v2/") == true })
        // The user follows a link inside the page.
        shadowOf(web).pushEntryToHistory(shadowOf(web).lastLoadedUrl)
        shadowOf(web).pushEntryToHistory("https://exams.quizhub.example/v2/test/1")
        pressBack(activity)
        assertEquals(1, shadowOf(web).goBackInvocations)
        assertTrue(activity.shown is TestsSeriesFragment)

        tap(activity.findViewById(R.id.more))
        // More menu row 0 opens the Math Gym page, which loads from the server with the session
        // token in its query.
        tap(row(activity.menuPopUp!!.contentView.findViewById(R.id.recyclerViewMoreMenu), 0).itemView)
        assertTrue(stepUntil { activity.shown is MathGymFragment })
        val gym = (activity.shown as MathGymFragment).binding.webView
        assertTrue(stepUntil { shadowOf(gym).lastLoadedUrl == server.baseUrl() + "web/math-gym?t=" + AppState2.token })
    }

    @Test
    fun forcedUpdateBlocksAndIsCheckedAgainOnReturn() {
        // From here on, every app-config request gets this reply, which the test expects to
        // produce an update dialog without a cancel button.
        server.route("GET /app-config") { BackendServer.Reply(200, mapOf("code" to 200, "version" to 270, "update" to 2, "from_version" to 265), mapOf()) }
        launchHome()
        assertTrue(stepUntil { ShadowDialog.getLatestDialog()?.findViewById<View>(R.id.txtCancel) != null })
        val dialog = ShadowDialog.getLatestDialog()!!
        assertEquals(View.GONE, dialog.findViewById<View>(R.id.txtCancel).visibility)
        seen(dialog.findViewById<View>(R.id.text_ok))
        // The dialog cannot be cancelled either.
        assertFalse(shadowOf(dialog).isCancelable)
        // Counting first lets the test show that the pause and resume below cause exactly one more
        // config check.
        val checks = server.requests().count { it == "GET /app-config" }
        home!!.pause().resume()
        assertTrue(stepUntil { server.requests().count { it == "GET /app-config" } == checks + 1 })
    }

    @Test
    fun backOnHomeAsksBeforeLeaving() {
        val activity = launchHome()
        pressBack(activity)
        // Back on home shows the exit dialog rather than finishing the activity.
        assertTrue(stepUntil { activity.supportFragmentManager.findFragmentByTag("AppExitDialog") != null })
        assertFalse(activity.isFinishing)
    }

    @Test
    fun feedbackReachesTheStandIn() {
        // A user with user_feedback set gets the feedback dialog on home.
        val activity = launchHome(user("user_feedback" to 1))
        assertTrue(stepUntil { activity.supportFragmentManager.findFragmentByTag("UserFeedbackDialog") != null })
        val dialog = activity.supportFragmentManager.findFragmentByTag("UserFeedbackDialog") as UserFeedbackDialog
        // The body checked below reports this tap as is_like 1, with the typed text as the
        // feedback.
        tap(dialog.binding.coverImage)
        seen(dialog.binding.noteEditText).setText("Clear videos")
        tap(dialog.binding.submitButton)
        assertTrue(stepUntil { server.bodies("POST /v1/user/userFeedback").isNotEmpty() })
        assertEquals(mapOf("feedback" to "Clear videos", "is_like" to "1"), server.bodies("POST /v1/user/userFeedback")[0])
    }

    @Test
    fun eventsPostedForHomeDoWhatTheirPostersMean() {
        val activity = launchHome()
        // Each event is posted on the default bus and its effect is checked right after posting,
        // with no stepping: codes 200 and 240 hide and show the bottom bar, 600 moves to premium,
        // and 150 sets forceRefresh and clears the stored home data.
        EventBus.getDefault().post(WebViewEvent(200))
        assertEquals(View.GONE, activity._view.navBottom.visibility)
        EventBus.getDefault().post(WebViewEvent(240))
        assertEquals(View.VISIBLE, activity._view.navBottom.visibility)
        EventBus.getDefault().post(ActivityEvent(600))
        assertEquals(R.id.premium, activity.destination)
        EventBus.getDefault().post(KeyEvent2(150))
        assertTrue(AppFlags.forceRefresh && AppFlags.home == null)
    }

    @Test
    fun aRewardPushOpensTheFreeBookPage() {
        // A push-style launch: the extra names the reward page, and launchHome returns without
        // waiting for home's data.
        val push = Intent(app, SplashActivity::class.java).putExtra("screen_name", "reward_page")
        val activity = launchHome(splash = push)
        assertTrue(stepUntil { activity.shown is FreeBookFragment })
        val page = (activity.shown as FreeBookFragment).binding.webView
        // The free book page loads from the server with the session token.
        assertEquals(server.baseUrl() + "web/genius-hunt?token=" + AppState2.token, shadowOf(page).lastLoadedUrl)
    }

    @Test
    fun theTestsPagesLigaButtonOpensTheChallenge() {
        val activity = launchHome()
        tap(activity.findViewById(R.id.tests))
        assertTrue(stepUntil { activity.shown is TestsSeriesFragment })
        (activity.shown as TestsSeriesFragment).startLiga()   // as the page's button calls the bridge
        // The bridge call starts the inter-school challenge.
        assertEquals(MSVInterSchoolChallenge::class.java.name, nextStarted()!!.component!!.className)
    }
}
