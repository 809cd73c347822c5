package ci

import android.text.Editable
import android.text.TextWatcher
import app.ui.callbacks.DispatchTask

/**
 * Phone field watcher of the login dialog: after each change, DispatchTask 10 checks the number's
 * length for the chosen country, shows or hides the error hint and enables or disables the send
 * button.
 */
class PhoneTextWatcher(private val fragment: LoginDialogFragment) : TextWatcher {
    override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) {}

    override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {}

    override fun afterTextChanged(s: Editable?) {
        DispatchTask(fragment, s).run()
    }
}
