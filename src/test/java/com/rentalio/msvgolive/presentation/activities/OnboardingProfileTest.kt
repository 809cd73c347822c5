/*
 * Drives the onboarding and profile screens under Robolectric against the test server held by the
 * JobTest base, and checks both what the screens show and what the server stored. Most tests begin
 * with startSignedIn, which adds a user on the server, stores its refresh token and runs the
 * splash screen; the user's board and grade fields decide whether that start lands on board
 * details or on home. The helpers find views by walking the view tree, tap list rows by their
 * text, check the class of the next started screen and read user settings back from the server.
 * The token field is state shared between tests' steps: startSignedIn sets it and the one-argument
 * setting reads it, so that overload only works after a start.
 */
package com.rentalio.msvgolive.presentation.activities

import android.app.Activity
import android.content.Intent
import android.view.View
import android.view.ViewGroup
import android.widget.ListView
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import app.audio.HomeTileHolder
import app.feedback.HelpDeskDialog
import app.prefs.AppFlags
import app.prefs.AppState
import app.visibleText
import backend.BackendServer
import chat.LiveChat
import com.rentalio.msvgolive.R
import com.rentalio.msvgolive.presentation.fragments.FragmentHome
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.shadows.ShadowDialog
import testsupport.JobTest

/** Onboarding (board, grade, name, role, language), state board and school, and the profile screen. */
@RunWith(RobolectricTestRunner::class)
class OnboardingProfileTest : JobTest() {

    /**
     * A user who has finished onboarding, with a name, a board and a grade; starting with it opens
     * home. Tests add a mobile number and override fields with Map plus, where the right-hand map
     * wins on duplicate keys.
     */
    private val cbseGrade8 = mapOf("first_name" to "Asha", "board_id" to "1", "board_name" to "CBSE",
        "grade_id" to "8", "grade_name" to "Grade 8", "user_settings" to listOf(mapOf("key" to "display_lang", "value" to "en")))

    /**
     * Refresh token of the user added by the latest startSignedIn; because it is lateinit, reading
     * it before any start throws.
     */
    private lateinit var token: String

    /** Stores a session for [user] and starts the app, which loads it; returns the screen the app starts. */
    private fun startSignedIn(user: Map<String, Any>): Intent {
        // The splash screen finds the session through this refresh token in the "user"
        // preferences, so a test can skip sign-in entirely; commit writes it before the splash
        // activity is set up.
        token = server.addUser(user)
        app.getSharedPreferences("user", 0).edit().putString("user_refresh_token", token).commit()
        // setup runs the splash activity through create, start and resume; the screen it leads to
        // is then taken from the started intents rather than from the activity.
        Robolectric.buildActivity(SplashActivity::class.java).setup()
        return nextStarted() ?: throw AssertionError("the start opened nothing")
    }

    /**
     * Flattens a view tree depth first, each view before its children, so a search by text reaches
     * every descendant; rows a RecyclerView has not laid out have no views and are not in the
     * list.
     */
    private fun all(view: View): List<View> =
        listOf(view) + if (view is ViewGroup) (0 until view.childCount).flatMap { all(view.getChildAt(it)) } else emptyList()

    /** Taps the row of a list that shows [text]; a list that scrolls itself is scrolled row by row until it shows it. */
    private fun tapRow(list: RecyclerView, text: String) {
        // Waits for the adapter to have rows; with zero rows the scroll loop below would not run
        // and the tap would fail with no row found.
        assertTrue(stepUntil { (list.adapter?.itemCount ?: 0) > 0 })
        fun shown() = all(list).firstOrNull { it is TextView && it.text.toString() == text }
        settle()
        var row = shown()
        var position = 0
        // A RecyclerView lays out only rows near its window, so an off-screen row has no view yet;
        // the loop scrolls to position 0, 1, 2 and so on, settling after each, and stops at the
        // first layout that shows the text or after the last position.
        while (row == null && position < list.adapter!!.itemCount) {
            list.scrollToPosition(position++)
            settle()
            row = shown()
        }
        tap(row ?: throw AssertionError("no row of the list shows $text"))
    }

    /**
     * Taps the ListView row whose adapter item equals text; matching is on the adapter items, so
     * they must be equal to the plain string.
     */
    private fun tapItem(list: ListView, text: String) {
        assertTrue(stepUntil { list.adapter != null && (0 until list.adapter.count).any { list.adapter.getItem(it) == text } })
        // setSelection moves the list to the first matching position so that row has a view before
        // the tree is searched for it.
        list.setSelection((0 until list.adapter.count).first { list.adapter.getItem(it) == text })
        repeat(8) { settle() }   // the screen scrolls to the list first
        tap(all(list).first { it is TextView && it.text.toString() == text })
        settle()   // the list clicks its row once the press is shown
    }

    /**
     * Takes the next started intent, asserts its activity class by name, then opens it; fails if
     * nothing was started or the class differs.
     */
    private fun screen(activity: Class<out Activity>): Activity {
        val intent = nextStarted() ?: throw AssertionError("no screen started")
        assertEquals(activity.name, intent.component!!.className)
        return open(intent)
    }

    /**
     * Reads one value from the user_settings list the server keeps for the given token; first
     * throws when the key is absent, and the !! fails when the server has no such user.
     */
    private fun setting(token: String, key: String) =
        (server.user(token)!!["user_settings"] as List<*>).map { it as Map<*, *> }.first { it["key"] == key }["value"]

    /**
     * Same lookup for the user of the stored token.
     */
    private fun setting(key: String) =
        (server.user(token)!!["user_settings"] as List<*>).map { it as Map<*, *> }.first { it["key"] == key }["value"]

    @Test
    fun newUserChoosesBoardGradeNameRoleAndLanguageThenTheIntroVideoAndHomeWithItsContent() {
        // With an empty name, board and grade the start lands on board details, as the cast below
        // requires.
        val intent = startSignedIn(mapOf("mobile" to "9000000101", "first_name" to "", "board_id" to "", "board_name" to "",
            "grade_id" to "", "grade_name" to ""))
        val board = open(intent) as BoardDetailsActivity
        tapRow(board._view.questionsRecycler, "State Board")
        tapRow(board._view.optionsRecycler, "Grade 7")
        seen(board._view.answerInput).setText("Meera Rao")
        // Picking one role leaves the other two unchecked, which the next line asserts.
        tap(board._view.optionOne)   // Parent
        assertEquals(listOf(false, false), listOf(board._view.optionTwo.isChecked, board._view.optionThree.isChecked))
        tap(board._view.titleText)   // Hindi
        // Waits until two setUserSetting posts have reached the server before Submit, so the
        // language saved on this screen can be read back later.
        assertTrue(stepUntil { server.bodies("POST /v1/user/setUserSetting").size == 2 })
        tap(board._view.submitButton)

        // The config's intro video plays first; its button opens home.
        val intro = nextStarted()!!
        assertEquals("FROM_ON_BOARDING", intro.getStringExtra("CALL_FROM"))
        val video = open(intro) as AppIntroVideoActivity
        assertFalse(video._view.secondaryButton.isShown)   // Skip shows once the video has played a while
        // The intro counts as playing once its audio has been requested from the server and the
        // Skip button has turned visible.
        assertTrue(play { server.requests().contains("GET /static/topic.wav") && video._view.secondaryButton.visibility == View.VISIBLE })
        tap(video._view.secondaryButton)
        val home = nextStarted()!!
        assertEquals(HomeActivity::class.java.name, home.component!!.className)
        assertEquals("FROM_APP_INTRO", home.getStringExtra("CALL_FROM"))
        val user = server.user(token)!!
        // The board picked by its label is stored by its id "0-3-3"; country and city are checked
        // although this screen never asked for them.
        assertEquals(listOf("Meera Rao", "0-3-3", "7", "Grade 7", "Parent", "India", "Mumbai"),
            listOf("first_name", "board_id", "grade_id", "grade_name", "user_type", "registrationcountry", "city").map { user[it] })
        assertEquals("hi", setting("display_lang"))

        // Home shows the board's grade 7 books.
        val firstHome = open(home) as HomeActivity
        val first = firstHome.hostFragment!!.childFragmentManager.primaryNavigationFragment as FragmentHome
        // Waits for the book list of the new board and grade in the order the home page holds it.
        assertTrue(stepUntil { first.boardResponse?.books?.map { it.book_name } == listOf("Science", "Maths") })
        // On the next start (this first one re-asks the page after storing the new board's grades and keeps it
        // uncached), the concept videos tile opens the first book's chapters, and a chapter its topics. The first home
        // closes before it, as on a restart, so a reply still on its way to it leaves the new home's page alone.
        close(firstHome)
        Robolectric.buildActivity(SplashActivity::class.java).setup()
        val homePage = nextScreen() as HomeActivity
        // AppFlags.home being set is taken as the sign that the second home has loaded its page.
        assertTrue(stepUntil { AppFlags.home != null })
        val tiles = (homePage.hostFragment!!.childFragmentManager.primaryNavigationFragment as FragmentHome).binding.tabContent.recyclerView
        // settle inside the wait lets the RecyclerView lay out its first tile, which has no holder
        // until then.
        assertTrue(stepUntil { settle(); tiles.findViewHolderForAdapterPosition(0) != null })
        tap((tiles.findViewHolderForAdapterPosition(0) as HomeTileHolder).binding.subtitleText)   // the tile, on its label
        assertTrue(stepUntil { settle(); visibleText(homePage.window.decorView, "Crop Production") != null })
        tap(visibleText(homePage.window.decorView, "Crop Production")!!)
        assertTrue(stepUntil { homePage.navController!!.currentDestination?.id == R.id.topic_page })
        // The stored chapter id carries the board id 0-3-3 and grade 7 picked at the start.
        assertEquals("ch-0-3-3-7-1", AppState.chapterId)
    }

    @Test
    fun aProfileWithoutANameIsRefusedWithTheServersMessageAndSubmitComesBack() {
        val board = open(startSignedIn(mapOf("mobile" to "9000000107", "first_name" to "", "board_id" to "", "board_name" to "",
            "grade_id" to "", "grade_name" to ""))) as BoardDetailsActivity
        tapRow(board._view.questionsRecycler, "ICSE")
        tapRow(board._view.optionsRecycler, "Grade 9")
        // Submit with a board and grade but no name.
        tap(board._view.submitButton)
        // Submit is disabled while a save is in flight and is enabled again once the refusal
        // arrives.
        assertTrue(stepUntil { board._view.submitButton.isEnabled })
        val message = all(ShadowDialog.getLatestDialog().window!!.decorView).first {
            it is TextView && it.text.toString() == "Please enter your name and choose a board and grade" }
        seen(message)
        // The refused save left the server's board untouched.
        assertEquals("", server.user(token)!!["board_id"])

        // A save that fails on its way (a reply that can't be read) gives Submit back as well.
        server.route("POST /v1/user/updateProfile") { BackendServer.Reply(200, "<html>".toByteArray(), mapOf("Content-Type" to "text/html")) }
        seen(board._view.answerInput).setText("Kiran")
        tap(board._view.submitButton)
        // Disabled at once on tap, before the failed reply comes back.
        assertFalse(board._view.submitButton.isEnabled)
        assertTrue(stepUntil { board._view.submitButton.isEnabled })
    }

    @Test
    fun editProfileGoesThroughStateBoardToAFoundSchoolAndSaves() {
        open(startSignedIn(cbseGrade8 + ("mobile" to "9000000102")))   // home, under the profile
        val profile = open(Intent(app, ProfileActivity::class.java)) as ProfileActivity
        tap(profile._view.timeText)   // Edit
        val board = screen(BoardDetailsActivity::class.java) as BoardDetailsActivity
        tapRow(board._view.questionsRecycler, "State Board")
        tapRow(board._view.optionsRecycler, "Grade 6")
        // Choosing State Board routes on to the list of state boards instead of finishing the
        // edit.
        tap(board._view.submitButton)

        val states = screen(StateBoardsActivity::class.java) as StateBoardsActivity
        tapRow(states._view.recyclerView, "Maharashtra State Board")
        tap(states._view.iconLanguage)
        val school = screen(SchoolDetailsActivity::class.java) as SchoolDetailsActivity
        // By the time the school screen opens, the state name is a setting and the board and grade
        // are saved on the user.
        assertEquals("Maharashtra State Board", setting("state_name"))
        assertEquals(listOf("0-3-3", "6"), listOf("board_id", "grade_id").map { server.user(token)!![it] })

        // The searches wait until the screen has its country code.
        assertTrue(stepUntil { school.countryCode == "IN" })
        seen(school.binding.searchView).setQuery("Mu", false)
        tapItem(school.binding.mainList, "Mumbai")
        seen(school.binding.secondSearchView).setQuery("Harb", false)
        tapItem(school.binding.thirdList, "Harbour Public School")
        tap(school.binding.headerText)   // Save
        val back = screen(ProfileActivity::class.java) as ProfileActivity
        // The school id comes back from the server as a Long, so it is compared with 102L.
        assertEquals(listOf(102L, "Harbour Public School"), listOf("school_id", "school_name").map { server.user(token)!![it] })
        assertEquals("Mumbai", setting("city"))
        back.onBackPressed()   // home starts afresh for the new board
        assertEquals("PROFILE_LANGUAGE_CHANGED", nextStarted()!!.getStringExtra("CALL_FROM"))
    }

    @Test
    fun editProfileOfAUserOnABoardNoLongerOfferedStillListsTheBoards() {
        // Board id 99 is not one the server lists, so the board list must still load for this
        // user.
        open(startSignedIn(cbseGrade8 + mapOf("mobile" to "9000000108", "board_id" to "99", "board_name" to "Old Board")))
        val profile = open(Intent(app, ProfileActivity::class.java)) as ProfileActivity
        tap(profile._view.timeText)   // Edit
        val board = screen(BoardDetailsActivity::class.java) as BoardDetailsActivity
        assertTrue(stepUntil { settle(); visibleText(board._view.questionsRecycler, "CBSE") != null })
        // The hidden progress bar shows loading finished despite the unknown board.
        assertEquals(View.GONE, board._view.progressBar.visibility)
    }

    @Test
    fun aSchoolNotFoundIsRegisteredAndSaved() {
        startSignedIn(cbseGrade8 + ("mobile" to "9000000103"))
        val school = open(Intent(app, SchoolDetailsActivity::class.java).putExtra("CALL_FROM", "EDIT_PROFILE")) as SchoolDetailsActivity
        assertTrue(stepUntil { school.countryCode == "IN" })
        seen(school.binding.searchView).setQuery("Mu", false)
        tapItem(school.binding.mainList, "Mumbai")
        seen(school.binding.secondSearchView).setQuery("Sunrise Convent", false)
        assertTrue(stepUntil { school.binding.contentLayout.visibility == View.VISIBLE })   // no match: register it
        tap(school.binding.actionText3)
        // schoolIndex becomes the id the server gave the registered school, 302, which Save then
        // stores on the user.
        assertTrue(stepUntil { school.schoolIndex == 302 })
        tap(school.binding.headerText)
        assertEquals(ProfileActivity::class.java.name, nextStarted()!!.component!!.className)
        assertEquals(listOf(302L, "Sunrise Convent"), listOf("school_id", "school_name").map { server.user(token)!![it] })
    }

    @Test
    fun profileShowsThePlanRequestsACallbackWarnsOfflineAndLogsOut() {
        // A country whose configuration offers the help desk.
        server.route("GET /v1/content/getConfig") { BackendServer.Reply(200, mapOf("code" to 200, "data" to mapOf(
            "chat_with_us" to true, "edit_profile" to true, "profile_language_change" to true,
            "country_info" to mapOf("name" to "India", "iso2" to "IN", "phonecode" to "91"))), mapOf()) }
        startSignedIn(cbseGrade8 + mapOf("mobile" to "9000000104", "user_settings" to listOf(
            mapOf("key" to "display_lang", "value" to "en"), mapOf("key" to "external_id", "value" to "ext-104"))))
        // Opened with callFrom OPEN_CHAT, the profile screen opens the chat and finishes at once;
        // LiveChat records the external id setting and an empty second value.
        val chatButton = open(Intent(app, ProfileActivity::class.java).putExtra("callFrom", "OPEN_CHAT"))
        assertTrue(chatButton.isFinishing)
        assertEquals("ext-104" to "", LiveChat.opened.last())
        val profile = open(Intent(app, ProfileActivity::class.java)) as ProfileActivity
        assertTrue(stepUntil { texts(profile).containsAll(listOf("Asha", "You are on the free plan", "Upgrade")) })
        assertEquals("You are on the free plan", text(profile._view.toolbarBinding.messageText))

        tap(profile._view.errorText)   // the "Help Desk" row
        // Half a second lets the help desk dialog be added before it is looked up by tag.
        step(0.5)
        val helpDesk = profile.supportFragmentManager.findFragmentByTag("HelpDeskDialog") as HelpDeskDialog
        tap(helpDesk.binding.radioGrpReasons.getChildAt(0))
        // Offline, the callback request shows the offline notice instead of posting; its retry
        // button closes it while still offline.
        setOnline(false)
        tap(helpDesk.binding.btnRequestCallBack)
        step(0.5)
        tap(ShadowDialog.getLatestDialog().findViewById(R.id.retry_button))   // the app's offline notice
        // Nothing was sent while offline.
        assertTrue(server.bodies("POST /v1/user/requestCallback").isEmpty())

        setOnline(true)
        tap(helpDesk.binding.btnRequestCallBack)
        assertTrue(stepUntil { helpDesk.binding.screenSuccess.visibility == View.VISIBLE })
        // The callback request carries the user's mobile number.
        assertEquals("9000000104", (server.bodies("POST /v1/user/requestCallback")[0] as Map<*, *>)["mobile"])

        tap(helpDesk.binding.btnContinueLearning)
        tap(profile._view.badgeText)   // log out
        tap(ShadowDialog.getLatestDialog().findViewById(R.id.btn_yes))
        assertEquals(SignInActivity::class.java.name, nextStarted()!!.component!!.className)
        // Logging out leaves the refresh token as an empty string rather than removing the key.
        assertEquals("", app.getSharedPreferences("user", 0).getString("user_refresh_token", null))
    }

    @Test
    fun aPaidUserSeesTheirPlans() {
        // is_free 0 with one plan makes this a paying user, and the history entry is what the
        // plans list shows.
        startSignedIn(cbseGrade8 + mapOf("mobile" to "9000000105",
            "subscription" to mapOf("is_free" to 0, "plan_count" to 1, "plan_name" to "Annual"),
            "subscription_history" to listOf(mapOf("plan_name" to "Annual", "display_title" to "Premium",
                "end_date" to "2030-01-31 00:00:00", "order_id" to "order_1", "validity" to 12, "validity_days" to 365, "grade_name" to "Grade 8"))))
        val profile = open(Intent(app, ProfileActivity::class.java)) as ProfileActivity
        val plans = profile._view.toolbarBinding.recyclerView
        assertTrue(stepUntil { plans.visibility == View.VISIBLE && plans.adapter?.itemCount == 1 })
        settle()
        // settle lays out the single plan row so its holder exists.
        assertEquals("Annual", text(plans.findViewHolderForAdapterPosition(0)!!.itemView.findViewById(R.id.tvPlanName)))
        assertFalse(profile._view.toolbarBinding.actionButton.isShown)   // no upgrade offered to a paying user
        // The plan history is fetched with a POST to subscriptionhistory.
        assertTrue(server.requests().contains("POST /subscriptionhistory"))
    }

    @Test
    fun upgradeOnTheProfileOpensPremiumOnHome() {
        val home = open(startSignedIn(cbseGrade8 + ("mobile" to "9000000106"))) as HomeActivity
        val profile = open(Intent(app, ProfileActivity::class.java)) as ProfileActivity
        // The Upgrade label appears only once the free plan is known.
        assertTrue(stepUntil { profile._view.toolbarBinding.actionButton.text == "Upgrade" })
        tap(profile._view.toolbarBinding.actionButton)
        // Upgrade navigates the home screen still under the profile to its premium page.
        assertTrue(stepUntil { home.navController?.currentDestination?.id == R.id.premium })
    }
}
