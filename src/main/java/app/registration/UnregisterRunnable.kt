/*
 * Unregisters the device on the controller's executor and reports the outcome through the same
 * listener callback that registration uses. It applies the same feature and account checks as
 * RegisterRunnable and sends only the stored device attributes. On success it clears the push flag
 * and resets the sync time.
 */
package app.registration

import app.verification.VerificationRepository
import app.verification.model.RegistrationResult
import app.verification.model.RequestType
import app.verification.model.UnregisterRequest
import logging.Logger
import network.RequestResult
import remoteconfig.AccountState

class UnregisterRunnable(controller: RegistrationController) : Runnable {

    val owner: RegistrationController = controller

    override fun run() {
        // The argument is evaluated only after the null check on the listener, so without a
        // listener the unregister request is never made.
        owner.listener?.onDeviceRegistrationResult(getUnregisterDeviceResult())
    }

    private fun getUnregisterDeviceResult(): RegistrationResult {
        return try {
            val manager: VerificationRepository = owner.manager
            if (!manager.featureStatus.isEnabled) {
                Logger.log("${manager.tag} unregisterDevice() : SDK disabled")
                RegistrationResult(
                    RequestType.UNREGISTER_DEVICE,
                    RequestResult.SOMETHING_WENT_WRONG
                )
            } else if (!AccountState.current.isActive) {
                Logger.log("${manager.tag} unregisterDevice() : Account blocked will not make api call.")
                RegistrationResult(
                    RequestType.UNREGISTER_DEVICE,
                    RequestResult.SOMETHING_WENT_WRONG
                )
            } else {
                val result: RequestResult = manager.deviceApi.unregisterDevice(
                    UnregisterRequest(
                        manager.stateRepository.deviceAttributes
                    )
                )
                // Clearing both fields makes ValidationRunnable report false until a later
                // successful registration.
                if (result == RequestResult.SUCCESS) {
                    manager.stateRepository.isPushEnabled = false
                    manager.stateRepository.lastSyncTime = 0L
                }
                RegistrationResult(RequestType.UNREGISTER_DEVICE, result)
            }

        } catch (e: Exception) {
            val message = "${owner.manager.tag} unregisterDevice() : "
            // logged at level 5 through the logger's adapter
            val adapter = Logger.adapter
            adapter.log(5, adapter.tag as String, message, e)
            // A failure is reported through the same result type as a refused request, so the
            // listener cannot tell the two cases apart.
            RegistrationResult(
                RequestType.UNREGISTER_DEVICE,
                RequestResult.SOMETHING_WENT_WRONG
            )
        }
    }
}
