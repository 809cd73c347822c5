/*
 * Turns the keyboard's Done action on the OTP screen into a click on the submit button, but only
 * while that button is enabled.
 */
package app.ui.callbacks

import android.view.KeyEvent
import android.view.inputmethod.EditorInfo
import android.widget.TextView
import com.rentalio.msvgolive.presentation.activities.EnterOTPActivity

internal class OtpEditorActionListener(private val activity: EnterOTPActivity) : TextView.OnEditorActionListener {
    override fun onEditorAction(textView: TextView?, actionId: Int, event: KeyEvent?): Boolean {
        if (actionId == EditorInfo.IME_ACTION_DONE) {
            if (activity.binding.buttonSubmit.isEnabled) {
                activity.binding.buttonSubmit.callOnClick()
            }
        }
        // Returning false lets the editor also run its default Done handling.
        return false
    }
}
