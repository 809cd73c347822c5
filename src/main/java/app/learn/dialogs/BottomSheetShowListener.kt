package app.learn.dialogs

import android.content.DialogInterface
import android.widget.FrameLayout
import com.google.android.material.bottomsheet.BottomSheetBehavior
import com.google.android.material.bottomsheet.BottomSheetDialog
import com.rentalio.msvgolive.R

/**
 * Once [PremiumBottomSheet]'s dialog is shown its sheet is opened fully, so both buttons are
 * visible without dragging.
 */
class BottomSheetShowListener(
    private val sheet: PremiumBottomSheet,
    private val dialog: BottomSheetDialog
) : DialogInterface.OnShowListener {
    override fun onShow(d: DialogInterface?) {
        val bottomSheet = dialog.findViewById<FrameLayout>(R.id.design_bottom_sheet) ?: return
        BottomSheetBehavior.from(bottomSheet).state = BottomSheetBehavior.STATE_EXPANDED
    }
}
