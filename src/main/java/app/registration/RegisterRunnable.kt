/*
 * Registers the device on the controller's executor and reports the outcome to the controller's
 * listener. It checks the feature status and then the account state before calling the device API.
 * On success it records that push is enabled and stores the sync time that ValidationRunnable
 * later checks. Every failure, including thrown exceptions, becomes SOMETHING_WENT_WRONG.
 */
package app.registration

import android.os.Build
import app.verification.VerificationRepository
import app.verification.model.RegisterRequest
import app.verification.model.RegistrationResult
import app.verification.model.RequestType
import com.moe.pushlibrary.models.GeoLocation
import logging.Logger
import network.RequestResult
import remoteconfig.AccountState

class RegisterRunnable(controller: RegistrationController) : Runnable {

    val owner: RegistrationController = controller

    override fun run() {
        val listener: ValidationCallback? = owner.listener
        // Because of the safe call, the argument is evaluated only when a listener exists, so no
        // registration request is made when the listener is null.
        listener?.onDeviceRegistrationResult(getDeviceRegistrationResult())
    }

    private fun getDeviceRegistrationResult(): RegistrationResult {
        return try {
            val manager: VerificationRepository = owner.manager

            // Both guards return failure without a network call, and the feature check runs first.
            if (!manager.featureStatus.isEnabled) {
                Logger.log("${manager.tag} registerDevice() : SDK disabled")
                RegistrationResult(
                    RequestType.REGISTER_DEVICE,
                    RequestResult.SOMETHING_WENT_WRONG
                )
            } else if (!AccountState.current.isActive) {
                Logger.log("${manager.tag} registerDevice() : Account blocked will not make api call.")
                RegistrationResult(
                    RequestType.REGISTER_DEVICE,
                    RequestResult.SOMETHING_WENT_WRONG
                )
            } else {
                val deviceApi = manager.deviceApi
                val deviceAttributes = manager.stateRepository.deviceAttributes
                // The request always carries a fixed location of 0.0, 0.0.
                val location = GeoLocation(0.0, 0.0)
                val manufacturer = Build.MANUFACTURER
                val fcmToken = manager.stateRepository.fcmToken
                val model = Build.MODEL
                val result: RequestResult = deviceApi.registerDevice(
                    RegisterRequest(deviceAttributes, location, manufacturer, fcmToken, model)
                )
                // State changes only on SUCCESS. Any other result leaves the stored flag and time
                // as they were.
                if (result == RequestResult.SUCCESS) {
                    manager.stateRepository.isPushEnabled = true
                    manager.stateRepository.lastSyncTime = System.currentTimeMillis()
                }
                RegistrationResult(RequestType.REGISTER_DEVICE, result)
            }
        } catch (e: Exception) {
            Logger.logError(
                owner.manager.tag + " registerDevice() : ",
                e
            )
            RegistrationResult(RequestType.REGISTER_DEVICE, RequestResult.SOMETHING_WENT_WRONG)
        }
    }
}
