package start

import android.app.Activity
import android.content.Context
import android.graphics.Rect
import android.net.ConnectivityManager
import android.net.NetworkCapabilities
import android.os.Looper
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import backend.BackendServer
import com.rentalio.msvgolive.presentation.activities.SplashActivity
import com.squareup.picasso.PicassoProvider
import org.junit.Test
import org.junit.runner.RunWith
import org.koin.core.context.stopKoin
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowNetworkCapabilities
import org.robolectric.shadows.ShadowSystemClock
import testsupport.showInWindow
import java.time.Duration

/**
 * The README's start command: plays the host's part and no more. It starts the backend stand-in on this
 * machine, creates the manifest's content providers as the device does, launches the app (Application, then
 * the launcher activity) on a device with a network, shows each screen the app opens in its window, lets the
 * main looper run, and prints the screen reached with the texts a user sees on it.
 */
@RunWith(RobolectricTestRunner::class)
class AppStart {
    @Test
    fun start() {
        val server = BackendServer.start(8089)
        val app = RuntimeEnvironment.getApplication()
        Robolectric.setupContentProvider(PicassoProvider::class.java, "com.rentalio.msvgolive.com.squareup.picasso")
        val cm = app.getSystemService(Context.CONNECTIVITY_SERVICE) as ConnectivityManager
        shadowOf(cm).setNetworkCapabilities(cm.activeNetwork,
            ShadowNetworkCapabilities.newInstance().also { shadowOf(it).addTransportType(NetworkCapabilities.TRANSPORT_WIFI) })
        var activity = showInWindow(Robolectric.buildActivity(SplashActivity::class.java).create().start().postCreate(null).resume().get())
        // Runs the main looper task by task (screens with endless animations never go idle) for a few
        // seconds, following each screen the app opens; the device's clock moves on when nothing is due.
        val looper = shadowOf(Looper.getMainLooper())
        val end = System.currentTimeMillis() + 8000
        while (System.currentTimeMillis() < end) {
            if (looper.isIdle) {
                ShadowSystemClock.advanceBy(Duration.ofMillis(10))
                Thread.sleep(10)
            } else looper.runOneTask()
            shadowOf(app).nextStartedActivity?.let { intent ->
                activity = showInWindow(Robolectric.buildActivity(Class.forName(intent.component!!.className).asSubclass(Activity::class.java), intent)
                    .create().start().postCreate(null).resume().get())
            }
        }
        println("Screen: " + activity.javaClass.simpleName)
        seenTexts(activity.window.decorView).forEach { println("  " + it) }
        server.stop()
        stopKoin()   // the app started it; a test run after this one starts it again
    }

    /** The texts under [view] that are shown inside the window with a size, in layout order. */
    private fun seenTexts(view: View): List<String> = when {
        !view.isShown || view.width == 0 || view.height == 0 || !view.getGlobalVisibleRect(Rect()) -> emptyList()
        view is TextView -> listOf(view.text.toString()).filter { it.isNotBlank() }
        view is ViewGroup -> (0 until view.childCount).flatMap { seenTexts(view.getChildAt(it)) }
        else -> emptyList()
    }
}
