/*
 * Bundles the verification repository, a single-thread executor that runs submitted jobs one at a
 * time in order, and an optional result listener.
 */
package app.registration

import app.verification.VerificationRepository
import java.util.concurrent.ExecutorService
import java.util.concurrent.Executors

class RegistrationController(manager: VerificationRepository) {
    val manager: VerificationRepository = manager
    val executor: ExecutorService = Executors.newSingleThreadExecutor()
    var listener: ValidationCallback? = null
}
