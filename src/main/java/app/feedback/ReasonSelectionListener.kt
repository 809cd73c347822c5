/*
 * Reacts to a reason being checked: the checked button gets the medium font and every other the
 * regular one. Its text is copied into the dialog's selectedReason, and then the request button is
 * refreshed.
 */
package app.feedback

import android.widget.RadioButton
import android.widget.RadioGroup
import androidx.core.content.res.ResourcesCompat
import com.rentalio.msvgolive.R

class ReasonSelectionListener(
    private val dialog: HelpDeskDialog,
) : RadioGroup.OnCheckedChangeListener {
    override fun onCheckedChanged(
        radioGroup: RadioGroup,
        index: Int
    ) {
        for (i in 0 until radioGroup.childCount) {
            val radioButton = radioGroup.getChildAt(i) as RadioButton
            // The match is by id, which HelpDeskDialog set to each button's position in the
            // reasons array.
            if (radioButton.id == index) {
                dialog.context?.let {
                    radioButton.typeface = ResourcesCompat.getFont(it, R.font.medium)
                }
                dialog.selectedReason = radioButton.text.toString()
            } else {
                dialog.context?.let {
                    radioButton.typeface = ResourcesCompat.getFont(it, R.font.regular)
                }
            }
        }
        dialog.updateSubmitButton()
    }
}
