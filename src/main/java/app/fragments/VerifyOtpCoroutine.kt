/*
 * Verifies a login OTP and routes the outcome back to LoginDialogFragment. The code is built from
 * the text of four input fields and sent with the fragment's phone number through the cloud
 * repository. For a non-null response, OtpResponseCoroutine runs first on the IO dispatcher: on
 * 200 it registers the device, and on 403 it clears the OTP fields on the main thread. After that,
 * OtpResultCoroutine passes the response to the fragment. A null response only hides the loader,
 * and exceptions go to OtpFailureCoroutine.
 */
package app.fragments

import ci.LoginDialogFragment
import app.analytics.AnalyticsTracker
import app.cloud.CloudRepository
import com.rentalio.msvgolive.application.MSVGoApplication
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext
import app.model.LoginResponse

class VerifyOtpCoroutine(private val fragment: LoginDialogFragment) {

    // Verifies the entered OTP digits, then handles the response on the main thread
    suspend fun run() {
        try {
            // The field order sets the digit order; entering 4, 7, 1, 9 in these fields in turn
            // sends "4719".
            val strBuffer = StringBuilder()
            strBuffer.append(fragment.binding.nameInput.text)
            strBuffer.append(fragment.binding.phoneInput.text)
            strBuffer.append(fragment.binding.passwordInput.text)
            strBuffer.append(fragment.binding.confirmInput.text)

            // A missing activity gives a null application, and the cast then throws into the
            // catch.
            val application = fragment.activity?.application
            val service = MSVGoApplication.getCloudRepository(application as MSVGoApplication)!!

            val response = service.verifyOtp(fragment.phoneNumber, strBuffer.toString())

            if (response != null) {
                // withContext waits for this step, so device registration or field clearing
                // finishes before the fragment sees the response.
                withContext(Dispatchers.IO) {
                    OtpResponseCoroutine(fragment, service, response).run()
                }
                withContext(Dispatchers.Main) {
                    OtpResultCoroutine(fragment, response).run()
                }
            } else {
                fragment.showLoader(false)
            }

        } catch (e: Exception) {
            // This also catches failures thrown by the two handler steps above.
            withContext(Dispatchers.Main) {
                OtpFailureCoroutine(fragment, e).run()
            }
        }
    }

    // Passes a successful response to the view model; a 403 clears the OTP fields on the main thread
    class OtpResponseCoroutine(
        private val fragment: LoginDialogFragment,
        private val service: CloudRepository,
        private val response: LoginResponse
    ) {
        /**
         * Codes other than 200 and 403 do nothing here, but the fragment still gets the response
         * from OtpResultCoroutine.
         */
        suspend fun run() {
            if (response.code == 200) {
                fragment.getLoginViewModel().registerDevice(service, response.authToken)
            } else if (response.code == 403) {
                // The caller runs on the IO dispatcher, so clearing the input views is moved to
                // the main thread.
                withContext(Dispatchers.Main) {
                    OtpForbiddenCoroutine(fragment).run()
                }
            }
        }

        class OtpForbiddenCoroutine(private val fragment: LoginDialogFragment) {
            fun run() {
                fragment.clearOtpFields()
            }
        }
    }

    // Hands the verification response back to the fragment
    class OtpResultCoroutine(
        private val fragment: LoginDialogFragment,
        private val response: LoginResponse
    ) {
        fun run() {
            fragment.handleLoginResponse(response)
        }
    }

    // Re-enables the OTP fields and logs the failure
    class OtpFailureCoroutine(
        private val fragment: LoginDialogFragment,
        private val e: Exception
    ) {
        fun run() {
            fragment.enableOtpFields()
            // For an exception without a message, toString on the null message logs the text
            // "null".
            AnalyticsTracker.logEvent("failure", e.message.toString(), fragment.phoneNumber)
        }
    }
}
