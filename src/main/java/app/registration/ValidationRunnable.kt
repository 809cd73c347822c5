/*
 * Reports to the listener whether push is enabled and the last successful registration was less
 * than one hour ago.
 */
package app.registration

import android.text.format.DateUtils
import app.verification.VerificationRepository

class ValidationRunnable(controller: RegistrationController) : Runnable {

    val owner: RegistrationController = controller

    override fun run() {
        val repository: VerificationRepository = owner.manager
        val isPushEnabled = repository.stateRepository.isPushEnabled
        val lastSyncTime = repository.stateRepository.lastSyncTime
        // For example, a sync 30 minutes ago passes, while a lastSyncTime of 0 always fails.
        owner.listener?.onValidationResult(
            isPushEnabled && lastSyncTime + DateUtils.HOUR_IN_MILLIS > System.currentTimeMillis()
        )
    }
}
