/*
 * Sends its fixed LoginRequest through the LoginRepository API on each invocation and returns the
 * response.
 */
package app.data

import app.response.LoginRequest

/**
 * [회원 로그인 서버 요청]
 */
internal class RequestLogin
constructor(
    private val repository: LoginRepository,
    private val request: LoginRequest
) {
    suspend operator fun invoke() = repository.api.login(
        request
    )
}
