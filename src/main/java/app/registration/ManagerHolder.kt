/*
 * Holds one mutable, initially null VerificationRepository reference in a static field.
 */
package app.registration

import app.verification.VerificationRepository

object ManagerHolder {

    @JvmField
    var sRepository: VerificationRepository? = null
}
