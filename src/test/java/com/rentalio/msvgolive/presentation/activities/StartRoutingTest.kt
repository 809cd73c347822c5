/*
 * Checks where the launch screen sends the user on start: welcome on first run, sign-in when the
 * app was started before with no session or when the stored refresh token is refused, home or
 * board details depending on the stored profile, and an offline message that waits for a
 * connectivity broadcast. Each test seeds preferences and the test server's users, launches the
 * splash activity, then reads the class name of the next started activity.
 */
package com.rentalio.msvgolive.presentation.activities

import android.content.Intent
import android.net.ConnectivityManager
import android.preference.PreferenceManager
import android.widget.TextView
import backend.BackendServer
import com.rentalio.msvgolive.R
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import testsupport.JobTest

/** The launcher's routing, each case from a fresh start against the backend stand-in. */
@RunWith(RobolectricTestRunner::class)
class StartRoutingTest : JobTest() {

    /**
     * Starts the splash activity through the base class's open helper and returns it, so tests can
     * read its views.
     */
    private fun launch() = open(Intent(app, SplashActivity::class.java))

    /**
     * Registers the user with the server and stores the returned refresh token under the "user"
     * preferences, where the launcher reads it. A second call overwrites the earlier token, which
     * the complete/incomplete test relies on.
     */
    private fun storeSession(user: Map<String, Any>) {
        val refreshToken = server.addUser(user)
        app.getSharedPreferences("user", 0).edit().putString("user_refresh_token", refreshToken).commit()
    }

    @Test
    fun firstRunOpensWelcome() {
        launch()
        assertEquals(WelcomeActivity::class.java.name, nextStarted()!!.component!!.className)
    }

    @Test
    fun startedBeforeWithoutSessionOpensSignIn() {
        PreferenceManager.getDefaultSharedPreferences(app).edit().putBoolean("previouslyStarted", true).commit()
        launch()
        assertEquals(SignInActivity::class.java.name, nextStarted()!!.component!!.className)
    }

    @Test
    fun sessionWithCompleteProfileOpensHomeAndIncompleteOpensBoardDetails() {
        // Every name, board and grade field is filled, so the profile counts as complete.
        storeSession(mapOf("mobile" to "9000000001", "first_name" to "Ravi", "board_id" to "1", "board_name" to "CBSE",
            "grade_id" to "5", "grade_name" to "Grade 5"))
        launch()
        assertEquals(HomeActivity::class.java.name, nextStarted()!!.component!!.className)

        // An empty name, board and grade make the profile incomplete.
        storeSession(mapOf("mobile" to "9000000002", "first_name" to "", "board_id" to "", "board_name" to "",
            "grade_id" to "", "grade_name" to ""))
        launch()
        assertEquals(BoardDetailsActivity::class.java.name, nextStarted()!!.component!!.className)
    }

    @Test
    fun refusedSessionOpensSignInWithTheStoredUserCleared() {
        // This token was not returned by addUser, so the server refuses it.
        app.getSharedPreferences("user", 0).edit().putString("user_refresh_token", "expired").commit()
        launch()
        assertEquals(SignInActivity::class.java.name, nextStarted()!!.component!!.className)
        // The stored token is cleared by writing an empty string, so the null default is never
        // returned.
        assertEquals("", app.getSharedPreferences("user", 0).getString("user_refresh_token", null))
    }

    @Test
    fun offlineShowsTheOfflineTextAndWaitsForConnectivity() {
        setOnline(false)
        val splash = launch()
        app.sendBroadcast(Intent(ConnectivityManager.CONNECTIVITY_ACTION))
        // While offline, the broadcast must not start any activity within two seconds.
        assertNull(nextStarted(2.0))
        assertEquals("No internet connection", text(splash.findViewById<TextView>(R.id.txtVwIntMesg)))

        setOnline(true)
        app.sendBroadcast(Intent(ConnectivityManager.CONNECTIVITY_ACTION))
        assertEquals(WelcomeActivity::class.java.name, nextStarted()!!.component!!.className)
    }

    @Test
    fun userDetailsThatFailOnTheirWayShowTheOfflineTextAndTheNextConnectionStartsAgain() {
        val user = mapOf("mobile" to "9000000009", "first_name" to "Ravi", "board_id" to "1", "board_name" to "CBSE",
            "grade_id" to "5", "grade_name" to "Grade 5")
        storeSession(user)
        // User details come back as HTML instead of JSON, so the launch sequence fails partway
        // through.
        server.route("POST /user-details") { BackendServer.Reply(200, "<html>".toByteArray(), mapOf("Content-Type" to "text/html")) }
        val splash = launch()
        assertTrue(stepUntil { splash.findViewById<TextView>(R.id.txtVwIntMesg).isShown })
        assertNull(nextStarted(1.0))

        // The server answers again; the next connection starts the launch sequence over.
        server.stop()
        // storeSession is repeated so the new server knows the user and the stored token matches
        // it.
        server = BackendServer.start(8089)
        storeSession(user)
        app.sendBroadcast(Intent(ConnectivityManager.CONNECTIVITY_ACTION))
        assertEquals(HomeActivity::class.java.name, nextStarted()!!.component!!.className)
    }
}
