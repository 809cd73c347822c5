/*
 * Passes an exception and the fragment's context to the shared app helper, which logs it.
 */
package app.fragments

import ci.LoginDialogFragment
import app.prefs.AppHelper

class LoginSuccessError(
    private val exception: Exception,
    private val fragment: LoginDialogFragment
) {
    fun execute() {
        AppHelper.instance.run { logException(exception, fragment.requireContext()) }
    }
}
