/*
 * Dismisses the wrapped login dialog on each observed change, ignoring the value, null included.
 */
package app.fragments

import ci.LoginDialogFragment
import androidx.lifecycle.Observer

/**
 * observer for dismiss requests
 */
class DismissObserver(val dialog: LoginDialogFragment) : Observer<String?> {

    override fun onChanged(value: String?) {
        dialog.dismiss();
    }
}
