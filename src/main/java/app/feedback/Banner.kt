package app.feedback

import android.text.Editable
import android.text.TextWatcher

/**
 * Watches the help desk's mobile number field: every change re-checks whether the call-back
 * request can be sent.
 */
class Banner(private val dialog: HelpDeskDialog) : TextWatcher {
    override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) {
    }

    override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {
    }

    override fun afterTextChanged(s: Editable?) {
        dialog.updateSubmitButton()
    }
}
