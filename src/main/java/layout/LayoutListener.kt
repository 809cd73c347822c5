package layout

import android.view.View
import android.view.ViewTreeObserver
import com.rentalio.msvgolive.presentation.activities.SchoolDetailsActivity

/**
 * Global-layout listener that SchoolDetailsActivity puts on its main layout [view]. Layout passes
 * need no action from the screen.
 */
class LayoutListener(private val view: View, private val activity: SchoolDetailsActivity) :
    ViewTreeObserver.OnGlobalLayoutListener {
    override fun onGlobalLayout() {}
}
