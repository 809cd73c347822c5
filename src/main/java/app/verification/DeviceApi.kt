/*
 * Contract for registering and unregistering a device, each call reporting its outcome as a
 * RequestResult.
 */
package app.verification

import registration.RegisterRequest
import registration.UnregisterRequest
import rest.RequestResult

interface DeviceApi {
    fun unregisterDevice(unregisterDeviceRequest: UnregisterRequest): RequestResult
    fun registerDevice(registerDeviceRequest: RegisterRequest): RequestResult
}
