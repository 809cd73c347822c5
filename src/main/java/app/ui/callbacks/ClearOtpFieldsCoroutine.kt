/*
 * Empties the four OTP input fields from last to first; ServiceResponseCoroutine invokes it on the
 * main dispatcher because it edits views.
 */
package app.ui.callbacks

import com.rentalio.msvgolive.presentation.activities.EnterOTPActivity

class ClearOtpFieldsCoroutine(private val activity: EnterOTPActivity) {
    suspend fun run() {
        activity.binding.editText4.text?.clear()
        activity.binding.editText3.text?.clear()
        activity.binding.editText2.text?.clear()
        activity.binding.editText1.text?.clear()
    }
}
