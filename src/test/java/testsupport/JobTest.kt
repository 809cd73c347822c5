package testsupport

import android.app.Activity
import android.app.Application
import android.content.Context
import android.content.Intent
import android.net.ConnectivityManager
import android.net.NetworkCapabilities
import android.graphics.Rect
import android.os.Looper
import android.os.SystemClock
import android.view.MotionEvent
import android.view.View
import android.view.ViewGroup
import android.widget.ScrollView
import android.widget.TextView
import androidx.core.widget.NestedScrollView
import androidx.lifecycle.ViewModelProvider
import app.prefs.AppFlags
import backend.BackendServer
import com.squareup.picasso.PicassoProvider
import org.greenrobot.eventbus.EventBus
import org.junit.After
import org.junit.Assert.assertTrue
import org.junit.Before
import org.koin.core.context.stopKoin
import org.robolectric.Robolectric
import org.robolectric.RuntimeEnvironment
import org.robolectric.android.controller.ActivityController
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowNetworkCapabilities
import org.robolectric.shadows.ShadowSystemClock
import org.robolectric.util.ReflectionHelpers
import java.time.Duration

/**
 * What the job tests share: the backend stand-in on 127.0.0.1:8089 (the app's `api_base_url`), a device with a
 * network, and the main looper stepped task by task as the start command runs it (screens with progress bars
 * or animations never go idle). A subclass is annotated `@RunWith(RobolectricTestRunner::class)`; screens are
 * shown in their windows at a phone's size (robolectric.properties), and a test taps and reads what a user sees
 * through [tap] and [seen].
 */
abstract class JobTest {
    lateinit var server: BackendServer
    val app: Application get() = RuntimeEnvironment.getApplication()

    @Before
    fun startBackend() {
        server = BackendServer.start(8089)
        AppFlags.home = null   // the home page an earlier test's server gave, cached by the app
        setOnline(true)
        // The device creates the manifest's content providers; Robolectric leaves Picasso's to the host.
        Robolectric.setupContentProvider(PicassoProvider::class.java, "com.rentalio.msvgolive.com.squareup.picasso")
    }

    private val opened = mutableListOf<ActivityController<out Activity>>()

    @After
    fun stopBackend() {
        // The screens a test opened close with it, so none of them takes a later test's events.
        opened.forEach { runCatching { it.pause().stop().destroy() } }
        // The app's event bus outlives the test; screens the app made (and a test never opened) leave it here.
        ReflectionHelpers.setStaticField(EventBus::class.java, "defaultInstance", null)
        // Its view-model factory keeps the first Application it was given; a later test's view models take that test's.
        ReflectionHelpers.setStaticField(ViewModelProvider.AndroidViewModelFactory::class.java, "sInstance", null)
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
    fun stepUntil(seconds: Double = 30.0, done: () -> Boolean): Boolean {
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
    fun play(seconds: Double = 30.0, done: () -> Boolean = { false }): Boolean {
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
    fun nextStarted(seconds: Double = 30.0): Intent? {
        var intent: Intent? = null
        stepUntil(seconds) { shadowOf(app).nextStartedActivity?.also { intent = it } != null }
        return intent
    }

    /** Creates and resumes the activity an intent names, shown in its window. */
    fun open(intent: Intent): Activity =
        Robolectric.buildActivity(Class.forName(intent.component!!.className).asSubclass(Activity::class.java), intent)
            .also { opened += it }.create().start().postCreate(null).resume().get().also { show(it) }

    /** Re-creates a screen that [open] opened, as turning the device does, and shows the new one. */
    fun recreate(activity: Activity): Activity =
        opened.first { it.get() === activity }.recreate().get().also { show(it) }

    /** Closes a screen that [open] opened, as leaving it would: its work still on the way is cancelled with it. */
    fun close(activity: Activity) {
        opened.removeAt(opened.indexOfFirst { it.get() === activity }).pause().stop().destroy()
    }

    /**
     * Shows [activity] in its window as `visible()` does, without waiting for the looper to go idle (screens with
     * progress bars never do); the window is laid out at the next frames.
     */
    fun show(activity: Activity) {
        showInWindow(activity)
        settle()
    }

    /** Runs the main looper for 50 ms of the device's clock, task by task: frames are laid out, posted clicks run. */
    fun settle() {
        val looper = shadowOf(Looper.getMainLooper())
        val end = SystemClock.uptimeMillis() + 50
        var tasks = 0
        while (SystemClock.uptimeMillis() < end && tasks < 500) {
            if (looper.isIdle) ShadowSystemClock.advanceBy(Duration.ofMillis(5)) else { looper.runOneTask(); tasks++ }
        }
    }

    /**
     * [view] as a user sees it: its scroll parents are brought to it, then it must be shown, have a size and have
     * its centre inside its window. Fails otherwise.
     */
    fun <V : View> seen(view: V): V {
        val visible = Rect()
        val at = IntArray(2)
        val window = view.rootView
        var shown = false
        // Tried again while the screen still moves (a page that loads scrolls its content).
        for (attempt in 0 until 20) {
            settle()
            view.requestRectangleOnScreen(Rect(0, 0, view.width, view.height), true)
            // Each scroll parent is scrolled to the view as a user's swipe would, from the view outwards.
            var top = 0
            var child: View = view
            var parent = view.parent
            while (parent is View) {
                top += child.top
                if (parent is ScrollView || parent is NestedScrollView) parent.scrollTo(parent.scrollX, maxOf(0, top - (parent.height - view.height) / 2))
                top -= parent.scrollY
                child = parent
                parent = parent.parent
            }
            settle()
            view.getLocationInWindow(at)
            shown = view.isShown && view.width > 0 && view.height > 0 && view.getGlobalVisibleRect(visible) &&
                Rect(0, 0, window.width, window.height).contains(at[0] + view.width / 2, at[1] + view.height / 2)
            if (shown) break
        }
        var parents = ""
        var p = view.parent
        while (p is View) { parents += " < ${p.javaClass.simpleName} ${p.height}/${p.scrollY}"; p = p.parent }
        assertTrue("$parents ${runCatching { view.resources.getResourceEntryName(view.id) }.getOrDefault(view.id)} " +
            "(${view.javaClass.simpleName} ${(view as? TextView)?.text ?: ""}) is not shown inside its window: " +
            "${view.width}x${view.height} at ${at[0]},${at[1]} in ${window.width}x${window.height}", shown)
        return view
    }

    /** A user's tap at the centre of [view], which must be [seen]: the touch goes through the window as the device sends it. */
    fun tap(view: View) {
        seen(view)
        val at = IntArray(2).also { view.getLocationInWindow(it) }
        val x = at[0] + view.width / 2f
        val y = at[1] + view.height / 2f
        val time = SystemClock.uptimeMillis()
        for (action in listOf(MotionEvent.ACTION_DOWN, MotionEvent.ACTION_UP)) {
            val event = MotionEvent.obtain(time, time, action, x, y, 0)
            view.rootView.dispatchTouchEvent(event)
            event.recycle()
        }
        settle()
    }

    /** The text of [view] as a user reads it: the view must be [seen]. */
    fun text(view: TextView): String = seen(view).text.toString()

    /** The next activity the app starts, opened; fails if none starts. */
    fun nextScreen(seconds: Double = 30.0): Activity =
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

/** Shows [activity] in its window as the device does (Robolectric's `visible()` would wait for an idle looper). */
fun showInWindow(activity: Activity): Activity {
    ReflectionHelpers.setField(activity, "mDecor", activity.window.decorView)
    ReflectionHelpers.callInstanceMethod<Unit>(activity, "makeVisible")
    return activity
}
