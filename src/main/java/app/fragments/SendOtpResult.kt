/*
 * Handles the result of an OTP send on the login dialog. A missing response, or any code other
 * than 200, shows a toast. Otherwise it fills in the OTP hint and changes which layouts are
 * visible.
 */
package app.fragments

import ci.LoginDialogFragment
import ci.otpLayout
import android.view.View
import android.widget.Toast
import com.rentalio.msvgolive.R
import app.databinding.LoginFormBinding
import app.model.ErrorResponse

class SendOtpResult(
    private val fragment: LoginDialogFragment,
    private val errorResponse: ErrorResponse?
) {
    fun execute() {
        // A null response counts as a failure, and so does, for example, code 500.
        if (errorResponse == null || errorResponse.code != 200) {
            // The toast text is the server's message, so the text is null when there is no
            // response.
            Toast.makeText(fragment.requireContext(), errorResponse?.message, Toast.LENGTH_SHORT).show()
        } else {
            // Show the OTP hint for the entered number and switch to the OTP entry layout
            fragment.binding.errorText.text =
                fragment.resources.getString(R.string.otp_time_limit_hint).format(fragment.binding.titleText.text, fragment.phoneNumber)
            // These four visibility changes together set the OTP step's layout. Changing only some
            // of them would mix the two forms.
            fragment.binding.emailLayout.visibility = View.GONE
            fragment.binding.passwordLayout.visibility = View.GONE
            fragment.binding.socialLayout.visibility = View.VISIBLE
            fragment.binding.formLayout.visibility = View.GONE
        }
    }
}
