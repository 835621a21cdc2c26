/*
 * Registers a push token by sending the held request through the login API.
 */
package app.data

import app.response.ReqPushRegister

class RegisterTokenCoroutine(val repository: LoginRepository, val data: ReqPushRegister) {

    suspend operator fun invoke() = repository.api.registerToken(data)
}
