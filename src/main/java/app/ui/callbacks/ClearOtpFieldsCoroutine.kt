package app.ui.callbacks

import com.rentalio.msvgolive.presentation.activities.EnterOTPActivity

class ClearOtpFieldsCoroutine(private val activity: EnterOTPActivity) {
    suspend fun run() {
        // Empties all four OTP fields. A null text is skipped.
        activity._view.editText4.text?.clear()
        activity._view.editText3.text?.clear()
        activity._view.editText2.text?.clear()
        activity._view.editText1.text?.clear()
    }
}
