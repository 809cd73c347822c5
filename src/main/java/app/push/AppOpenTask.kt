/*
 * Runs the app-open work as an h_2 task. g() passes an activity-start event to MoEHelper, then
 * calls onAppOpen on the push-amp, RTT and other handlers in a fixed order, and ends by syncing
 * the GAID and LAT values. Both g() and syncGaidAndLat() create the shared component in c_2.b on
 * first use, under a lock on c_2's class. Whichever runs first builds it and later calls reuse it.
 */
package app.push

import android.content.Context
import com.moe.pushlibrary.MoEHelper
import com.moengage.core.internal.push.PushManager
import com.moengage.core.internal.push.pushamp.PushAmpManager
import com.moengage.core.internal.rtt.RttManager
import dj.h_2
import dj.j_2
import ij.f_2
import sj.c_2
import java.util.Objects

class AppOpenTask(context: Context) : h_2(context) {
    /**
     * The steps run strictly in order. If one throws an Exception, the rest are skipped, including
     * syncGaidAndLat, the exception goes to f_2.c, and b_5 is still returned.
     */
    override fun g(): j_2 {
        try {
            MoEHelper.getInstance(a).l("EVENT_ACTION_ACTIVITY_START", rf.c_2(4))
            Objects.requireNonNull(hj.a_2.d())
            var appContext = a
            if (appContext != null) {
                val flags = oj.a_2.a
                if (flags.a && flags.c) {
                    Objects.requireNonNull(si.b_2.a().j)
                }
            }
            (ej.b_2.y().c as ej.a_2?)?.onAppOpen(a)
            PushAmpManager.getInstance().onAppOpen(a)
            PushManager.a().b(a)

            // create the RTT manager once
            if (RttManager.c == null) {
                synchronized(RttManager::class.java) {
                    if (RttManager.c == null) {
                        RttManager.c = RttManager()
                    }
                }
            }
            val rttManager = RttManager.c as RttManager
            rttManager.a(a)?.onAppOpen(a)

            (xi.b_2.c().c as xi.a_2?)?.onAppOpen(a)

            appContext = a

            val config = si.b_2.a()
            var component = c_2.b
            // c_2.b is read again inside the lock, so a component another thread stored in the
            // meantime is reused instead of being built a second time.
            if (component == null) {
                synchronized(c_2::class.java) {
                    component = c_2.b
                    if (component == null)
                        component = vj.a_2(
                            xj.c_2(xj.a_2()),
                            wj.b_2(appContext, config),
                            config
                        )
                    c_2.b = component
                }
            }
            val sdkComponent = component
                sdkComponent!!.c.Y()

            syncGaidAndLat()
        } catch (e: Exception) {
            f_2.c("Core_AppOpenTask execute() : ", e)
        }
        return b_5
    }


    fun syncGaidAndLat() {
        val appContext = a
        val config = si.b_2.a()
        var component = c_2.b
        if (component == null) {
            synchronized(c_2::class.java) {
                component = c_2.b
                if (component == null)
                    component = vj.a_2(
                        xj.c_2(xj.a_2()),
                        wj.b_2(appContext, config),
                        config
                    )
                c_2.b = component
            }
        }
        val sdkComponent = component

        // GAID collection turned off in the SDK config
        if (!si.b_2.a().f.b_5) {
            f_2.d("Core_AppOpenTask : Opted out of GAID Collection")
            return
        }

        // The stored values are read before the fetch so the fresh ones can be compared against
        // them.
        val olderGaid: String? = sdkComponent!!.i()
        val olderLat: Int = sdkComponent.c.u()
        //now fetch the current gaid and lat
        val advertisingIdInfo = vi.a_2.a(appContext)
        // When advertisingIdInfo.a() is true, nothing is compared or stored.
        if (advertisingIdInfo.a()) {
            return
        }

//if gaid has changed
        if (!yj.e_2.r(advertisingIdInfo.a) &&
            (yj.e_2.r(olderGaid) ||
                    advertisingIdInfo.a != olderGaid)
        ) {
            // The fetched id is sent and stored only when yj.e_2.r is false for it and either r is
            // true for the stored id or the two strings differ. If both ids are equal and r is
            // false for each, nothing happens.
            MoEHelper.getInstance(appContext).i(
                "MOE_GAID",
                advertisingIdInfo.a!!
            )
            sdkComponent.c.G(advertisingIdInfo.a!!)
        }

        //case if lat value has changed
        if (advertisingIdInfo.b != olderLat) {
            // Example: a stored value of 0 and a fetched value of 1 sends "1" under MOE_ISLAT and
            // stores 1 through c.T.
            MoEHelper.getInstance(appContext).i(
                "MOE_ISLAT",
                advertisingIdInfo.b.toString()
            )
            sdkComponent.c.T(advertisingIdInfo.b)
        }
    }

    override fun i(): String {
        return "APP_OPEN"
    }

    override fun h(): Boolean {
        return false
    }
}
