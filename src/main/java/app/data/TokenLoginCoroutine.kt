package app.data

import app.response.ReqTokenLogin

class TokenLoginCoroutine(val repository: LoginRepository, val data: ReqTokenLogin) {

    /**
     * Sends the payload given at construction; invoking again resends it.
     */
    suspend operator fun invoke() = repository.api.tokenLogin(data)
}
