package com.rentalio.msvgolive.presentation.activities

import android.content.Context
import android.content.Intent
import android.net.ConnectivityManager
import android.net.NetworkCapabilities
import android.os.Looper
import android.view.View
import android.preference.PreferenceManager
import backend.BackendServer
import com.rentalio.msvgolive.R
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNull
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.koin.core.context.stopKoin
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.android.controller.ActivityController
import org.robolectric.shadows.ShadowNetworkCapabilities

/** The launcher's routing, each case from a fresh start against the backend stand-in. */
@RunWith(RobolectricTestRunner::class)
class StartRoutingTest {
    private lateinit var server: BackendServer
    private val app get() = RuntimeEnvironment.getApplication()

    @Before
    fun start() {
        server = BackendServer.start(8089)
        setOnline(true)
    }

    @After
    fun stop() {
        server.stop()
        stopKoin()
    }

    private fun setOnline(online: Boolean) {
        val cm = app.getSystemService(Context.CONNECTIVITY_SERVICE) as ConnectivityManager
        val caps = ShadowNetworkCapabilities.newInstance()
        if (online) shadowOf(caps).addTransportType(NetworkCapabilities.TRANSPORT_WIFI)
        shadowOf(cm).setNetworkCapabilities(cm.activeNetwork, caps)
    }

    /** Runs the main looper until the splash starts another screen, or gives up after a while. */
    private fun nextScreen(seconds: Int = 10): Intent? {
        repeat(seconds * 20) {
            shadowOf(Looper.getMainLooper()).idle()
            shadowOf(app).nextStartedActivity?.let { return it }
            Thread.sleep(50)
        }
        return null
    }

    private fun launch(): ActivityController<SplashActivity> = Robolectric.buildActivity(SplashActivity::class.java).setup()

    private fun storeSession(user: Map<String, Any>) {
        val refreshToken = server.addUser(user)
        app.getSharedPreferences("user", 0).edit().putString("user_refresh_token", refreshToken).commit()
    }

    @Test
    fun firstRunOpensWelcome() {
        launch()
        assertEquals(WelcomeActivity::class.java.name, nextScreen()!!.component!!.className)
    }

    @Test
    fun startedBeforeWithoutSessionOpensSignIn() {
        PreferenceManager.getDefaultSharedPreferences(app).edit().putBoolean("previouslyStarted", true).commit()
        launch()
        assertEquals(SignInActivity::class.java.name, nextScreen()!!.component!!.className)
    }

    @Test
    fun sessionWithCompleteProfileOpensHomeAndIncompleteOpensBoardDetails() {
        storeSession(mapOf("mobile" to "9000000001", "first_name" to "Ravi", "board_id" to "1", "board_name" to "CBSE",
            "grade_id" to "5", "grade_name" to "Grade 5"))
        launch()
        assertEquals(HomeActivity::class.java.name, nextScreen()!!.component!!.className)

        storeSession(mapOf("mobile" to "9000000002", "first_name" to "", "board_id" to "", "board_name" to "",
            "grade_id" to "", "grade_name" to ""))
        launch()
        assertEquals(BoardDetailsActivity::class.java.name, nextScreen()!!.component!!.className)
    }

    @Test
    fun refusedSessionOpensSignInWithTheStoredUserCleared() {
        app.getSharedPreferences("user", 0).edit().putString("user_refresh_token", "expired").commit()
        launch()
        assertEquals(SignInActivity::class.java.name, nextScreen()!!.component!!.className)
        assertEquals("", app.getSharedPreferences("user", 0).getString("user_refresh_token", null))
    }

    @Test
    fun offlineShowsTheOfflineTextAndWaitsForConnectivity() {
        setOnline(false)
        val splash = launch().get()
        app.sendBroadcast(Intent(ConnectivityManager.CONNECTIVITY_ACTION))
        assertNull(nextScreen(2))
        assertEquals(View.VISIBLE, splash.findViewById<View>(R.id.txtVwIntMesg).visibility)

        setOnline(true)
        app.sendBroadcast(Intent(ConnectivityManager.CONNECTIVITY_ACTION))
        assertEquals(WelcomeActivity::class.java.name, nextScreen()!!.component!!.className)
    }
}
