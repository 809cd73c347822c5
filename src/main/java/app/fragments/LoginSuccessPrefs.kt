/*
 * Saves FB as the login type in the private "user" preferences with a blocking commit, then hands
 * the login response to the fragment.
 */
package app.fragments

import ci.LoginDialogFragment
import android.content.Context
import app.model.LoginResponse

class LoginSuccessPrefs(
    private val fragment: LoginDialogFragment,
    private val response: LoginResponse
) {
    fun execute() {
        val context = fragment.requireContext()
        try {
            context.getSharedPreferences("user", Context.MODE_PRIVATE)
                .edit()
                .putString("login_type", "FB")
                .commit()
        } catch (exception: Exception) {
            exception.printStackTrace()
        }
        // This is reached even if the preference write throws, because the exception is only
        // printed.
        fragment.handleLoginResponse(response)
    }
}
