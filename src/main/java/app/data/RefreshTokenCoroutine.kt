/*
 * Requests a token refresh through the login repository's API when invoked.
 */
package app.data

class RefreshTokenCoroutine(val repository: LoginRepository) {

    suspend operator fun invoke() = repository.api.refreshToken()
}
