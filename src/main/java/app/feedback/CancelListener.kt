package app.feedback

import android.content.DialogInterface
import androidx.fragment.app.DialogFragment

/**
 * Cancel listener of the dialogs' windows (back press or an outside touch): the dialog fragment is
 * dismissed with its window. Used by PremiumPopupDialog, ThresholdPopup, FreeTrialExpireAlertDialog
 * and LoginDialogFragment.
 */
class CancelListener(private val fragment: DialogFragment) : DialogInterface.OnCancelListener {
    override fun onCancel(dialog: DialogInterface) {
        fragment.dismiss()
    }
}
