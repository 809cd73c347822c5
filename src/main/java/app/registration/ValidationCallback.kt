/*
 * Receives the validation check result and the register or unregister results.
 */
package app.registration

import app.verification.model.RegistrationResult

interface ValidationCallback {
    fun onValidationResult(result: Boolean)
    fun onDeviceRegistrationResult(result: RegistrationResult)
}
