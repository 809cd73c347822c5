/*
 * Registers this device through the fragment's login ViewModel, using the repository and the
 * response's auth token.
 */
package app.fragments

import ci.LoginDialogFragment
import app.cloud.CloudRepository
import app.model.LoginResponse

class LoginSuccessStore(
    private val fragment: LoginDialogFragment,
    private val cloudRepository: CloudRepository,
    private val response: LoginResponse
) {
    fun execute() = fragment.getLoginViewModel().registerDevice(cloudRepository, response.authToken)
}
