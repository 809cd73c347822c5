/*
 * Requests a fresh OTP for the login dialog's phone number and dial code through the application's
 * CloudRepository, passing true as the third argument.
 */
package app.fragments

import ci.LoginDialogFragment
import app.model.ErrorResponse
import app.cloud.CloudRepository
import com.rentalio.msvgolive.application.MSVGoApplication
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

suspend fun resendOtpCoroutine(loginDialogFragment: LoginDialogFragment) {
    try {
        // A detached fragment makes this cast throw; that and any repository exception are caught
        // below, so nothing is rethrown.
        val cloudRepository: CloudRepository =  MSVGoApplication.getAppComponent(loginDialogFragment.activity?.application as MSVGoApplication)!!
        val errorResponse: ErrorResponse? = cloudRepository.generateOtp(loginDialogFragment.phoneNumber, loginDialogFragment.dialCode.toString(), true)
        errorResponse?.let {
            withContext(Dispatchers.Main) {
            }
        }
    } catch (e: Exception) {
        withContext(Dispatchers.Main) { }
    }
}
