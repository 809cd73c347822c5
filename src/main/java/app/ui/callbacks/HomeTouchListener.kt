/*
 * Refreshes the home activity's bottom bar on any touch while the divider view is visible.
 */
package app.ui.callbacks

import android.view.MotionEvent
import android.view.View
import com.rentalio.msvgolive.presentation.activities.HomeActivity

internal class HomeTouchListener(private val activity: HomeActivity) : View.OnTouchListener {
    override fun onTouch(view: View?, event: MotionEvent?): Boolean {
        if (activity._view.dividerBgAttachCorpusText.visibility == View.VISIBLE) {
            activity.updateBottomBar()
        }
        // Returning false leaves the touch unconsumed, so the view still handles it.
        return false
    }
}
