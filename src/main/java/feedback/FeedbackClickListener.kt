package feedback

import android.view.View
import app.navigation.NavigationListener
import app.prefs.AppFlags
import com.rentalio.msvgolive.presentation.dialogs.FreeTrialExpireAlertDialog

/**
 * The two buttons of the trial prompt: kind 0 (upgrade) carries the prompt's coupon to the premium
 * page and opens it; any other kind (no thanks) records the dismissal. Both close the prompt.
 */
class FeedbackClickListener(private val dialog: FreeTrialExpireAlertDialog, private val kind: Int) :
    View.OnClickListener {

    override fun onClick(view: View) {
        if (kind == 0) {
            AppFlags.couponCode = dialog.expiryText
            (dialog.activity as? NavigationListener)?.openPremium()
        } else {
            dialog.trackDismiss()
        }
        dialog.dismiss()
    }
}
