/*
 * Forwards the start, resume and stop callbacks of each activity it is notified about to
 * ui.e_2.getInstance(activity).d, calling b, a and c respectively. The created, paused,
 * saved-state and destroyed callbacks do nothing. Each forwarded call catches any Exception and
 * hands it to f_2.c with a tag naming the callback, so it does not propagate.
 */
package app.push

import android.app.Activity
import android.app.Application
import android.os.Bundle
import ij.f_2

/**
 *
 * Class for monitoring the activity lifecycle events of an application.
 */
class MoEActivityCallbacks : Application.ActivityLifecycleCallbacks {
    /**
     * called when activity is created.
     */
    override fun onActivityCreated(activity: Activity, bundle: Bundle?) {}

    override fun onActivityStarted(activity: Activity) {
        try {
            // The instance is looked up from the activity on every call, so this class holds no
            // state of its own.
            ui.e_2.getInstance(activity).d.b(activity)
        } catch (e: Exception) {
            f_2.c("Core_MoEActivityLifeCycleCallBacks onActivityStarted() : ", e)
        }
    }

    override fun onActivityResumed(activity: Activity) {
        try {
            ui.e_2.getInstance(activity).d.a(activity)
        } catch (e: Exception) {
            f_2.c("Core_MoEActivityLifeCycleCallBacks onActivityResumed() : ", e)
        }
    }

    override fun onActivityPaused(activity: Activity) {}
    override fun onActivityStopped(activity: Activity) {
        try {
            ui.e_2.getInstance(activity).d.c(activity)
        } catch (e: Exception) {
            f_2.c("Core_MoEActivityLifeCycleCallBacks onActivityStopped() : ", e)
        }
    }

    override fun onActivitySaveInstanceState(activity: Activity, bundle: Bundle) {}
    override fun onActivityDestroyed(activity: Activity) {}
}
