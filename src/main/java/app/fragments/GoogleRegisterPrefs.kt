/*
 * Saves GOOGLE as the login type in the private "user" preferences with a blocking commit, then
 * passes the login response to the fragment's handler.
 */
package app.fragments

import ci.LoginDialogFragment
import android.content.Context
import app.model.LoginResponse

class GoogleRegisterPrefs(
    private val fragment: LoginDialogFragment,
    private val response: LoginResponse
) {
    fun execute() {
        val context = fragment.requireContext()
        try {
            context.getSharedPreferences("user", Context.MODE_PRIVATE)
                .edit()
                .putString("login_type", "GOOGLE")
                .commit()
        } catch (exception: Exception) {
            exception.printStackTrace()
        }
        // This still runs when the preference write throws, because the exception is only printed.
        fragment.handleLoginResponse(response)
    }
}
