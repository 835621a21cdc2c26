/*
 * Invoking it suspends on repository.api.checkVersion() and returns that call's result.
 */
package app.data

/**
 * [체크버전 조회서버 요청]
 */
internal class CheckVersion
constructor(
    private val repository: CommonRepository
) {
    suspend operator fun invoke() = repository.api.checkVersion()
}
