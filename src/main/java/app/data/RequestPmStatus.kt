/*
 * Invoking it suspends on the common repository's api.pmStatus() and returns its result.
 */
package app.data

/**
 * [PM 상태확인 서버요청]
 */
internal class RequestPmStatus
constructor(
    private val repository: CommonRepository
) {
    suspend operator fun invoke() = repository.api.pmStatus()
}
