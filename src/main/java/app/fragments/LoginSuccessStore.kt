package app.fragments

import app.cloud.CloudRepository
import app.model.LoginResponse

class LoginSuccessStore(
    private val fragment: LoginDialogFragment,
    private val cloudRepository: CloudRepository,
    private val response: LoginResponse
) {
    /**
     * Only the auth token is passed on. Other response fields are ignored here.
     */
    fun execute() = fragment.loginViewModel.storeLoginToken(cloudRepository, response.authToken)
}
