/*
 * Makes the keyboard's Done action tap the login dialog's login button, but only while that button
 * is enabled.
 */
package app.fragments

import ci.LoginDialogFragment
import android.view.KeyEvent
import android.view.inputmethod.EditorInfo
import android.widget.TextView

class EditorDoneListener(private val fragment: LoginDialogFragment) : TextView.OnEditorActionListener {

    override fun onEditorAction(v: TextView?, actionId: Int, event: KeyEvent?): Boolean {
        if (actionId == EditorInfo.IME_ACTION_DONE) {
            if (fragment.binding.loginLayout.isEnabled) {
                fragment.binding.loginLayout.callOnClick()
            }
        }
        // Returning false lets TextView also apply its own handling of the action.
        return false
    }
}
