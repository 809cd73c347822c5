package testsupport

import android.app.Activity
import android.app.Application
import android.content.Context
import android.content.Intent
import android.net.ConnectivityManager
import android.net.NetworkCapabilities
import android.os.Looper
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import backend.BackendServer
import org.junit.After
import org.junit.Before
import org.koin.core.context.stopKoin
import org.robolectric.Robolectric
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowNetworkCapabilities
import org.robolectric.shadows.ShadowSystemClock
import java.time.Duration

/**
 * What the job tests share: the backend stand-in on 127.0.0.1:8089 (the app's `api_base_url`), a device with a
 * network, and the main looper stepped task by task as the start command runs it (screens with progress bars
 * or animations never go idle). A subclass is annotated `@RunWith(RobolectricTestRunner::class)`.
 */
abstract class JobTest {
    lateinit var server: BackendServer
    val app: Application get() = RuntimeEnvironment.getApplication()

    @Before
    fun startBackend() {
        server = BackendServer.start(8089)
        setOnline(true)
    }

    @After
    fun stopBackend() {
        server.stop()
        stopKoin()
    }

    fun setOnline(online: Boolean) {
        val cm = app.getSystemService(Context.CONNECTIVITY_SERVICE) as ConnectivityManager
        val caps = ShadowNetworkCapabilities.newInstance()
        if (online) shadowOf(caps).addTransportType(NetworkCapabilities.TRANSPORT_WIFI)
        shadowOf(cm).setNetworkCapabilities(cm.activeNetwork, caps)
    }

    /** Steps the main looper task by task until [done] holds or [seconds] pass; returns whether it held. */
    fun stepUntil(seconds: Double = 10.0, done: () -> Boolean): Boolean {
        val looper = shadowOf(Looper.getMainLooper())
        val end = System.currentTimeMillis() + (seconds * 1000).toLong()
        while (System.currentTimeMillis() < end) {
            if (done()) return true
            if (looper.isIdle) Thread.sleep(10) else looper.runOneTask()
        }
        return done()
    }

    /**
     * Runs the main looper in steps of 20 ms of the device's clock until [done] holds or [seconds] (real) pass:
     * the player's own threads wait on that clock.
     */
    fun play(seconds: Double = 10.0, done: () -> Boolean = { false }): Boolean {
        val looper = shadowOf(Looper.getMainLooper())
        val end = System.currentTimeMillis() + (seconds * 1000).toLong()
        while (System.currentTimeMillis() < end) {
            if (done()) return true
            if (looper.isIdle) {
                ShadowSystemClock.advanceBy(Duration.ofMillis(20))
                Thread.sleep(2)
            } else looper.runOneTask()
        }
        return done()
    }

    /** Steps the looper for [seconds], whatever happens. */
    fun step(seconds: Double = 1.0) { stepUntil(seconds) { false } }

    /** The next activity the app starts, as its intent, or null if none starts within [seconds]. */
    fun nextStarted(seconds: Double = 10.0): Intent? {
        var intent: Intent? = null
        stepUntil(seconds) { shadowOf(app).nextStartedActivity?.also { intent = it } != null }
        return intent
    }

    /** Creates and resumes the activity an intent names (without drawing, as the start command does). */
    fun open(intent: Intent): Activity =
        Robolectric.buildActivity(Class.forName(intent.component!!.className).asSubclass(Activity::class.java), intent)
            .create().start().postCreate(null).resume().get()

    /** The next activity the app starts, opened; fails if none starts. */
    fun nextScreen(seconds: Double = 10.0): Activity =
        open(nextStarted(seconds) ?: throw AssertionError("no screen was started within $seconds s"))

    /** The visible texts under a view, in layout order. */
    fun texts(view: View): List<String> = when {
        view.visibility != View.VISIBLE -> emptyList()
        view is TextView -> listOf(view.text.toString()).filter { it.isNotBlank() }
        view is ViewGroup -> (0 until view.childCount).flatMap { texts(view.getChildAt(it)) }
        else -> emptyList()
    }

    fun texts(activity: Activity): List<String> = texts(activity.window.decorView)
}
