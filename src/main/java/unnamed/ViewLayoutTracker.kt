/*
 * Holds the mutable state for observing one view's layout. The view and its activity are held only
 * through weak references, so the tracker does not keep either alive. The attached and reported
 * flags stay null until they are set, and entries wait in pendingItems.
 */
package unnamed

import android.app.Activity
import android.view.View
import android.view.ViewTreeObserver
import tracking.TopicItem
import tracking.TrackerCallback
import java.lang.ref.WeakReference

class ViewLayoutTracker(activity: Activity) {

    var tag: String? = null
    var name: String? = null
    var targetView: WeakReference<View>? = null

    var isAttached: Boolean? = null
    var hasReported: Boolean? = null

    var callback: TrackerCallback? = null
    var layoutListener: ViewTreeObserver.OnGlobalLayoutListener? = null

    val pendingItems = ArrayList<TopicItem.Entry>()
    var activityRef: WeakReference<Activity> = WeakReference(activity)
}
