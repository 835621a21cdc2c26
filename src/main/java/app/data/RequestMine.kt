/*
 * Invoking it suspends on LoginRepository's api.mine() and returns the result directly.
 */
package app.data

/**
 * [회원정보 조회서버 요청]
 */
internal class RequestMine
constructor(
    private val repository: LoginRepository
) {
    suspend operator fun invoke() = repository.api.mine()
}
