/*
 * Runs one MathGymFragment UI step chosen by an action code. Code 0 goes back through the
 * activity, and any other code swaps in a new dialog and shows the no-internet dialog.
 */
package app.fragment.actions

import com.rentalio.msvgolive.presentation.activities.HomeActivity
import com.rentalio.msvgolive.presentation.webviews.MathGymFragment
import app.videoplayer.NoInternetDialog

class FragmentActionTask(private val fragment: MathGymFragment, private val action: Int) : Runnable {
    override fun run() {
        when (action) {
            0 -> fragment.activity?.onBackPressed()
            else -> {
                // The old dialog is dismissed before the field is overwritten, so it does not stay
                // on screen.
                fragment.progressDialog?.dialog?.dismiss()
                fragment.progressDialog =
                    fragment.context?.let { NoInternetDialog(it, 0) }
                (fragment.context as HomeActivity).showNoInternetDialog()
            }
        }
    }
}
