/*
 * Merges device API and SDK state calls into one object by delegation.
 */
package app.verification

class VerificationRepository(
    val deviceApi: DeviceApi,
    val stateRepository: SdkStateRepository
) : DeviceApi by deviceApi, SdkStateRepository by stateRepository {

    val TAG = "IntVerify_VerificationRepository"

}
